/*
 * Runs a timed loading screen. A coroutine started in onResume waits a random 2.5 to 4.5 seconds,
 * then swaps the first Lottie view for the completion one. After one more second it goes through
 * AdManager.showInterstitialAd to open JieTuActivity. Pausing cancels the coroutine, so each
 * resume restarts the whole sequence from the beginning.
 */
package com.elrilin.cpaqias.powerfulclean.activity.screenshot

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.binding.LottieConstraintPairBinding
import base.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JieTuloadActivity : BaseActivity() {
    override val shouldShowTitle: Boolean? = true

    private lateinit var lottieView: LottieAnimationView
    private lateinit var lottieCompletedView: LottieAnimationView

    override val binding: LottieConstraintPairBinding by lazy {
        LottieConstraintPairBinding.inflate(layoutInflater)
    }


    /**
     * Null whenever no loading coroutine is live; onResume checks this to decide whether to start
     * one.
     */
    private var loadingJob: Job? = null

    override fun initListeners() {
        // Back is blocked while the loading animation runs
        onBackPressedDispatcher.addCallback {
            Toast.makeText(this@JieTuloadActivity, "wait a moment", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initViews() {
        lottieView = binding.shield
        lottieCompletedView = binding.tickForShield
    }

    private fun startLoadingJob() {
        // Bound to lifecycleScope, so destroying the activity also cancels it.
        loadingJob = lifecycleScope.launch(Dispatchers.Main) {
            // The upper bound is exclusive, so the wait is 2500 to 4499 ms.
            delay(Random.nextLong(2500, 4500))
            showCompletion()
            delay(1000)
            openNextPage()
        }
    }

    private fun showCompletion() {
        lottieView.visibility = View.INVISIBLE
        lottieCompletedView.visibility = View.VISIBLE
        lottieCompletedView.playAnimation()
    }

    private fun openNextPage() {
        // Navigation happens only in this callback, and finish() keeps back from the next page
        // from returning here.
        AdManager.showInterstitialAd(this, true) {
            startActivity(Intent(this, JieTuActivity::class.java))
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling also drops a pending openNextPage, so nothing navigates while the activity is
        // in the background.
        loadingJob?.cancel()
        loadingJob = null
    }

    override fun onResume() {
        super.onResume()
        if (loadingJob == null) {
            startLoadingJob()
        }
    }
}
