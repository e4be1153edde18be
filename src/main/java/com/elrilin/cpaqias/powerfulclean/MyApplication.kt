/*
 * Application class that exposes itself through a static context and keeps a persisted UUID and
 * first-run values. Through initServices it starts push, ads, referrer and data-upload work, and
 * it stores the advertising ID when privacy is agreed. A lifecycle callback counts started
 * activities. When the app returns to the foreground more than 1.5 seconds after the last pause,
 * the callback may open the splash activity as a hot launch from the top of the stack.
 */
package com.elrilin.cpaqias.powerfulclean

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import ads.AdManager
import app.common.PrivacySettings
import app.notify.FcmUtil
import app.notify.ScreenStatusReceiver
import app.util.ActivityStack
import app.util.DataReporter
import app.util.InstallReferrerHelper
import app.util.PreferenceStore
import app.util.TimeUtils
import com.elrilin.cpaqias.powerfulclean.activity.splash.AppStartActivity
import com.facebook.FacebookSdk
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import state.AppState
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

open class MyApplication : Application() {

    private var lastPauseTime: Long = 0
    private var lastStartTime: Long = 0
    var uuid = ""
        private set

    override fun onCreate() {
        super.onCreate()
        context = this
        loadOrCreateUuid()
        // A stored value of 0 or less marks a first run; only then are the install time and the
        // push-topic minute recorded.
        if (PreferenceStore.getDefault().getLong("firstInstallTime", 0L) <= 0) {
            PreferenceStore.getDefault().putLong("firstInstallTime", System.currentTimeMillis())
            PreferenceStore.getDefault().putInt("current_minute", TimeUtils.currentMinute())
        }
    }

    private fun loadOrCreateUuid() {
        uuid = PreferenceStore.getDefault().getString("uuid", "")
        if (TextUtils.isEmpty(uuid)) {
            // A random UUID with the current millis appended, stored so that later launches reuse
            // the same value.
            uuid = UUID.randomUUID().toString() + System.currentTimeMillis()
            PreferenceStore.getDefault().putString("uuid", uuid)
        }
    }

    fun initServices(alreadyInitialized: Boolean = false) {
        // With alreadyInitialized true, the SDK setup and callback registration are skipped, and
        // only the advertising-ID step below can run.
        if (!alreadyInitialized) {
            //first init
            FacebookSdk.sdkInitialize(applicationContext) // Facebook SDK
            FcmUtil.init(this) // init fcm
            FcmUtil.subscribeTopic("com.cleaningtech.powerfulcleaner.star.platinum_push_${PreferenceStore.getDefault().getInt("current_minute")}")
            AdManager.initAds() // init ad function
            ScreenStatusReceiver.register(this)
            // Ads are initialized again once the referrer callback fires.
            InstallReferrerHelper.INSTANCE.requestReferrer { AdManager.initAds() }
            DataReporter.INSTANCE.uploadData()
            registerLifecycleCallbacks()
        }

        if (PrivacySettings.isPrivacyAgreed()) {
            MainScope().launch(Dispatchers.Main) {
                val gid = async(Dispatchers.IO) {
                    try {
                        // Runs on the IO dispatcher because the lookup blocks; any exception
                        // yields "unknown", and a null id becomes an empty string before it is
                        // stored.
                        AdvertisingIdClient.getAdvertisingIdInfo(context).id
                    } catch (e: Exception) {
                        "unknown"
                    }
                }.await() ?: ""
                PreferenceStore.getDefault().putString("gid", gid)
            }
        }
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            private var startedCount = 0
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // startedCount is 1 only when the first activity starts after all were stopped,
                // which marks a return to the foreground.
                startedCount++
                lastStartTime = System.currentTimeMillis()
                // back in foreground after a while: show the splash again unless an excluded page or an AppLovin ad is on top
                if (startedCount == 1 && exceededBackgroundTimeout()) {
                    val topActivity = ActivityStack.getInstance().peek()
                    // True when there is no top activity, or when no excluded page name appears,
                    // ignoring case, in the top activity's class name.
                    val notInExcludedPage = topActivity?.let { top ->
                        AppState.getExcludedPages().none { top.localClassName.contains(it, true) }
                    } ?: true

                    // This checks the activity being started, while the excluded-page test looks
                    // at the top of the stack.
                    val isAppLovinFullscreen = activity.localClassName.contains("AppLovinFullscreenActivity")

                    if ((notInExcludedPage && !isAppLovinFullscreen) && !appReady) {
                        if (topActivity != null) {
                            Intent(
                                topActivity,
                                AppStartActivity::class.java
                            ).apply {
                                putExtra("isHotLaunch", true)
                                putExtra("type", -1)
                            }.let {
                                topActivity.startActivity(it)
                            }
                        }
                    }
                }
                lastStartTime = 0
            }

            override fun onActivityResumed(activity: Activity) {
                activityState = 1
            }

            override fun onActivityPaused(activity: Activity) {
                activityState = 2
                lastPauseTime = System.currentTimeMillis()
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun exceededBackgroundTimeout(): Boolean {
        val time = 1500L
        // Example: a pause at 10,000 ms and a start at 12,000 ms give 2,000 > 1,500, so the result
        // is true.
        return lastStartTime - lastPauseTime > time
    }

    companion object {
        lateinit var context: MyApplication

        var appReady: Boolean = false
        @JvmField
        var activityState = 0
    }
}
