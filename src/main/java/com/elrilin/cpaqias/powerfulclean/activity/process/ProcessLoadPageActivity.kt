/*
 * Shows a scanning animation on resume and waits a random time on a main-thread coroutine. It then
 * swaps to a finish animation, whose end calls AdManager.showInterstitialAd with a callback that
 * opens ProcessPageActivity and finishes this screen. onPause pauses the animation and cancels the
 * wait, so the swap needs an uninterrupted stay in the foreground. The visibility of
 * idLottieFinish serves as the completed flag that stops a later resume from restarting the scan.
 */
package com.elrilin.cpaqias.powerfulclean.activity.process

import android.animation.Animator
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import base.BaseActivity
import app.binding.LottieLinearBinding
import state.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * 扫描过渡页：播放加载动画，随机延迟后显示完成动画并进入进程页。
 */
class ProcessLoadPageActivity : BaseActivity() {
    /**
     * Holds the pending wait from the latest onResume; each resume replaces it, and onPause
     * cancels it through cancelJob.
     */
    private var loadingJob: Job? = null

    private val enabled = true

    override val binding by lazy { LottieLinearBinding.inflate(layoutInflater) }


    private fun cancelJob() {
        loadingJob?.cancel()
    }


    /**
     * Setting idLottieFinish visible here is what onResume checks later to avoid starting another
     * scan.
     */
    private fun showCompletedAnimation() {
        val primaryAnimation = binding.lottie
        primaryAnimation.cancelAnimation()

        primaryAnimation.visibility = View.GONE

        val secondaryAnimation = binding.idLottieFinish
        secondaryAnimation.visibility = View.VISIBLE

        secondaryAnimation.playAnimation()
        binding.label.setText("Completed!")

        // The listener is added after playAnimation. Only its end callback acts, passing the
        // navigation as the callback of showInterstitialAd.
        secondaryAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                /*NoOp*/
            }

            override fun onAnimationEnd(p0: Animator) {
                AdManager.showInterstitialAd(this@ProcessLoadPageActivity, true, {
                    binding.lottie.cancelAnimation()
                    startActivity(Intent(this@ProcessLoadPageActivity, ProcessPageActivity::class.java))

                    finish()
                })

            }

            override fun onAnimationCancel(p0: Animator) {
                /*NoOp*/
            }

            override fun onAnimationRepeat(p0: Animator) {
                /*NoOp*/
            }

        })
    }

    /**
     * Loads the scan animation and its image folder from assets and starts it. It runs from
     * initViews and again from every onResume before completion.
     */
    private fun playLottie(dataJson: String = "power_app_scan/data.json") {


        binding.lottie.apply {
            imageAssetsFolder = "power_app_scan/images/"
            setAnimation(dataJson)
            playAnimation()
        }
    }

    /**
     * Each resume before completion starts a new wait of 3000 to 4499 ms, since the upper bound of
     * nextLong is exclusive. onPause cancels it, so coming back restarts the wait from zero.
     */
    private fun startDelayedLoad() = lifecycleScope.launch(Dispatchers.Main) {
        delay(Random.nextLong(3000, 4500))
        showCompletedAnimation()
    }



    override fun initListeners() {
       // Replaces back navigation with a toast, so going back does not leave the screen during the
       // scan.
       onBackPressedDispatcher.addCallback {
           Toast.makeText(this@ProcessLoadPageActivity,"wait a moment",Toast.LENGTH_SHORT).show()
       }
    }

    override fun initViews() {
        if (AppState.shouldFinish()){
            finish()
            return
        }
        playLottie()

    }



    override fun isEnabled(): Boolean? {
        return enabled
    }

    override fun onPause() {
        super.onPause()
        binding.lottie.pauseAnimation()
        cancelJob()
    }

    override fun onResume() {
        super.onResume()
        // Once the completed animation has shown, it leads on; a new wait would complete again.
        if (binding.idLottieFinish.visibility == View.VISIBLE) return
        playLottie()
        loadingJob = startDelayedLoad()

    }
}
