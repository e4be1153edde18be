/*
 * Closes a tool flow. initViews builds the header from the "from" and "clean_size" extras, stamps
 * the junk-clean time and fills the list from a ToolsAdapter whose taps reach openTool. openTool
 * turns a tool name into its page class, starts that page and finishes this activity, so the next
 * tool replaces this page instead of stacking on it. The back key goes through DialogHelper
 * instead of the default finish.
 */
package com.elrilin.cpaqias.powerfulclean.activity.jg

import ads.AdManager
import android.content.Intent
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerFrameBinding
import app.common.DisplayUtils
import app.res.LayoutIds
import app.util.PreferenceStore
import base.BaseActivity
import com.elrilin.cpaqias.powerfulclean.activity.batteryinfo.BaloadActivity
import com.elrilin.cpaqias.powerfulclean.activity.junk.SkActivity
import com.elrilin.cpaqias.powerfulclean.activity.largefile.LargeLottieActivity
import com.elrilin.cpaqias.powerfulclean.activity.manager.AppMActivity
import com.elrilin.cpaqias.powerfulclean.activity.process.ProcessLoadPageActivity
import com.elrilin.cpaqias.powerfulclean.activity.screenshot.JieTuloadActivity
import com.elrilin.cpaqias.powerfulclean.activity.similar.ChongfuLoadActivity
import com.elrilin.cpaqias.powerfulclean.activity.whatsapp.WAppLoadActivity
import dialog.DialogHelper
import tools.ToolsAdapter

/**
 * The result of the tool just used ("from", with "clean_size" in bytes when files were removed),
 * the other tools to try and a native ad card. Back returns to the main screen.
 */
class FinishActivity : BaseActivity() {

    override val binding by lazy { RecyclerFrameBinding.bind(layoutInflater.inflate(LayoutIds.activity_finish, null)) }

    /**
     * A missing extra becomes an empty string, which matches neither the junk-clean check nor any
     * name in openTool.
     */
    private val from by lazy { intent.getStringExtra("from") ?: "" }

    override fun initListeners() {
        onBackPressedDispatcher.addCallback(this) { DialogHelper.returnToMain(this@FinishActivity) }
    }

    override fun initViews() {
        // -1 marks an absent size. With from = "App Manager" and no extra, the header reads "App
        // Manager\nDone". A value of 0 or more shows a formatted size instead.
        val cleanSize = intent.getLongExtra("clean_size", -1)
        binding.txtTotalUsage.text = if (cleanSize >= 0) "$from\n${DisplayUtils.formatSize(cleanSize)} cleaned" else "$from\nDone"
        if (from == "Junk Cleaner") {
            PreferenceStore.getDefault().putLong("last_use_junk_cleaner", System.currentTimeMillis())
        }
        val adapter = ToolsAdapter { name -> openTool(name as String) }
        adapter.rotateRecentItem()
        // This runs after rotateRecentItem, so the rotation is applied before the tool just used
        // is taken out.
        adapter.removeByName(from)
        binding.rvAppUsage.layoutManager = LinearLayoutManager(this)
        binding.rvAppUsage.adapter = adapter
        AdManager.showBanner(this, binding.frameLayout, 0)
    }

    private fun openTool(name: String) {
        // A name that is not listed returns without starting anything, and this page stays open.
        val page = when (name) {
            "Junk Cleaner" -> SkActivity::class.java
            "WhatsAPP Cleaner" -> WAppLoadActivity::class.java
            "Large File Cleaner" -> LargeLottieActivity::class.java
            "App Process" -> ProcessLoadPageActivity::class.java
            "App Manager" -> AppMActivity::class.java
            "Battery Info" -> BaloadActivity::class.java
            "Similar Photos" -> ChongfuLoadActivity::class.java
            "Screenshot Cleaner" -> JieTuloadActivity::class.java
            else -> return
        }
        startActivity(Intent(this, page))
        // Finishing after the start drops this page from the back stack.
        finish()
    }
}
