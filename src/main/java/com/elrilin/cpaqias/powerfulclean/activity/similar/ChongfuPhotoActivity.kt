/*
 * Scans the device's images for groups of similar photos, lists each group in a selectable list,
 * and deletes the files the user selects. initViews configures the status bar and adapter, then
 * scans at once or asks for storage permission first. Scanning and deleting run on the IO
 * dispatcher and post their view updates back to Main. The adapter's callback keeps the select-all
 * button, delete button and selected-size readout in step, and the progress bar's visibility
 * serves as the flag for a scan still running.
 */
package com.elrilin.cpaqias.powerfulclean.activity.similar

import android.graphics.Color
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import adapter.MediaAdapter
import ads.AdManager
import base.BaseActivity
import com.elrilin.cpaqias.powerfulclean.bean.MediaBean
import com.elrilin.cpaqias.powerfulclean.bean.MediaTimeBean
import app.common.DisplayUtils
import state.AppState
import app.binding.SimilarPhotosBinding
import dialog.DialogHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.ImageSimilarity
import app.util.MediaStoreQuery
import app.util.PermissionHelper
import app.util.StatusBarHelper

class ChongfuPhotoActivity : BaseActivity() {

    private val tag = "RepeatActivity"
    override val binding: SimilarPhotosBinding by lazy { SimilarPhotosBinding.inflate(layoutInflater) }
    /**
     * Assigned in initViews; a click that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaAdapter: MediaAdapter

    override fun initListeners() {
        // Handle back press using OnBackPressedDispatcher
        onBackPressedDispatcher.addCallback {
            // The progress bar is hidden only when scan results are posted, so a visible bar means
            // the scan has not finished and leaving needs confirming.
            if (binding.progressBar.visibility == View.VISIBLE) {
                DialogHelper.showConfirmDialog(
                    this@ChongfuPhotoActivity,
                    "Scan in Progress",
                    "You are currently scanning for similar photos. Are you sure you want to exit?",
                    "Continue",
                    "Exit"
                ) {
                    if (AdManager.isBackIntAdEnabled()) {
                        AdManager.showInterstitialAd(this@ChongfuPhotoActivity, false) {
                            finishPage()
                        }
                    } else {
                        finishPage()
                    }
                }
            } else {
                finishPage()
            }
        }
        
        binding.backButton.setOnClickListener {
            // Routed through the dispatcher so the on-screen button gets the same scan-in-progress
            // check as the system back gesture.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.selectAllButton.setOnClickListener {
            // The button state is flipped first, and that new state is what the adapter applies to
            // every item.
            binding.selectAllButton.isSelected = !binding.selectAllButton.isSelected
            mediaAdapter.selectAll(binding.selectAllButton.isSelected)
        }

        binding.deleteButton.setOnClickListener {
            DialogHelper.showDeletePhotoDialog(this) {
                if (AdManager.isDeleteInterAdEnabled()) {
                    AdManager.showInterstitialAd(this, false) {
                        deleteSelectedPhotos()
                    }
                } else {
                    deleteSelectedPhotos()
                }
            }
        }
    }

    override fun initViews() {
        // Light status bar over a transparent background, content padded below it
        StatusBarHelper.setStatusBarLightMode(this, true)
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        val statusBarHeight = StatusBarHelper.getStatusBarHeight()
        binding.root.setPadding(
            binding.root.paddingLeft,
            statusBarHeight,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        
        // The callback gets a pair: first says whether everything is selected, second is the
        // selected items. Their file lengths are summed, e.g. 1000 + 2000 bytes gives 3000 for
        // formatSize.
        mediaAdapter = MediaAdapter {
            binding.selectAllButton.isSelected = it.first
            binding.deleteButton.isEnabled = it.second.isNotEmpty()
            try {
                var totalSize = 0L
                it.second.forEach { file ->
                    totalSize += File(file.path).length()
                }
                // Expects a number and a unit separated by one space; any failure, such as a
                // missing unit making size[1] out of range, is swallowed and the readout keeps its
                // old text.
                val size = DisplayUtils.formatSize(totalSize).split(" ")
                binding.sizeValue.text = size[0]
                binding.sizeUnit.text = size[1]
            } catch (_: Throwable) {

            }
        }
        binding.recyclerView.adapter = mediaAdapter
        if (PermissionHelper.hasStoragePermission(this)) {
            scanSimilarPhotos()
        } else {
            DialogHelper.showPermissionDialog(
                this@ChongfuPhotoActivity,
                "This feature requires access to your storage to scan your files and clean up repeat photos. We will not transmit your data to any third-party service. Please grant permission so that we can provide you with better service.",
                "Storage Permission Required",
                null, null, {
                    this.let { ctx ->
                        PermissionHelper.requestStoragePermission(
                            ctx,
                            permissionLauncher,
                            { granted ->
                                if (granted == true) {
                                    scanSimilarPhotos()
                                } else {
                                    finishPage()
                                }
                            }
                        )
                    }
                },
                {
                    finishPage()
                }
            )
        }
    }
    private fun scanSimilarPhotos() {
        // The media query, the similarity comparison and the file timestamp reads all happen off
        // the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val images = ArrayList<MediaBean>()
            MediaStoreQuery.queryImages(this@ChongfuPhotoActivity, images)
            // Each group's key is used as a file path and its value holds the member photos.
            val groups = ImageSimilarity.findSimilarGroups(images)
            
            // One entry per group, dated by the key file's modification time
            val mediaBeans = ArrayList<MediaTimeBean>(groups.size)
            for (group in groups) {
                val file = File(group.key)
                val firstPhotoTime = file.lastModified()
                // The members are copied into a new list so the entry does not share the group's
                // collection.
                mediaBeans.add(MediaTimeBean(firstPhotoTime, beans = ArrayList(group.value)))
            }
            // A child coroutine on Main, because views may only be touched on the UI thread.
            launch(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
                binding.scanningText.visibility = View.GONE
                binding.scanningPanel.visibility = View.GONE
                mediaAdapter.setGroups(mediaBeans)
                // Counts photos across all groups: groups of 3 and 4 give 7, above 6, so the
                // banner shows; groups of 3 and 3 give 6 and show it only when ads are always on.
                var cnt = 0
                mediaBeans.forEach {
                    cnt += it.beans.size
                }
                if (cnt > 6 || AppState.isAdAlwaysOn()) {
                    AdManager.showBanner(
                        this@ChongfuPhotoActivity,
                        this@ChongfuPhotoActivity.binding.adFrame, 0
                    )
                }
                // The empty state shows when no similar groups were found.
                binding.emptyState.visibility =
                    if (mediaBeans.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
    private fun deleteSelectedPhotos() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Only the photos whose delete() succeeded are dropped from the adapter.
            val toDeletePhotos = mediaAdapter.getSelection().second
            val deletedPhotos = ArrayList<MediaBean>()
            toDeletePhotos.forEach {
                try {
                    val file = File(it.path)
                    // delete() returns false without throwing, and such files stay in the list; a
                    // throw is caught per file so one failure does not stop the rest.
                    if (file.delete()) deletedPhotos.add(it)
                } catch (_: Throwable) {

                }
            }
            launch(Dispatchers.Main) {
                mediaAdapter.removeItems(deletedPhotos)
                // The size readout is reset by hand only once the list is empty.
                if (mediaAdapter.isDataEmpty()) {
                    binding.emptyState.visibility = View.VISIBLE
                    binding.sizeValue.text = "0.0"
                    binding.sizeUnit.text = "B"
                }
            }
        }
    }
}
