/*
 * Ties a two-page pager to two tab buttons: a click sets the page, and the page-change callback
 * marks the matching button selected, so swipes and clicks keep the same state. Back goes through
 * an exit confirmation instead of the default handling.
 */
package com.elrilin.cpaqias.powerfulclean.activity

import ads.AdManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerTabBinding
import app.home.HomeFragment
import app.home.ToolsFragment
import base.BaseActivity
import com.elrilin.cpaqias.powerfulclean.notification.StayNotificationService.Companion.start
import dialog.DialogHelper

/** The main screen: the home tab and the tools tab in a pager, switched by the two tab buttons. */
class MainActivity : BaseActivity() {

    /**
     * lazy defers inflation until BaseActivity.onCreate reads binding.root, which happens before
     * initListeners and initViews use it.
     */
    override val binding by lazy { PagerTabBinding.inflate(layoutInflater) }

    override fun initListeners() {
        binding.leftButton.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.rightButton.setOnClickListener { binding.viewPager.currentItem = 1 }
        // Back asks first when the back interstitial is on; otherwise it leaves at once.
        onBackPressedDispatcher.addCallback(this) {
            // Only a true result waits for the interstitial before finish; false or null finishes
            // at once.
            DialogHelper.showExitConfirm(this@MainActivity, false) { confirmed ->
                if (confirmed == true) AdManager.showInterstitialAd(this@MainActivity, false) { finish() } else finish()
            }
        }
    }

    override fun initViews() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            // Position 0 is HomeFragment and any other, here only 1, is ToolsFragment; these
            // indexes match the currentItem values the buttons set.
            override fun createFragment(position: Int): Fragment = if (position == 0) HomeFragment() else ToolsFragment()
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.leftButton.isSelected = position == 0
                binding.rightButton.isSelected = position == 1
            }
        })
        start()
    }
}
