/*
 * Runs a timed loading screen. A coroutine started in onResume waits a random 4 to 4.5 seconds,
 * then swaps the first Lottie view for the second one. After 1.5 more seconds it goes through
 * AdManager.showInterstitialAd to open ChongfuPhotoActivity. Pausing cancels the coroutine, so
 * each resume restarts the sequence from the beginning.
 */
package com.elrilin.cpaqias.powerfulclean.activity.similar

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.binding.LottieDoubleBinding
import base.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChongfuLoadActivity : BaseActivity() {
    override val shouldShowTitle: Boolean? = true

    private lateinit var lottieView: LottieAnimationView
    private lateinit var lottieCompletedView: LottieAnimationView

    override val binding: LottieDoubleBinding by lazy {
        LottieDoubleBinding.inflate(layoutInflater)
    }


    /**
     * Null whenever no loading coroutine is live; onResume checks this to decide whether to start
     * one.
     */
    private var loadingJob: Job? = null

    override fun initListeners() {
        // Back is blocked while the loading animation runs
        onBackPressedDispatcher.addCallback {
            Toast.makeText(this@ChongfuLoadActivity, "wait a moment", Toast.LENGTH_SHORT).show()
        }
    }

    override fun initViews() {
        lottieView = binding.firstAnimation
        lottieCompletedView = binding.secondAnimation
    }

    private fun startLoadingJob() {
        loadingJob = lifecycleScope.launch(Dispatchers.Main) {
            // The upper bound is exclusive, so the wait is 4000 to 4499 ms.
            delay(Random.nextLong(4000, 4500))
            showCompletion()
            delay(1500)
            openNextPage()
        }
    }

    private fun showCompletion() {
        // The first view is made INVISIBLE rather than GONE, so it keeps its layout space.
        lottieView.visibility = View.INVISIBLE
        lottieCompletedView.visibility = View.VISIBLE
        lottieCompletedView.playAnimation()
    }

    private fun openNextPage() {
        // Navigation happens only in this callback, and finish() keeps back from the photo page
        // from returning here.
        AdManager.showInterstitialAd(this, true) {
            startActivity(Intent(this, ChongfuPhotoActivity::class.java))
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
