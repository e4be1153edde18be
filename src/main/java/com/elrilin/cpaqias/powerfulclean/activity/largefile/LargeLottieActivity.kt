/*
 * Runs a large-file scan screen that plays a scan animation for a random wait of 3 to 4.5 seconds.
 * After the wait a completion animation takes over, and when it ends an interstitial ad callback
 * opens LargeFileActivity and finishes this page. initViews binds three views into lateinit fields
 * that onResume, onPause and the finish step rely on. Each resume starts the animation and a fresh
 * delay job, and each pause pauses the animation and cancels the job, so a return to the page
 * restarts the wait from the beginning. Back presses only show a toast.
 */
package com.elrilin.cpaqias.powerfulclean.activity.largefile

import ads.AdManager
import android.animation.Animator
import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import app.binding.LottieConstraintBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import state.AppState
import kotlin.random.Random

class LargeLottieActivity : BaseActivity() {
    /**
     * Assigned in startScanJob. cancelScanJob relies on onResume having run before onPause, which
     * the activity lifecycle order provides.
     */
    private lateinit var mJob: Job
    override val binding by lazy {
        LottieConstraintBinding.inflate(layoutInflater)
    }
    private lateinit var lottieAnimation: LottieAnimationView
    private lateinit var lottieFinishAnimation: LottieAnimationView
    private lateinit var scanningText: TextView

    private fun cancelScanJob() {
        mJob.cancel()
    }

    private fun showFinishAnimation() {
        lottieAnimation.cancelAnimation()
        lottieAnimation.setVisibility(View.GONE)
        lottieFinishAnimation.setVisibility(View.VISIBLE)
        lottieFinishAnimation.playAnimation()
        scanningText.setText("Completed!")
        // The listener's onAnimationEnd is the only path from this screen to the next one.
        lottieFinishAnimation.addAnimatorListener(animationListener)
    }

    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            AdManager.showInterstitialAd(this@LargeLottieActivity, false) {
                startActivity(Intent(this@LargeLottieActivity, LargeFileActivity::class.java))
                finish()
            }
        }
    }

    private fun playScanAnimation() {
        lottieAnimation.playAnimation()
    }

    private fun startScanJob() {
        mJob = lifecycleScope.launch(Dispatchers.Main) {
            // The upper bound of nextLong is exclusive, so the wait falls between 3000 and 4499
            // ms; for example, with 3720 ms the finish animation starts after 3.72 seconds.
            val delayMillis = Random.nextLong(3000L, 4500L)
            delay(delayMillis)
            showFinishAnimation()
        }
    }

    override fun initListeners() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Toast.makeText(this@LargeLottieActivity, "wait a moment", Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    override fun initViews() {
        // Finishes right away when the shared app state asks for it, skipping the view binding
        // below.
        if (AppState.shouldFinish()) {
            finish()
            return
        }
        this.lottieAnimation = binding.imgBtnPerm
        this.lottieFinishAnimation = binding.xmlGreatJob
        this.scanningText = binding.txtTitle
    }

    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        lottieAnimation.pauseAnimation()
        // Cancelling here means the next resume starts a new random wait, instead of the old job
        // completing while the page is hidden.
        cancelScanJob()
    }

    override fun onResume() {
        super.onResume()
        playScanAnimation()
        startScanJob()
    }

}
