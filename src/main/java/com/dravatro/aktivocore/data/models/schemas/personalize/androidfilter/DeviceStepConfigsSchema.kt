/*
 * Gson maps a JSON object into a nullable on/off flag and a nullable integer daySegment.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.androidfilter

import com.google.gson.annotations.SerializedName

data class DeviceStepConfigsSchema(
    @SerializedName("isDeviceStepsEnabled")
    val isDeviceStepsEnabled: Boolean?,
    @SerializedName("daySegment")
    val daySegment: Int?
)
