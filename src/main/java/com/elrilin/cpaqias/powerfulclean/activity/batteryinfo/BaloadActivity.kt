/*
 * Shows a battery-scan Lottie animation for a random wait of 3 to 4.5 seconds, then swaps it for a
 * finish animation. When that finish animation ends, AdManager.showInterstitialAd is called, and
 * its callback opens BatteryInfoActivity and finishes this screen. onResume starts the scan
 * animation and the delayed job, and onPause pauses both and cancels the job, so returning to the
 * screen starts a fresh random wait. Back presses are consumed by a callback that only shows a
 * toast.
 */
package com.elrilin.cpaqias.powerfulclean.activity.batteryinfo

import android.animation.Animator
import android.content.Intent
import android.view.View
import android.widget.Toast
import ads.AdManager
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import viewbinding.BatteryScanBinding
import com.elrilin.cpaqias.powerfulclean.MyApplication
import state.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity
import kotlin.random.Random

class BaloadActivity : BaseActivity() {
    /**
     * Holds the pending wait so onPause can cancel it; each resume replaces it with a new job.
     */
    private var job: Job? = null

    override val shouldShowBanner: Boolean
        get() = true

    /**
     * On first access, the binding is inflated and its scan animation is loaded from assets.
     */
    override val binding: BatteryScanBinding by lazy {
        inflateBinding()
    }

    private fun inflateBinding(): BatteryScanBinding {
        return BatteryScanBinding.inflate(layoutInflater).also {
            configureAnimation(it)
        }
    }

    private fun configureAnimation(binding: BatteryScanBinding) {
        binding.lottieView.apply {
            setImageAssetsFolder("power_battery_scan/images/")
            setAnimation("power_battery_scan/data.json")
        }
    }

    private fun playBatteryAnimation() {
        binding.lottieView.playAnimation()
    }

    private fun stopBatteryAnimation() {
        binding.lottieView.pauseAnimation()
    }

    private fun startScanJob() {
        job = launchDelayJob()
    }

    private fun cancelJob() {
        job?.cancel()
    }

    private fun showCompletedState() {
        binding.lottieView.cancelAnimation()
        binding.lottieView.visibility = View.GONE
        binding.finishLottieView.visibility = View.VISIBLE
        binding.finishLottieView.playAnimation()
        binding.statusText.text = "Completed!"

        binding.finishLottieView.addAnimatorUpdateListener { }

        binding.finishLottieView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The end of the finish animation is the only route from this screen to
                // BatteryInfoActivity.
                override fun onAnimationEnd(animation: Animator) {
                    AdManager.showInterstitialAd(this@BaloadActivity, true) {
                        startActivity(Intent(this@BaloadActivity, BatteryInfoActivity::class.java))
                        finish()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
    }

    private fun launchDelayJob(): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            // The upper bound is exclusive, so the wait is 3000 to 4499 ms.
            val delayMillis = Random.nextLong(3000L, 4500L)
            delay(delayMillis)
            // Runs on the main dispatcher because it changes views.
            showCompletedState()
        }
    }

    override fun initListeners() {
        // The callback is created enabled, so back never leaves this screen while it is
        // registered.
        this.onBackPressedDispatcher.addCallback(WaitOnBackCallback())
    }

    override fun initViews() {
        // Finishes immediately when AppState.shouldFinish() returns true.
        if (AppState.shouldFinish()) finish()
    }

    override fun onResume() {
        super.onResume()
        // Once the completed state has shown, its animation leads on; a new wait would show it again.
        if (binding.finishLottieView.visibility == View.VISIBLE) return
        playBatteryAnimation()
        startScanJob()
    }

    override fun onPause() {
        super.onPause()
        stopBatteryAnimation()
        // Cancelling here means the completed state cannot appear while the screen is paused.
        cancelJob()
    }

    class WaitOnBackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Toast.makeText(MyApplication.context, "wait a moment", Toast.LENGTH_SHORT).show()
        }
    }
}
