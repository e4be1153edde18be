/*
 * Screen that finds files of at least 10 MiB on storage, lists them in a FileAdapter and deletes
 * them on confirmation. initViews builds the adapter and then checks storage permission; only
 * after a grant does scanLargeFiles fill allFiles off the main thread, pass it to the adapter and
 * enable the three filter bars. Each bar opens a PopupWindow over its Filter list. A pick stores
 * the label in typeFilter, sizeFilter or timeFilter, and applyFilter rebuilds the shown list from
 * allFiles by type, then size, then time.
 */
package com.elrilin.cpaqias.powerfulclean.activity.largefile

import ads.AdManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import binding.ActivityLargeFileBinding
import binding.ItemFilterBinding
import app.binding.RecyclerListBinding
import app.common.DisplayUtils
import app.util.FileQuery
import app.util.PermissionHelper
import app.util.TimeUtils
import com.elrilin.cpaqias.powerfulclean.bean.FileBean
import dialog.DialogHelper
import state.AppState
import res.ColorIds
import res.DimenIds
import res.IconRes
import res.LayoutIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import adapter.FileAdapter
import base.BaseActivity
import java.io.File

class LargeFileActivity : BaseActivity() {


private val adEnabled = true
override val binding by lazy { ActivityLargeFileBinding.inflate(layoutInflater) }

/**
 * keyName strings must match the when branches in applyFilter exactly; a label with no matching
 * branch falls to else and keeps every file. Only "All types" starts selected.
 */
private val typeFilters = listOf(
    Filter("All types", true),
    Filter("Image", false),
    Filter("Video", false),
    Filter("Audio", false),
    Filter("Document", false),
    Filter("Archives", false),
    Filter("APK", false),
    Filter("Other types", false)
)
/**
 * In applyFilter "10 MB" means 10 * 1024 * 1024 = 10485760 bytes. No entry starts selected, so the
 * first pick here never takes the same-item early return.
 */
private val sizeFilters = listOf(
    Filter("10 MB", false),
    Filter("50 MB", false),
    Filter("100 MB", false),
    Filter("500 MB", false),
    Filter("1 GB", false)
)
/**
 * Maps to 7, 30, 90, 180 and 365 days in applyFilter; "All time" skips the time check.
 */
private val timeFilters = listOf(
    Filter("All time", false),
    Filter("1 week", false),
    Filter("1 month", false),
    Filter("3 months", false),
    Filter("6 months", false),
    Filter("1 year", false)
)

private lateinit var adapter: FileAdapter
/**
 * Full scan result; applyFilter always starts from this list rather than from what the adapter
 * shows, so deleted entries must be removed here too.
 */
private val allFiles = ArrayList<FileBean>()

/**
 * Current label per bar; all three are applied again on each pick, so changing one keeps the other
 * two in force.
 */
private var typeFilter = "All types"
private var sizeFilter = "10 MB"
private var timeFilter = "All time"

override fun initListeners() {
    binding.btnDelete.setOnClickListener { onDeleteClick(it) }
    binding.llType.setOnClickListener { onTypeFilterClick(it) }
    binding.llSize.setOnClickListener { onSizeFilterClick(it) }
    binding.llTime.setOnClickListener { onTimeFilterClick(it) }
    binding.btnBack.setOnClickListener { onBackClick(it) }
    // Handles both the system back gesture and btnBack. Confirming shows an interstitial, and the
    // page finishes only in its callback.
    onBackPressedDispatcher.addCallback {
        DialogHelper.showLeaveConfirmDialog(
            this@LargeFileActivity,
            "Large File Cleaner",
            0
        ) {
            AdManager.showInterstitialAd(this@LargeFileActivity, true) {
                finishPage()
            }
        }
    }
}

override fun initViews() {
    // Bars stay off until scanLargeFiles has filled allFiles, so applyFilter cannot run while the
    // IO coroutine is still adding to the list.
    binding.llType.isEnabled = false
    binding.llSize.isEnabled = false
    binding.llTime.isEnabled = false

    adapter = FileAdapter(
        showInfo = { DialogHelper.showFileInfoDialog(this, it) },
        checkChange = {
            if (it.isNotEmpty()) {
                binding.btnDelete.background =
                    ContextCompat.getDrawable(this, IconRes.DELETE_ENABLED)
                binding.btnDelete.isEnabled = true
                var size = 0L
                it.forEach { fileBean ->
                    size += fileBean.size
                }
                val sizeText = Formatter.formatFileSize(this, size)
                binding.btnDelete.text = "DELETE $sizeText"
            } else {
                binding.btnDelete.background =
                    ContextCompat.getDrawable(this, IconRes.DELETE_DISABLED)
                binding.btnDelete.isEnabled = false
                binding.btnDelete.text = "DELETE"
            }
        },
    )
    binding.recyclerView.adapter = adapter

    restoreFilterLabels()
    // Must follow the adapter assignment: with permission already granted, the scan starts at once
    // and later feeds adapter.
    checkStoragePermission()
}

/**
 * 删除
 */
private fun onDeleteClick(view: View?) {
    //删除对话框
    DialogHelper.showDeleteFileDialog(this) {
        // Works on a copy of the adapter's items, so later adapter updates do not affect the loop.
        val files = ArrayList(adapter.getItems())
        val removeFiles = ArrayList<FileBean>()
        files.forEach {
            val file = File(it.path)
            // Only files whose delete() returns true are collected; a false result or an exception
            // leaves the entry in both lists.
            try {
                if (file.delete()) {
                    removeFiles.add(it)
                }
            } catch (_: Exception) {
            }
        }

        //触发扫描
        FileQuery.scanFiles(this@LargeFileActivity, removeFiles.map { item -> item.path }.toTypedArray())

        //更新列表
        allFiles.removeAll(removeFiles.toSet())
        // Without the allFiles pruning above, the next filter pick would show the deleted files
        // again.
        adapter.removeItems(removeFiles)

        //重置
        binding.btnDelete.background = ContextCompat.getDrawable(this, IconRes.DELETE_DISABLED)
        binding.btnDelete.isEnabled = false
        binding.btnDelete.text = "DELETE"
        binding.llEmpty.visibility = if (adapter.isEmpty()) View.VISIBLE else View.GONE
    }
}

/**
 * 文件类型
 */
private fun onTypeFilterClick(view: View?) {
    // Indexes 0, 1 and 2 tell showFilterPopup and applyFilter which bar a pick belongs to; all
    // three popups anchor at llFilter.
    showFilterPopup(binding.llFilter, 0, typeFilters)
}

/**
 * 文件大小
 */
private fun onSizeFilterClick(view: View?) {
    showFilterPopup(binding.llFilter, 1, sizeFilters)
}

/**
 * 时间范围
 */
private fun onTimeFilterClick(view: View?) {
    showFilterPopup(binding.llFilter, 2, timeFilters)
}

private fun dismissPopup(popup: PopupWindow, view: View?) {
    popup.dismiss()
}

/**
 * 检查手机存储权限
 */
private fun checkStoragePermission() {
    if (PermissionHelper.hasStoragePermission(this)) {
        startScan()
    } else {
        // Declining the dialog and a refusal from the launcher both end the page through
        // onPermissionDenied.
        setCurrentDialog(
            DialogHelper.showPermissionDialog(
                this,
                "This feature requires access to your storage to scan your large files and clean up large files."
                        + "We will not transmit your data to any third-party service. Please grant permission so that we can provide you with better service.",
                null,
                null,
                null,
                {
                    PermissionHelper.requestStoragePermission(
                        this,
                        permissionLauncher,
                        { granted ->
                            if (granted == true) {
                                startScan()
                            } else {
                                onPermissionDenied()
                            }
                        }
                    )
                },
                { onPermissionDenied() }
            )
        )
    }
}

private fun restoreFilterLabels() {
    binding.tvType.text = typeFilter
    binding.tvSize.text = sizeFilter
    binding.tvTime.text = timeFilter
}

/**
 * 开始扫描
 */
private fun startScan() {
    scanLargeFiles()
}

/**
 * 权限被拒绝的时候
 */
private fun onPermissionDenied() {
    finishPage()
}

/**
 * 扫描大文件
 */
private fun scanLargeFiles() {
    lifecycleScope.launch(Dispatchers.Main) {
        val deferredFiles = async(Dispatchers.IO) {
            // The query uses a 10 MiB floor, then each path is checked on disk again, dropping
            // records whose file is gone or is now smaller.
            FileQuery.queryBySize(this@LargeFileActivity, 10 * 1024 * 1024L)
                .filter {
                    val file = File(it.path)
                    file.exists() && file.length() >= 10 * 1024 * 1024L
                }.let { allFiles.addAll(it) }
        }
        deferredFiles.await()

        binding.progressBar.visibility = View.GONE
        adapter.updateList(allFiles)
        binding.llEmpty.visibility = if (allFiles.isEmpty()) View.VISIBLE else View.GONE
        if (!binding.llType.isEnabled) {
            binding.llType.isEnabled = true
            binding.llSize.isEnabled = true
            binding.llTime.isEnabled = true
        }
        // The banner appears only with more than six files, or when AppState.isAdAlwaysOn() is
        // true.
        if (allFiles.size > 6 || AppState.isAdAlwaysOn()) {
            AdManager.showBanner(this@LargeFileActivity, binding.idFlAd, 0)
        }
    }
}

/**
 * 筛选
 */
private fun applyFilterFromPopup(index: Int, value: String) {
    applyFilter(index, value)
}

/**
 * 应用过滤
 */
private fun applyFilter(index: Int, value: String) {
    // An index other than 0 to 2 changes no label but still refilters.
    if (index == 0) {
        binding.tvType.text = value
        typeFilter = value
    }
    if (index == 1) {
        binding.tvSize.text = value
        sizeFilter = value
    }
    if (index == 2) {
        binding.tvTime.text = value
        timeFilter = value
    }

    // Each stage narrows the previous result. For example, a 60 MiB file (62914560 bytes) kept by
    // its type stage passes "10 MB" and "50 MB" but not "100 MB".
    val fileList = when (typeFilter) {
        "Image" -> allFiles.filter { it.isImage() }
        "Video" -> allFiles.filter { it.isVideo() }
        "Audio" -> allFiles.filter { it.isAudio() }
        "Document" -> allFiles.filter { it.isDoc() }
        "Archives" -> allFiles.filter { it.isZip() }
        "APK" -> allFiles.filter { it.isApk() }
        "Other types" -> allFiles.filter { it.isOther() }
        else -> allFiles
    }.run {
        // The largest threshold, 1024 * 1024 * 1024 = 1073741824, still fits in Int.
        return@run when (sizeFilter) {
            "10 MB" -> filter { it.size > 10 * 1024 * 1024 }
            "50 MB" -> filter { it.size > 50 * 1024 * 1024 }
            "100 MB" -> filter { it.size > 100 * 1024 * 1024 }
            "500 MB" -> filter { it.size > 500 * 1024 * 1024 }
            "1 GB" -> filter { it.size > 1024 * 1024 * 1024 }
            else -> this
        }
    }.run {
        // Keeps the entries for which TimeUtils.isOlderThanDays returns true for the file's time
        // and the label's day count.
        return@run when (timeFilter) {
            "All time" -> this
            "1 week" -> filter {
                TimeUtils.isOlderThanDays(
                    it.time,
                    7
                )
            }

            "1 month" -> filter {
                TimeUtils.isOlderThanDays(
                    it.time,
                    30
                )
            }

            "3 months" -> filter {
                TimeUtils.isOlderThanDays(
                    it.time,
                    90
                )
            }

            "6 months" -> filter {
                TimeUtils.isOlderThanDays(
                    it.time,
                    180
                )
            }

            "1 year" -> filter {
                TimeUtils.isOlderThanDays(
                    it.time,
                    365
                )
            }

            else -> this
        }
    }

    // allFiles itself is left unchanged here.
    adapter.updateList(fileList)
}

private fun onBackClick(view: View?) {
    onBackPressedDispatcher.onBackPressed()
}

private fun showFilterPopup(anchor: View, type: Int, filters: List<Filter>) {
    val popupView = layoutInflater.inflate(LayoutIds.POPUP_FILTER_LIST, null)

    val location = IntArray(2)
    // Height runs from the bottom of llFilter to the screen bottom plus a dimension offset. For
    // example, heightPixels 2000 with the bar ending at y 400 gives 1600 plus that offset.
    binding.llFilter.getLocationOnScreen(location)
    val y = location[1] + binding.llFilter.height

    val screenHeight = resources.displayMetrics.heightPixels
    val popupHeight =
        screenHeight - y + resources.getDimensionPixelSize(DimenIds.FILTER_POPUP_OFFSET)

    //创建 PopupWindow
    val popupWindow = PopupWindow(
        popupView,
        anchor.width,
        popupHeight,
        true
    )

    // The constructor makes the popup focusable; with a transparent background and outside touches
    // on, a tap outside closes it.
    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    popupWindow.isOutsideTouchable = true
    popupWindow.isTouchable = true

    val popupBinding = RecyclerListBinding.bind(popupView)

    // emptyText serves as a header: hidden for types, and a caption for size and time.
    if (type == 0) {
        popupBinding.emptyText.visibility = View.GONE
    }
    if (type == 1) {
        popupBinding.emptyText.text = "Large than"
    }
    if (type == 2) {
        popupBinding.emptyText.text = "Earlier than"
    }

    //适配器
    val adapter = object : RecyclerView.Adapter<FileViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FileViewHolder {
            return FileViewHolder(
                DisplayUtils.inflateView(LayoutIds.ITEM_FILTER, parent, false)
            )
        }

        override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
            val itemBinding = ItemFilterBinding.bind(holder.itemView)
            val context = holder.itemView.context
            val model = filters[position]

            itemBinding.tvName.text = model.keyName
            if (model.isSelect) {
                itemBinding.tvName.setTextColor(ContextCompat.getColor(context, ColorIds.COLOR_SELECTED))
                itemBinding.ivCheck.visibility = View.VISIBLE
            } else {
                itemBinding.tvName.setTextColor(ContextCompat.getColor(context, ColorIds.COLOR_UNSELECTED))
                itemBinding.ivCheck.visibility = View.INVISIBLE
            }

            // filters is the shared field list, so the selection survives between openings.
            // Tapping the selected row does nothing; otherwise the mark moves and the popup
            // closes, so no rebind is needed.
            itemBinding.root.setOnClickListener {
                val select = filters.find { it.isSelect }
                if (model == select) {
                    return@setOnClickListener
                }
                model.isSelect = true
                select?.isSelect = false
                applyFilterFromPopup(type, model.keyName)
                popupWindow.dismiss()
            }
        }

        override fun getItemCount(): Int {
            return filters.size
        }
    }

    popupBinding.recyclerView.adapter = adapter
    // Taps on the root outside the rows close the popup without changing a filter.
    popupBinding.root.setOnClickListener {
        dismissPopup(
            popup = popupWindow,
            view = it
        )
    }

    popupWindow.showAsDropDown(anchor)
}

/**
 * keyName is both the row text and the value matched in applyFilter; the popup flips isSelect in
 * place.
 */
data class Filter(
    val keyName: String,
    var isSelect: Boolean
)

override fun isAdEnabled(): Boolean {
    return adEnabled
}

override fun onDestroy() {
    super.onDestroy()
}

}
