/*
 * Shows a scanning animation for a random 3 to 4.5 seconds while the screen is in the foreground,
 * then switches to a completion animation. When that completion animation ends, an interstitial ad
 * is shown, and its callback opens AppPageActivity and closes this screen. onResume restarts the
 * scan animation and the timer every time. onPause pauses the animation and cancels the timer, so
 * if the user leaves early, the full delay starts again on return.
 */
package com.elrilin.cpaqias.powerfulclean.activity.manager

import android.animation.Animator
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.binding.LottieCardBinding
import state.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity
import kotlin.random.Random

class AppMActivity : BaseActivity() {

    override val binding by lazy { LottieCardBinding.inflate(layoutInflater) }
    override fun setAdEnabled(): Boolean = true

    // Back is blocked while the scan is running
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            showToast("wait a moment")
        }
    }

    private val animationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // This is the only path to the ad and to the next screen, and it runs once the
            // completion animation from showCompletion finishes.
            runScanWithAd()
        }
    }

    override fun initListeners() {
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun initViews() {
        // Closes the screen straight away when AppState.shouldFinish() reports true.
        if (AppState.shouldFinish()) finish()
    }

    override fun onPause() {
        super.onPause()
        binding.animationSecondary.pauseAnimation()
        // Cancelling the pending job keeps showCompletion from running while the screen is paused.
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startScanAnimation()
        // The job is replaced on each resume, and its fresh random delay starts from zero.
        job = startDelayedScan()
    }

    private fun openAppPage() {
        startActivity(Intent(this, AppPageActivity::class.java))
        // Finishing here means Back from the app page does not come back to the scan screen.
        finish()
    }

    private fun showCompletion() {
        binding.apply {
            animationSecondary.cancelAnimation()
            animationSecondary.visibility = View.GONE
            animationPrimary.visibility = View.VISIBLE
            animationPrimary.playAnimation()
            // The listener is attached after playAnimation is called, and its onAnimationEnd
            // starts the ad and navigation.
            animationPrimary.addAnimatorListener(animationListener)
            label.text = "Completed!"
        }
    }

    private fun startScanAnimation() {
        binding.animationSecondary.apply {
            setImageAssetsFolder("power_app_scan/images/")
            setAnimation("power_app_scan/data.json")
            playAnimation()
        }
    }

    /**
     * Holds the current delayed completion, and stays null until the first onResume.
     */
    private var job: Job? = null

    private fun startDelayedScan(): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            // nextLong(3000, 4500) excludes the upper bound, so the delay is between 3000 and 4499
            // ms.
            delay(Random.nextLong(3000L, 4500L))
            showCompletion()
        }
    }

    private fun runScanWithAd(){
        AdManager.showInterstitialAd(this, true) {
            binding.animationSecondary.cancelAnimation()
            openAppPage()
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
