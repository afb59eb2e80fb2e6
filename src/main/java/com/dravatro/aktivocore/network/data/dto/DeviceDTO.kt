/*
 * Describes one device in the same Gson form, mapping short keys like "manfact" and "fwVer" to
 * full names. Nullable properties may be absent; since Gson builds the object without running the
 * constructor, a missing key can still leave a non-null String null.
 */
package com.dravatro.aktivocore.network.data.dto

import com.google.gson.annotations.SerializedName

data class DeviceDTO(
    @SerializedName("dId")
    val dId: Int,
    @SerializedName("model")
    val model: String,
    @SerializedName("manfact")
    val manufacturer: String,
    @SerializedName("t")
    val type: String?,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceSubId")
    val deviceSubId: String?,
    @SerializedName("fwVer")
    val firmwareVersion: String?,
    @SerializedName("swVer")
    val softwareVersion: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("udid")
    val udid: String?,
    @SerializedName("hwVer")
    val hardwareVersion: String,
    @SerializedName("locId")
    val locationId: String?
)
