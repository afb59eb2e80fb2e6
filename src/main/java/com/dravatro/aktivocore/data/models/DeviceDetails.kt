/*
 * Holds a snapshot of one device: identity strings, OS, SDK and app versions, battery level, and
 * battery-optimization, background-restriction and battery-saver flags.
 */
package com.dravatro.aktivocore.data.models

data class DeviceDetails(
    val deviceId: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val deviceBrand: String,
    val deviceName: String,
    val deviceProduct: String,
    val deviceType: String,
    val deviceOs: String,
    val aktivoCoreSdkVersion: String,
    val appVersion: String,
    val batteryPercentage: Int,
    val isBatteryOptimizationIgnored: Boolean,
    val isBackgroundRestricted: Boolean,
    val isBatterySaverOn: Boolean,
)
