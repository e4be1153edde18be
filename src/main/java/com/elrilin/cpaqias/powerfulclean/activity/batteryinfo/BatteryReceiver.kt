package com.elrilin.cpaqias.powerfulclean.activity.batteryinfo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/**
 * Keeps the last ACTION_BATTERY_CHANGED readings in its companion fields, where
 * BatteryInfoActivity reads them, then runs onChange.
 */
class BatteryReceiver(private val onChange: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        batteryVoltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        batteryTechnology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: ""
        batteryCapacity = readCapacity(context)
        onChange()
    }

    /**
     * The design capacity in mAh from the system power profile; 0 when the device gives none.
     */
    private fun readCapacity(context: Context): Double = try {
        val profile = Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java).newInstance(context)
        profile.javaClass.getMethod("getBatteryCapacity").invoke(profile) as Double
    } catch (e: Exception) {
        0.0
    }

    companion object {
        /** Charge level, out of batteryScale. */
        var batteryLevel = 0
        var batteryScale = 100
        /** Tenths of a degree Celsius. */
        var batteryTemperature = 0
        /** Millivolts. */
        var batteryVoltage = 0
        var batteryTechnology = ""
        /** mAh. */
        var batteryCapacity = 0.0
    }
}
