/*
 * Parcelable timeslot read by Gson, which maps slotID, slotStartTime and slotEndTime onto these
 * nullable fields, so any key missing from the JSON leaves its field null.
 */
package com.galvara.core.model.doctor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegacyTimeslot(
    @SerializedName("slotID")
    var id: Int? = null,
    @SerializedName("slotStartTime")
    var slotStartTime: String? = null,
    @SerializedName("slotEndTime")
    var slotEndTime: String? = null,
) : Parcelable
