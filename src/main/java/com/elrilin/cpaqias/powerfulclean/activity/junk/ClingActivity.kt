/*
 * Shows a cleaning screen that deletes the file paths passed in the intent while a spinner turns
 * and a percentage counter climbs. initViews sets the status bar padding, starts both animations,
 * then deletes the files on an IO coroutine and triggers a media rescan on the main thread. The
 * counter runs for 7 to 8 seconds whether or not deletion has finished. When it ends, a
 * non-negative size extra is forwarded to FinishActivity and this screen closes. Back presses only
 * show a toast.
 */
package com.elrilin.cpaqias.powerfulclean.activity.junk

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.addCallback
import base.BaseActivity
import com.elrilin.cpaqias.powerfulclean.activity.jg.FinishActivity
import databinding.ActivityClingBinding
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.FileQuery
import util.FileRemover
import app.util.StatusBarHelper
import kotlin.random.Random

class ClingActivity : BaseActivity() {
    override val binding by lazy {
        ActivityClingBinding.inflate(layoutInflater)
    }

    /**
     * Defaults to -1 when the extra is missing; a negative value stops the progress end from
     * navigating, so the screen stays open.
     */
    private val size by lazy { intent.getLongExtra("size", -1) }
    /**
     * A missing array becomes empty, so nothing is removed and the rescan receives an empty array.
     */
    private val list by lazy { intent.getStringArrayExtra("list") ?: arrayOf() }

    private var rotationAnimator: ValueAnimator? = null


    override fun initListeners() {
        onBackPressedDispatcher.addCallback {
            Toast.makeText(this@ClingActivity, "wait a moment", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initViews() {
        applyStatusBarPadding()
        startAnimations()
        cleanFiles()
    }

    /**
     * 清理文件
     */
    private fun cleanFiles() {
        // The coroutine belongs to lifecycleScope and is cancelled with the activity. An exception
        // from any removal skips the remaining paths and the rescan.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                list.forEach { path ->
                    FileRemover.remove(path)
                }
                // The rescan runs only after every removal in the loop has returned.
                withContext(Dispatchers.Main) {
                    FileQuery.scanFiles(this@ClingActivity, list)
                }
            } catch (e: Exception) {
                // Silently handle exceptions during file cleanup
            }
        }
    }

    /**
     * 启动动画
     */
    private fun startAnimations() {
        startRotation()
        startProgressAnimation()
    }

    /**
     * 应用状态栏内边距
     */
    private fun applyStatusBarPadding() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        binding.root.setPadding(
            binding.root.paddingLeft,
            StatusBarHelper.getStatusBarHeight(),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
    }

    /**
     * 启动进度动画
     */
    private fun startProgressAnimation() {
        val animator = ValueAnimator.ofInt(0, 100).apply {
            // The duration is drawn anew on each launch, from 7000 up to but not including 8000
            // ms. For example, 7500 ms moves the counter about one percent every 75 ms.
            duration = Random.nextLong(7000L, 8000L)
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.tvProgress.text = "${it.animatedValue}"
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // This check does not wait for cleanFiles, so navigation can happen while
                    // deletions are still running.
                    if (size >= 0) {
                        navigateToFinish()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animator.start()
    }

    /**
     * 导航到完成页面
     */
    private fun navigateToFinish() {
        val intent = Intent(this@ClingActivity, FinishActivity::class.java).apply {
            putExtra("from", "Junk Cleaner")
            putExtra("clean_size", size)
        }
        startActivity(intent)
        // Finishing here keeps Back on FinishActivity from returning to this screen.
        finish()
    }

    /**
     * 启动旋转动画
     */
    private fun startRotation() {
        // One full turn per second, restarting until the screen is destroyed.
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.ivLoading.rotation = it.animatedValue as Float
            }
        }
        rotationAnimator?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The rotation repeats infinitely, so it has to be cancelled here, or its listener keeps
        // updating ivLoading.
        rotationAnimator?.cancel()
    }
}
