/*
 * Lists installed packages and shows the share of available memory. initViews starts a background
 * load that fills appList from the package manager. Back on the main thread, the load hides the
 * progress bar and attaches AppListAdapter, which reads appList directly. Memory figures come from
 * DeviceInfo and go into the text views and the progress bar. Both the button and back lead to
 * finishPage. The back path first shows DialogHelper.showRamWarningDialog with usagePercent, and
 * when canClean is true it goes through showInterstitialAd.
 */
package com.elrilin.cpaqias.powerfulclean.activity.process

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import base.BaseActivity
import app.binding.ProgressListBinding
import app.common.DisplayUtils
import ids.LayoutIds
import ids.ResourceIds
import app.util.DeviceInfo
import com.elrilin.cpaqias.powerfulclean.bean.AppUninstallBean
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 后台进程页：显示内存占用和已安装应用列表，点击条目打开应用详情设置。
 */
class ProcessPageActivity : BaseActivity() {
    override val binding by lazy { ProgressListBinding.inflate(layoutInflater) }
    /**
     * Shared by the loader and the adapter. It is cleared and refilled on an IO thread, and the
     * adapter is attached only after the refill loop ends.
     */
    private val appList = ArrayList<AppUninstallBean>()
    private val adapterLazy by lazy { AppListAdapter() }
    private val enabled = true
    /**
     * Truncated percentage of available memory. It is the progress bar value and is passed to the
     * RAM warning dialog on back.
     */
    private var usagePercent = 0


    private fun loadInstalledApps() {
        lifecycleScope.launch(Dispatchers.IO) {
            val pm = packageManager
            val installedApps = pm.getInstalledPackages(0)
            appList.clear()
            for (packageInfo in installedApps) {

                // Skipped packages never reach appList, so they get no row.
                if (!shouldListApp(packageInfo)) continue


                val appInfo = packageInfo.applicationInfo
                appList.add(AppUninstallBean(appInfo.loadIcon(pm), appInfo.loadLabel(pm).toString(), appInfo.packageName))
            }

            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
                binding.recyclerView.layoutManager = LinearLayoutManager(this@ProcessPageActivity)
                binding.recyclerView.adapter = adapterLazy
            }
        }
    }


    private fun shouldListApp(info: PackageInfo): Boolean {
        val appInfo = info.applicationInfo

        val isSystemApp = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0

        // Keeps every system app and every other app. The only package dropped is this app itself,
        // and only when it lacks FLAG_SYSTEM.
        return isSystemApp || appInfo.packageName != packageName
    }

    private fun updateMemoryUsage() {
        val availMemory = DeviceInfo.getMemoryInfo().availMem
        val totalMemory = DeviceInfo.getMemoryInfo().totalMem
        // This is available memory over total, not used memory. With 2 GB available of 8 GB, usage
        // is 25.0, the label reads "25.0 %" and usagePercent is 25. A value such as 25.9 truncates
        // to 25.
        val usage = availMemory * 100f / totalMemory
        usagePercent = usage.toInt()

        // 更新UI
        binding.txtRecommend.text = String.format("%.1f %%", usage)
        binding.working.progress = usagePercent
        binding.emptyTextView.text = "${DisplayUtils.formatSize(availMemory)}/${DisplayUtils.formatSize(totalMemory)}"
    }

    override fun initListeners() {
        binding.clearLog.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.btnBackup.setOnClickListener {
            //根据设置中的配置来判断是否需要弹出广告


            if (AdManager.isGotItplayAdEnabled()){
                //弹出广告，结束后执行finishPage方法
                AdManager.showInterstitialAd(this@ProcessPageActivity, true, {
                    finishPage()
                })
            }else{
                finishPage()
            }

        }

        // Registered with this activity as lifecycle owner. It replaces the default back behaviour
        // with the RAM warning dialog, so back does not close the screen directly.
        onBackPressedDispatcher.addCallback(this) {
            // usagePercent is the value last set during initViews.
            DialogHelper.showRamWarningDialog(this@ProcessPageActivity, usagePercent) { canClean ->

                if (canClean == true) {
                    AdManager.showInterstitialAd(this@ProcessPageActivity, true, {
                        finishPage()
                    })

                } else {
                    finishPage()
                }
            }


        }
    }

    override fun initViews() {
        loadInstalledApps()

        updateMemoryUsage()

        // Repeats the calculation from updateMemoryUsage with fresh readings, so the figures left
        // on screen come from this second read.
        val usage = DeviceInfo.getMemoryInfo().availMem * 100f / DeviceInfo.getMemoryInfo().totalMem
        usagePercent = usage.toInt()

        binding.txtRecommend.text = String.format("%.1f %%", usage)
        binding.working.progress = usagePercent
        binding.emptyTextView.text =
            "${DisplayUtils.formatSize(DeviceInfo.getMemoryInfo().availMem)}/${DisplayUtils.formatSize(DeviceInfo.getMemoryInfo().totalMem)}"
    }

    override fun isEnabled(): Boolean? {
        return enabled
    }

    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looks up the icon and name views once per holder, so binding only sets their content.
         */
        val iconView = itemView.findViewById<ImageView>(ResourceIds.appIcon)
        val labelView = itemView.findViewById<TextView>(ResourceIds.appName)


    }

    inner class AppListAdapter : RecyclerView.Adapter<AppViewHolder>() {
        override fun onBindViewHolder(holder: ProcessPageActivity.AppViewHolder, position: Int) {
            holder.iconView.setImageDrawable(appList[position].icon)
            holder.labelView.text = appList[position].name
            // Each click opens the system app details screen for the package at the bound position
            // through a package: URI.
            holder.itemView.setOnClickListener {
                  startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + appList[position].packageName)
                    )
                )
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ProcessPageActivity.AppViewHolder {
            val view = LayoutInflater.from(this@ProcessPageActivity)
                .inflate(LayoutIds.appItem, parent, false)
            return AppViewHolder(view)
        }

        override fun getItemCount(): Int {
            return appList.size
        }

    }

}
