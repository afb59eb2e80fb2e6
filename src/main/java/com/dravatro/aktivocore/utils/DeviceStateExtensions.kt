package com.dravatro.aktivocore.utils

import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager

/**
 * Power state of the device, reported with the device details.
 */

/** Current battery level in percent. */
fun Context.getBatteryPercentage(): Int =
    (getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

/** Whether the app is exempt from battery optimization. */
fun Context.isBatteryOptimizationIgnored(): Boolean =
    (getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)

/** Whether the user restricted the app's background work (API 28+; false before). */
fun Context.isBackgroundRestricted(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isBackgroundRestricted

/** Whether battery saver is on. */
fun Context.isBatterySaverOn(): Boolean =
    (getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
