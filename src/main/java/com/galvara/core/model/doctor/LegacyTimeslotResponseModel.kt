/*
 * Gson wrapper for a list of timeslots under the "data" key, and data is null when that key is
 * absent.
 */
package com.galvara.core.model.doctor

import com.google.gson.annotations.SerializedName

data class LegacyTimeslotResponseModel(
    @SerializedName("data")
    val data: List<LegacyTimeslot>?,
)
