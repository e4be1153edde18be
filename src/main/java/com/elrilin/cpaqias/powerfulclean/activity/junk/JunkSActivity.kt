/*
 * Runs a junk-file scan screen. Once storage access is confirmed or granted, it queries APK, temp
 * and log files one type at a time on the main coroutine. Each batch goes to an expandable adapter
 * as one group, and the clean button appears after the third. The adapter reports a size through a
 * callback, which rewrites the button and size labels. The button's text then decides whether the
 * user goes to a finish screen with zero size or to a cleaning screen with the listed paths and
 * their summed size.
 */
package com.elrilin.cpaqias.powerfulclean.activity.junk

import adapter.JunkExpandAdapter
import ads.AdManager
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import binding.ActivityJunkResultBinding
import com.elrilin.cpaqias.powerfulclean.activity.jg.FinishActivity
import com.elrilin.cpaqias.powerfulclean.bean.ChildBean
import dialog.DialogHelper
import app.common.DisplayUtils.formatSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.DrawableRes
import app.util.FileQuery
import app.util.FileQuery.FileType
import app.util.PermissionHelper
import app.util.StatusBarHelper
import kotlin.random.Random

class JunkSActivity : BaseActivity() {

    /**
     * Inflation is deferred until the binding is first read, which happens in the base class's
     * setup.
     */
    private val bindingLazy by lazy { ActivityJunkResultBinding.inflate(layoutInflater) }
    override val binding get() = bindingLazy
    /**
     * Assigned in initViews; onDestroy reads it, so a destroy before initViews would throw on the
     * uninitialized property.
     */
    private lateinit var junkExpandAdapter: JunkExpandAdapter


    override fun initListeners() {
        binding.ivBack.setOnClickListener { onBackButtonClick(it) }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                DialogHelper.showExitConfirm(this@JunkSActivity, false) { confirmed ->
                    if (confirmed == true) {
                        AdManager.showInterstitialAd(this@JunkSActivity, true) {
                            proceedToNextStep()
                        }
                    } else {
                        proceedToNextStep()
                    }
                }
            }
        })

        binding.tvBtn.setOnClickListener { onCleanButtonClick(it) }
    }

    override fun initViews() {
        setupStatusBar()
        junkExpandAdapter = createJunkAdapter()
        binding.expandableList.setAdapter(junkExpandAdapter)
        checkStoragePermission()
    }

    fun setupStatusBar() {
        StatusBarHelper.setStatusBarLightMode(this, true)
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        val root = binding.root
        // The top padding equals the status bar height so content sits below the transparent bar
        // set just above.
        root.setPadding(
            root.paddingLeft,
            StatusBarHelper.getStatusBarHeight(),
            root.paddingRight,
            root.paddingBottom
        )
    }

    fun createJunkAdapter() = JunkExpandAdapter { size -> updateSizeLabels(size) }

    fun updateSizeLabels(size: Long) {
        binding.run {
            // The literal "Got it" also serves as state: onCleanButtonClick compares the button
            // text against it, so both strings must stay identical.
            tvBtn.text = if (size == 0L) "Got it" else "Clean up ${formatSize(size, 1)}"
            tvSize.text = formatSize(size).split(" ")[0]
            // This assumes formatSize returns a number and a unit separated by a space; index 1 is
            // read only for nonzero sizes, while zero forces the unit B.
            tvUnit.text = if (size == 0L) "B" else formatSize(size).split(" ")[1]
        }
    }

    fun checkStoragePermission() {
        if (PermissionHelper.hasStoragePermission(this)) {
            startScanJob()
        } else {
            requestStoragePermission()
        }
    }

    fun requestStoragePermission() {
        DialogHelper.showPermissionDialog(
            this,
            "This feature requires access to your storage to scan your files and clean up junk files and unused APK files. We will not transmit your data to any third-party service. Please grant permission so that we can provide you with better service.",
            null,
            null,
            null,
            {
                PermissionHelper.requestStoragePermission(this, permissionLauncher) {
                    // A true result starts the scan, while false or null leaves the page without
                    // scanning.
                    if (it == true) startScanJob() else proceedToNextStep()
                }
            },
            { proceedToNextStep() }
        )
    }

    /**
     * Leaves the junk page.
     */
    private fun proceedToNextStep() {
        finishPage()
    }

    fun onCleanButtonClick(view: View) {

        // A zero size sends the user to FinishActivity with clean_size 0; otherwise ClingActivity
        // receives every adapter child path plus their total.
        if (binding.tvBtn.text == "Got it") {
            // The same ad flag gates the interstitial in both branches, and finish runs only after
            // the next screen is started.
            if (AdManager.isGotItplayAdEnabled()) {
                AdManager.showInterstitialAd(this, false) {
                    Intent(this, FinishActivity::class.java).apply {
                        putExtra("from", "Junk Cleaner")
                        putExtra("clean_size", 0L)
                        startActivity(this)
                    }
                    finish()
                }

            } else {
                Intent(this, FinishActivity::class.java).apply {
                    putExtra("from", "Junk Cleaner")
                    putExtra("clean_size", 0L)
                    startActivity(this)
                }
                finish()
            }
        } else {
            if (AdManager.isGotItplayAdEnabled()) {
                AdManager.showInterstitialAd(this, false) {
                    Intent(this, ClingActivity::class.java).apply {
                        val cleanedFiles = junkExpandAdapter.getChildBeans()
                        putExtra("list", cleanedFiles.map { it.chilepath }.toTypedArray())
                        // The size extra is the sum of childSize over the same list, e.g. children
                        // of 100, 200 and 300 bytes give 600.
                        putExtra("size", cleanedFiles.sumOf { it.childSize })
                        startActivity(this)
                    }
                    finish()
                }
            } else {
                Intent(this, ClingActivity::class.java).apply {
                    val cleanedFiles = junkExpandAdapter.getChildBeans()
                    putExtra("list", cleanedFiles.map { it.chilepath }.toTypedArray())
                    putExtra("size", cleanedFiles.sumOf { it.childSize })
                    startActivity(this)
                }
                finish()
            }
        }

    }

    fun onBackButtonClick(view: View) {
        // Routing through the dispatcher makes the toolbar arrow hit the same exit-confirm
        // callback as the system back gesture.
        onBackPressedDispatcher.onBackPressed()
    }

    // Scans APK, temp and log files in turn; each result becomes one group of the list.
    fun startScanJob() = lifecycleScope.launch(Dispatchers.Main) {
        // The async blocks inherit Dispatchers.Main, so totalSize and items are only ever touched
        // on the main thread.
        var totalSize = 0L
        val items = mutableListOf<ChildBean>()

        // Each async is awaited immediately, so the three queries run one after another, and the
        // 1.5–2 second delay staggers when each group appears. A null query result adds nothing,
        // leaving an empty group.
        async {
            FileQuery.queryByExtension(this@JunkSActivity, FileType.APK)?.forEach { file ->
                totalSize += file.size
                items.add(ChildBean(DrawableRes.ICON_APK, file.name, file.path, file.size))
            }
            delay(Random.nextLong(1500, 2000))
        }.await()

        junkExpandAdapter.addGroup(0, items)
        items.clear()

        async {
            FileQuery.queryByExtension(this@JunkSActivity, FileType.TMP)?.forEach { file ->
                totalSize += file.size
                items.add(ChildBean(DrawableRes.ICON_TMP, file.name, file.path, file.size))
            }
            delay(Random.nextLong(1500, 2000))
        }.await()

        junkExpandAdapter.addGroup(1, items)
        items.clear()

        async {
            FileQuery.queryByExtension(this@JunkSActivity, FileType.LOG)?.forEach { file ->
                totalSize += file.size
                items.add(ChildBean(DrawableRes.ICON_LOG, file.name, file.path, file.size))
            }
            delay(Random.nextLong(1500, 2000))
        }.await()

        junkExpandAdapter.addGroup(2, items)
        // The button is shown and enabled only after all three groups have been added.
        binding.tvBtn.run {
            visibility = View.VISIBLE
            isEnabled = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running adapter animators so they do not keep going after the activity is
        // destroyed.
        junkExpandAdapter.getAnimators().values.forEach { it.cancel() }
    }
}
