/*
 * Lists the installed apps that can be uninstalled and lets the user remove them one at a time.
 * initViews creates the adapter, whose item callback starts the system delete screen for that
 * package. The package list is built on the IO dispatcher, turned into AppUninstallBean items, and
 * handed to the adapter on Main, where the progress view is hidden and a banner may be shown. When
 * the delete screen returns, the package is queried again, and its row is dropped only if the
 * package is really gone. Back and taps on the body both go through a leave-confirm dialog and an
 * interstitial ad before the page closes.
 */
package com.elrilin.cpaqias.powerfulclean.activity.manager

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.binding.ListLoadingBinding
import app.util.StatusBarHelper
import com.elrilin.cpaqias.powerfulclean.bean.AppUninstallBean
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import adapters.AppAdapter
import base.BaseActivity
import state.AppState

class AppPageActivity : BaseActivity() {
    override val binding by lazy { ListLoadingBinding.inflate(layoutInflater) }

    private lateinit var adapter: AppAdapter

    override fun initListeners() {
        binding.body.setOnClickListener {
            // Sends the tap through the back dispatcher so that it reaches the same confirm-dialog
            // callback as a real Back press.
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback {
            DialogHelper.showLeaveConfirmDialog(this@AppPageActivity, "App Manager", 0) {
                // The page closes only after the user confirms and the ad flow calls back.
                AdManager.showInterstitialAd(this@AppPageActivity, true) { finishPage() }
            }
        }
    }

    override fun initViews() {
        StatusBarHelper.setStatusBarLightMode(this, true)
        // The adapter must exist before loadInstalledApps, because that coroutine later calls
        // setItems on it.
        adapter = AppAdapter { pkg -> requestUninstall(pkg) }
        binding.list.adapter = adapter
        loadInstalledApps()
    }

    private fun loadInstalledApps() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Loading icons and labels is package-manager work, and it runs here on the IO thread
            // along with the filtering.
            val apps = packageManager.getInstalledPackages(0)
                .filter { isUninstallable(this@AppPageActivity, it) }
                .map {
                    val icon = it.applicationInfo.loadIcon(packageManager)
                    val name = it.applicationInfo.loadLabel(packageManager).toString()
                    val packageName = it.applicationInfo.packageName
                    AppUninstallBean(icon, name, packageName)
                }

            // Views and the adapter may be touched only on the main thread, so this inner launch
            // switches back to it.
            launch(Dispatchers.Main) {
                binding.progress.visibility = View.GONE
                adapter.setItems(apps)

                // With more than 6 apps the banner always shows. Otherwise it shows only when
                // AppState.isAdAlwaysOn() allows it.
                if (apps.size > 6) {
                    AdManager.showBanner(this@AppPageActivity, binding.flAd, 0)
                } else {
                    if(AppState.isAdAlwaysOn()){
                        AdManager.showBanner(this@AppPageActivity, binding.flAd, 0)
                    }
                }
            }
        }
    }

    // Excludes this app and, when asked, system apps
    private fun isUninstallable(
        context: Context,
        info: PackageInfo,
        checkSystemApp: Boolean = true
    ): Boolean {
        // The system flag is a bit, so any app with FLAG_SYSTEM set gives a nonzero result and is
        // excluded.
        return if (checkSystemApp) {
            (info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                    info.applicationInfo.packageName != context.packageName
        } else {
            info.applicationInfo.packageName != context.packageName
        }
    }

    private fun isPackageInstalled(
        context: Context,
        packageName: String,
        onError: (() -> Unit)? = null
    ): Boolean {
        return try {
            // getPackageInfo throws when the package is absent, and any exception here counts as
            // not installed.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            onError?.invoke()
            false
        }
    }

    private fun requestUninstall(packageName: String) {
        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
        // Once the delete screen returns, its result is passed on together with the package name.
        permissionLauncher.launchIntent(intent) { result ->
            onUninstallResult(packageName, result)
        }
    }

    private fun onUninstallResult(packageName: String, result: ActivityResult) {
        // The result code is ignored and the package is queried instead, so a cancelled uninstall
        // leaves the row in place.
        if (!isPackageInstalled(this, packageName)) {
            adapter.removePackage(packageName)
        }
    }
}
