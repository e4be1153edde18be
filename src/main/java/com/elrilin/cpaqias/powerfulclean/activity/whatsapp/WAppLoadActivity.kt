/*
 * Plays a scan animation for a random wait, then swaps to a completion animation. When that
 * animation ends, an interstitial ad is shown, and its callback opens WupActivity and finishes
 * this screen. onResume restarts the scan animation and the wait job, and onPause pauses the
 * animation and cancels the job. The back key is consumed and only shows a toast. Once the
 * completion view is visible, onResume skips the scan and the wait.
 */
package com.elrilin.cpaqias.powerfulclean.activity.whatsapp

import android.animation.Animator
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.binding.LottieStatusBinding
import com.elrilin.cpaqias.powerfulclean.MyApplication
import state.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity
import kotlin.random.Random

class WAppLoadActivity : BaseActivity() {

    override val keepAlive: Boolean = true

    override val binding by lazy { LottieStatusBinding.inflate(layoutInflater) }

    private var delayJob: Job? = null


    override fun initViews() {
        // When AppState.shouldFinish returns true, the activity closes without starting any
        // animation.
        if (AppState.shouldFinish()) {
            finish()
            return
        }
        startAnimation()
    }

    override fun initListeners() {
        onBackPressedDispatcher.addCallback(createBackCallback())
    }

    override fun onPause() {
        super.onPause()
        pauseAnimation()
        // Cancelling here stops completion from firing while paused; until completion has shown,
        // onResume starts a new job, so the full random wait restarts after every resume.
        cancelDelayedJob()
    }

    override fun onResume() {
        super.onResume()
        // Once completion has shown, its animation leads on; a new wait would complete again.
        if (binding.idLottieFinish.visibility == View.VISIBLE) return
        playLottieAnimation()
        // The job is stored so onPause can cancel it, and each resume replaces the reference.
        delayJob = startDelayedNavigation()
    }

    private fun createBackCallback(): OnBackPressedCallback {
        // Enabled from creation, so every back press is handled here instead of closing the
        // activity.
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedCallback(this@WAppLoadActivity)
            }
        }
    }

    private fun pauseAnimation() {
        binding.idLottie.pauseAnimation()
    }

    private fun cancelDelayedJob() {
        delayJob?.cancel()
    }

    private fun startAnimation() {
        playLottieAnimation()
    }

    private fun playLottieAnimation() {
        binding.idLottie.setImageAssetsFolder("power_whatupscan/images/")
        binding.idLottie.setAnimation("power_whatupscan/data.json")
        binding.idLottie.playAnimation()
    }

    // Shows the scan animation for a random 3 to 4.5 seconds before completing
    private fun startDelayedNavigation(): Job {
        // lifecycleScope cancels this job when the activity is destroyed, so onDelayFinished never
        // runs on a destroyed activity.
        return lifecycleScope.launch(Dispatchers.Main) {
            // The upper bound is excluded, so the wait is 3000 to 4499 ms. A draw of 3700, for
            // example, shows completion 3.7 seconds after the resume.
            val delayMs = Random.nextLong(3000L, 4500L)
            delay(delayMs)
            onDelayFinished(this@WAppLoadActivity)
        }
    }

    private fun showCompletion() {
        // Hiding the scan view and showing the finish view is what lets onResume's visibility
        // check recognise completion.
        binding.idLottie.cancelAnimation()
        binding.idLottie.visibility = View.GONE
        binding.idLottieFinish.visibility = View.VISIBLE
        binding.idLottieFinish.playAnimation()
        binding.messageText.text = "Completed!"

        binding.idLottieFinish.addAnimatorUpdateListener { }

        // Only onAnimationEnd acts; it hands on to the ad and the next screen.
        binding.idLottieFinish.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                onCompletionAnimationEnd(this@WAppLoadActivity)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun openNextScreen() {
        // Navigation runs inside the ad callback, so the next screen opens only when AdManager
        // invokes it.
        AdManager.showInterstitialAd(this, true) {
            val intent = Intent(this, WupActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    private fun showWaitToast() {
        Toast.makeText(
            MyApplication.context,
            "wait a moment",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun onDelayFinished(activity: WAppLoadActivity) {
        activity.showCompletion()
    }

    private fun onCompletionAnimationEnd(activity: WAppLoadActivity) {
        activity.openNextScreen()
    }

    private fun onBackPressedCallback(activity: WAppLoadActivity) {
        activity.showWaitToast()
    }
}
