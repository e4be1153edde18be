/*
 * Shows a junk-scan animation once storage permission is present, then swaps to a completion
 * animation and moves on to JunkSActivity from inside an interstitial ad callback. initViews
 * checks permission, and if it is missing it opens a dialog. That dialog's confirm action requests
 * the permission, and its cancel action or a refusal routes to onPermissionDenied. onResume starts
 * the scan: it replays the primary animation and launches the timed job only when no earlier job
 * is still active. Back presses are swallowed with a toast for the whole life of the page.
 */
package com.elrilin.cpaqias.powerfulclean.activity.junk

import ads.AdManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.binding.LottieTextPairBinding
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.PermissionHelper
import app.util.StatusBarHelper

class SkActivity : BaseActivity() {

    /**
     * Holds the running timed sequence so onResume can tell whether one is still active. It is
     * null until the first resume that has permission.
     */
    private var cleanupJob: Job? = null
    override val binding by lazy {
        LottieTextPairBinding.inflate(layoutInflater)
    }

    private fun showStoragePermissionDialog() {
        // The two trailing lambdas are the confirm and cancel actions. A request result other than
        // true, including null, leads to onPermissionDenied.
        DialogHelper.showPermissionDialog(
            this,
            "This feature requires access to your storage to scan your files and clean up junk files and unused APK files. We will not transmit your data to any third-party service. Please grant permission so that we can provide you with better service.",
            "Storage Permission Required",
            null,
            null,
            { _ ->
                PermissionHelper.requestStoragePermission(this@SkActivity, permissionLauncher) { granted ->
                    if (granted != true) {
                        onPermissionDenied()
                    }
                }
            },
            { _ ->
                onPermissionDenied()
            }
        )
    }

    /**
     * Without storage access there is nothing to scan, so the page closes.
     */
    private fun onPermissionDenied() {
        finishPage()
    }

    private fun startScanAnimation() {
        binding.primaryAnimation.setImageAssetsFolder("power_junk_scan/images/")
        binding.primaryAnimation.setAnimation("power_junk_scan/data.json")
        binding.primaryAnimation.playAnimation()
    }

    private fun setLightStatusBar() {
        StatusBarHelper.setStatusBarLightMode(this, true)
    }

    private fun showWaitToast() {
        Toast.makeText(this, "wait a moment", Toast.LENGTH_SHORT).show()
    }

    private fun launchCleanupJob(): Job {
        // The timeline is about 6 seconds in all: 5000 ms of scan animation, then the completion
        // animation and text for 1000 ms before the ad. The next screen is started and this one
        // finished only inside the ad callback.
        return lifecycleScope.launch(Dispatchers.Main) {
            delay(5000)
            binding.primaryAnimation.setVisibility(View.GONE)
            binding.secondaryAnimation.setVisibility(View.VISIBLE)
            binding.secondaryAnimation.playAnimation()
            binding.subtitleText.text = "Completed!"
            delay(1000)
            AdManager.showInterstitialAd(this@SkActivity, false) {
                startActivity(Intent(this@SkActivity, JunkSActivity::class.java))
                finish()
            }
        }
    }

    override fun initListeners() {
        // An always-enabled callback replaces the default back handling, so back cannot leave the
        // page during the scan.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showWaitToast()
            }
        })
    }

    override fun initViews() {
        setLightStatusBar()
        // Only the dialog is shown here. The scan itself starts from onResume once permission is
        // present.
        if (!PermissionHelper.hasStoragePermission(this)) {
            showStoragePermissionDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.primaryAnimation.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Without permission nothing is started, so a page waiting on the dialog stays idle.
        if (PermissionHelper.hasStoragePermission(this)) {
            startScanAnimation()
            // Start a new scan only when none is running
            if (cleanupJob?.isActive != true) {
                cleanupJob = launchCleanupJob()
            }
        }
    }

}
