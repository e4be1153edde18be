/*
 * Scans the DCIM screenshots folder, groups the files it finds by the month they were last
 * modified, and lets the user select and delete them. Work starts in initViews, which loads the
 * groups only when storage permission is already held or is granted from the dialog; if it is
 * refused, the user goes back to main. Loading and deleting both run on the IO dispatcher and then
 * switch to the main thread to refresh the adapter and the size labels. The adapter holds the
 * selection, and both its callback and the select-all button report through updateSelectionUi.
 */
package com.elrilin.cpaqias.powerfulclean.activity.screenshot

import android.os.Environment
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.binding.ScreenshotCleanerBinding
import app.screenshot.ScreenshotAdapter
import state.AppState
import app.util.DeviceInfo
import app.util.PermissionHelper
import ads.AdManager
import com.elrilin.cpaqias.powerfulclean.bean.ScreenPhotoBean
import com.elrilin.cpaqias.powerfulclean.bean.ScreenshotBean
import dialog.DialogHelper
import app.common.DisplayUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class JieTuActivity : BaseActivity() {

    private lateinit var screenShotAdapter: ScreenshotAdapter

    override val binding by lazy { ScreenshotCleanerBinding.inflate(layoutInflater) }
    override fun isBackEnabled() = true

    override fun initViews() {
        // The adapter must exist before loadScreenshots runs, because the load result is handed to
        // it.
        screenShotAdapter = ScreenshotAdapter { selected -> updateSelectionUi(selected) }
        binding.recyclerView.adapter = screenShotAdapter

        if (PermissionHelper.hasStoragePermission(this)) {
            loadScreenshots()
        } else {
            setCurrentDialog(
                DialogHelper.showPermissionDialog(
                    this,
                    "This feature requires access to your storage to scan your files and clean up screenshots. We will not transmit your data to any third-party service. Please grant permission so that we can provide you with better service.",
                    "Storage Permission Required",
                    null, null,
                    {
                        // A null result is treated the same as a refusal, since only an exact true
                        // loads the screenshots.
                        PermissionHelper.requestStoragePermission(this, permissionLauncher) { granted ->
                            if (granted == true) loadScreenshots() else leaveToMain()
                        }
                    },
                    { leaveToMain() }
                )
            )
        }
    }

    private fun loadScreenshots() = lifecycleScope.launch(Dispatchers.IO) {
        val groups = loadScreenshotGroups()
        launch(Dispatchers.Main) {
            screenShotAdapter.setScreenshots(groups)
            // The total is the byte length of every file across all month groups.
            val totalSize = groups.sumOf { bean -> bean.screenPhotoBean.sumOf { it.file.length() } }
            // The code expects formatSize to return a number and a unit separated by a single
            // space; for example, "12.5 MB" splits into "12.5" and "MB".
            val parts = DisplayUtils.formatSize(totalSize).split(" ")
            binding.sizeValue.text = parts[0]
            binding.sizeUnit.text = parts[1]
            val totalCount = groups.sumOf { it.screenPhotoBean.size }
            // The banner appears once there are more than six screenshots, for example seven, or
            // whenever AppState reports that ads are always on.
            if (totalCount > 6 || AppState.isAdAlwaysOn()) {
                AdManager.showBanner(this@JieTuActivity, binding.adFrame, 0)
            }
            binding.emptyState.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun loadScreenshotGroups(): ArrayList<ScreenshotBean> {
        // Groups are keyed by "yyyy/MM" in the default locale. Because a HashMap is used, the
        // order of the groups is not fixed, and the HashSet keeps a repeated File only once within
        // a month.
        val rootDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), Environment.DIRECTORY_SCREENSHOTS)
        val files = DeviceInfo.collectFilesDeep(rootDir)
        val grouped = HashMap<String, HashSet<File>>()
        val dateFormat = SimpleDateFormat("yyyy/MM", Locale.getDefault())
        for (file in files) {
            val month = dateFormat.format(file.lastModified())
            grouped.getOrPut(month) { HashSet() }.add(file)
        }
        return grouped.map { (month, fileSet) ->
            ScreenshotBean(month, ArrayList(fileSet.map { ScreenPhotoBean(it) }))
        }.let { ArrayList(it) }
    }

    override fun initListeners() {
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // This callback handles every back request, including taps on backButton. Both exit paths
        // end in leaveToMain; the only difference is whether an interstitial ad is shown first.
        onBackPressedDispatcher.addCallback {
            DialogHelper.showExitConfirm(this@JieTuActivity, false) { showAd ->
                if (showAd == true) AdManager.showInterstitialAd(this@JieTuActivity, false) {
                    leaveToMain()
                } else {
                    leaveToMain()
                }
            }
        }
        binding.selectAllButton.setOnClickListener { onSelectAllClick() }
        binding.cleanButton.setOnClickListener {
            DialogHelper.showDeletePhotoDialog(this@JieTuActivity) { onDeleteConfirmed() }
        }
    }

    private fun onSelectAllClick() {
        binding.selectAllButton.isSelected = !binding.selectAllButton.isSelected
        screenShotAdapter.setAllSelected(binding.selectAllButton.isSelected)
        updateSelectionUi(screenShotAdapter.getSelectedCount())
    }

    private fun onDeleteConfirmed() {
        // When the ad is enabled, deletion runs only from the ad's completion callback.
        if (AdManager.isDeleteInterAdEnabled()) {
            AdManager.showInterstitialAd(this@JieTuActivity, false) { deleteSelected() }
        } else {
            deleteSelected()
        }
    }

    private fun deleteSelected() {
        // Read the selection on the main thread before switching to IO; only the files that are
        // gone afterwards are removed from the adapter.
        val snapshot = screenShotAdapter.getSelectedPhotos()
        lifecycleScope.launch(Dispatchers.IO) {
            val deleted = async {
                // A file counts as deleted if it no longer exists afterwards. Files that were
                // already missing are counted, while files whose deletion failed or threw stay in
                // the adapter.
                snapshot.filter { bean ->
                    runCatching { if (bean.file.exists()) bean.file.delete() }
                    !bean.file.exists()
                }
            }.await()
            launch(Dispatchers.Main) {
                binding.cleanButton.text = "CLEAN"
                screenShotAdapter.removeFiles(deleted)
                // The size is recomputed from the photos still held by the adapter, not from the
                // previous total.
                val totalSize = screenShotAdapter.getAllPhotos().sumOf { it.file.length() }
                val parts = DisplayUtils.formatSize(totalSize).split(" ")
                binding.sizeValue.text = parts[0]
                binding.sizeUnit.text = parts[1]
                updateSelectionUi(0)
            }
        }
    }

    /**
     * For example, a count of 3 enables the button with the label "CLEAN(3)", while 0 disables it.
     */
    private fun updateSelectionUi(count: Int) {
        if (count > 0) {
            binding.cleanButton.isEnabled = true
            binding.cleanButton.text = "CLEAN(${count})"
        } else {
            binding.cleanButton.isEnabled = false
            binding.cleanButton.text = "CLEAN"
        }
        // This keeps select-all in step with the adapter, so unselecting one item clears the
        // button.
        binding.selectAllButton.isSelected = screenShotAdapter.isAllSelected()
    }

    private fun leaveToMain() = DialogHelper.returnToMain(this)
}
