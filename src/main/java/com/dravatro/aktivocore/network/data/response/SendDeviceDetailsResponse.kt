/*
 * Models the reply to sending device details: a nullable Data wrapper holding member and device
 * ids, timestamps and nested DeviceDetails and PowerDetails blocks, with every field nullable so
 * absent values become null.
 */
package com.dravatro.aktivocore.network.data.response

data class SendDeviceDetailsResponse (
    val data:Data?
) {
    data class Data(
        val memberId: String?,
        val deviceId: String?,
        val deviceDetails:DeviceDetails?,
        val powerDetails:PowerDetails?,
        val createdAt: String?,
        val updatedAt: String?
    )

    data class DeviceDetails(
        val deviceModel: String?,
        val deviceOs: String?,
        val deviceManufacturer: String?,
        val sdkVersion: String?,
        val deviceType: String?,
        val deviceName: String?,
        val clientAppVersion: String?
    )

    /**
     * Battery percentage is an Int with no range check here, and each flag stays null when absent.
     */
    data class PowerDetails(
        val batteryPercentage: Int?,
        val isBatteryOptimizationIgnored: Boolean?,
        val isBackgroundRestricted: Boolean?,
        val isBatterySaverOn: Boolean?
    )
}
