package com.elrilin.cpaqias.powerfulclean.activity.splash

import ads.AdManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LottieRecyclerBinding
import app.binding.SplashPrivacyBinding
import app.common.PrivacySettings
import base.BaseActivity
import com.elrilin.cpaqias.powerfulclean.MyApplication
import com.elrilin.cpaqias.powerfulclean.activity.MainActivity
import com.elrilin.cpaqias.powerfulclean.activity.batteryinfo.BaloadActivity
import com.elrilin.cpaqias.powerfulclean.activity.junk.SkActivity
import com.elrilin.cpaqias.powerfulclean.activity.manager.AppMActivity
import com.elrilin.cpaqias.powerfulclean.activity.screenshot.JieTuloadActivity
import com.elrilin.cpaqias.powerfulclean.activity.similar.ChongfuLoadActivity
import com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WAppLoadActivity
import deviceinfo.DeviceInfoAdapter

/**
 * The launcher. The first launch asks for privacy consent; then the device check list runs, the
 * app-open ad shows and the main screen opens (with the tool a notification's "actionId" names on
 * top). A return from the background ("isHotLaunch") only shows the ad and goes back.
 */
class AppStartActivity : BaseActivity(), PrivacyPolicyHolder.PrivacyListener {

    override val binding by lazy { LottieRecyclerBinding.inflate(layoutInflater) }

    private val isHotLaunch by lazy { intent.getBooleanExtra("isHotLaunch", false) }

    override fun initViews() {
        when {
            isHotLaunch -> showOpenAd()
            PrivacySettings.isPrivacyAgreed() -> {
                // Services start once per process: activityState moves off 0 only through the
                // lifecycle callbacks that initServices registers.
                (application as MyApplication).initServices(MyApplication.activityState != 0)
                startDeviceCheck()
            }
            else -> {
                binding.frameLayout.visibility = View.VISIBLE
                PrivacyPolicyHolder(SplashPrivacyBinding.inflate(layoutInflater, binding.frameLayout, true), this, this)
            }
        }
    }

    override fun onPrivacyAgreed() {
        binding.frameLayout.visibility = View.GONE
        startDeviceCheck()
    }

    private fun startDeviceCheck() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = DeviceInfoAdapter(
            itemFinish = { name, _ -> binding.subtitleText.text = name },
            finish = { showOpenAd() },
            itemStart = { name, _ -> binding.subtitleText.text = name },
        )
    }

    private fun showOpenAd() {
        AdManager.showAppOpenAd(this, null) { next() }
    }

    private fun next() {
        if (!isHotLaunch) {
            startActivity(Intent(this, MainActivity::class.java))
            toolOf(intent.getIntExtra("actionId", 0))?.let { startActivity(Intent(this, it)) }
        }
        finish()
    }

    /** The tool page of a notification's actionId (NotificationHelper and TipProvider codes). */
    private fun toolOf(actionId: Int): Class<*>? = when (actionId) {
        11001 -> SkActivity::class.java
        12005 -> WAppLoadActivity::class.java
        12006, 12008 -> AppMActivity::class.java
        12007, 12009 -> BaloadActivity::class.java
        12000 -> JieTuloadActivity::class.java
        12010 -> ChongfuLoadActivity::class.java
        else -> null
    }
}
