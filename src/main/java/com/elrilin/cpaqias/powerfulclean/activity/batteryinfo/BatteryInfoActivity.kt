/*
 * Shows battery figures taken from BatteryReceiver's companion state, redrawn whenever the
 * receiver's callback runs. The receiver is registered for ACTION_BATTERY_CHANGED in initViews and
 * unregistered in onDestroy. Each refresh derives an estimated time and the remaining charge,
 * formats temperature and voltage, and starts a coroutine that shows a running average of the
 * current. Back asks for confirmation before showing an interstitial and calling finishPage, while
 * the action button opens FinishActivity.
 */
package com.elrilin.cpaqias.powerfulclean.activity.batteryinfo

import ads.AdManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.binding.DetailBinding
import app.util.StatusBarHelper
import com.elrilin.cpaqias.powerfulclean.MyApplication
import com.elrilin.cpaqias.powerfulclean.activity.jg.FinishActivity
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseActivity

class BatteryInfoActivity : BaseActivity() {

    override val shouldShowBanner: Boolean
        get() = true

    override val binding: DetailBinding by lazy { DetailBinding.inflate(layoutInflater) }

    private lateinit var batteryReceiver: BatteryReceiver

    override fun initListeners() {
        binding.bodyContainer.setOnClickListener { onBackClicked() }

        // On confirm, the ad is shown and finishPage runs in its callback.
        this.onBackPressedDispatcher.addCallback {
            DialogHelper.showLeaveConfirmDialog(
                this@BatteryInfoActivity,
                "Battery Info",
                0
            ) {
                AdManager.showInterstitialAd(this@BatteryInfoActivity, true) {
                    finishPage()
                }
            }
        }

        binding.actionButton.setOnClickListener { onFinishClicked() }
    }

    override fun initViews() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        // Pushes content below the transparent status bar by the bar's height.
        binding.root.setPadding(
            binding.root.paddingLeft,
            StatusBarHelper.getStatusBarHeight(),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        batteryReceiver = BatteryReceiver { refreshBatteryInfo() }
        registerBatteryReceiver()
    }

    private fun registerBatteryReceiver() {
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    private fun refreshBatteryInfo() {
        updateBatteryViews()
    }

    private fun updateBatteryViews() {
        val batteryInfo = BatteryReceiver

        // Charge fraction, for example level 50 over scale 100 gives 0.5; a zero scale gives
        // Infinity or NaN rather than an exception.
        val batteryPercentage = (batteryInfo.batteryLevel.toFloat() / batteryInfo.batteryScale)
        // Despite the names, the integer result is treated as minutes: capacity 4000 at 0.5 gives
        // 2000 / 4.5 = 444.4, so 444 minutes.
        val totalHours = batteryInfo.batteryCapacity * batteryPercentage / 4.5f
        val totalMinutes = totalHours.toInt()

        // 444 minutes is shown as 7 here and 24 below.
        binding.priceView.text = (totalMinutes / 60).toString()
        binding.discountView.text = (totalMinutes % 60).toString()

        // The temperature arrives in tenths of a degree, so 325 becomes 32.5 °C; the voltage is in
        // millivolts, so 3800 becomes 3.8 V.
        val tempC = batteryInfo.batteryTemperature / 10.0f
        binding.dateView.text = "${formatOneDecimal(tempC)} °C"
        binding.summaryView.text = "${formatOneDecimal(batteryInfo.batteryVoltage / 1000.0f)} V"
        binding.ratingView.text = batteryInfo.batteryTechnology

        binding.titleView.text = "${batteryInfo.batteryCapacity.toInt()} mAh"
        // Remaining charge, for example 4000 mAh at 0.5 shows 2000mAh.
        binding.captionView.text = "${(batteryInfo.batteryCapacity * batteryPercentage).toInt()}mAh"

        lifecycleScope.launch(Dispatchers.Main) {
            launch {
                val mBatteryManager =
                    MyApplication.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                var sumCurrent = 0f
                var count = 0
                // Shows the running average of the current, refreshed every second
                while (true) {
                    // CURRENT_NOW is in microamperes, so dividing by 1000 gives mA.
                    sumCurrent += mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) / 1000f
                    count++
                    binding.subtitleView.text = String.format("%.1f mA", sumCurrent / count.toFloat())
                    delay(1000)
                }
            }
        }
    }

    /**
     * String.format uses the default locale, so the decimal separator can be a comma.
     */
    private fun formatOneDecimal(value: Float): String = String.format("%.1f", value)

    private fun onBackClicked() {
        // Routing through the dispatcher makes this click show the same leave dialog as the back
        // button.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onFinishClicked() {
        startActivity(
            Intent(this@BatteryInfoActivity, FinishActivity::class.java).apply {
                putExtra("from", "Battery Info")
            }
        )
        // Finishing means that back from FinishActivity does not return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initViews; the lateinit receiver must have been set by
        // then.
        unregisterReceiver(batteryReceiver)
    }
}
