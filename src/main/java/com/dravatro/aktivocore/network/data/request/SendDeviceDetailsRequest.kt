/*
 * Describes a device's hardware, software and power state, to be sent with its id; Gson
 * @SerializedName annotations map Kotlin property names to the wire keys, so batteryDetails is
 * written as powerDetails.
 */
package com.dravatro.aktivocore.network.data.request

import com.google.gson.annotations.SerializedName

data class SendDeviceDetailsRequest(
    val deviceId: String,
    val deviceDetails: Device,
    @SerializedName("powerDetails")
    val batteryDetails: Battery
) {
    data class Device(
        @SerializedName("deviceModel")
        val model: String,

        @SerializedName("deviceOs")
        val os: String,

        @SerializedName("deviceManufacturer")
        val manufacturer: String,

        val sdkVersion: String,

        @SerializedName("deviceType")
        val type: String,

        @SerializedName("deviceName")
        val name: String,

        val clientAppVersion: String
    )

    data class Battery(
        val batteryPercentage: Int,
        val isBatteryOptimizationIgnored: Boolean,
        val isBackgroundRestricted: Boolean,
        val isBatterySaverOn: Boolean
    )
}
