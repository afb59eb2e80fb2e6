/*
 * Holds one scored result with biological age, body mass index, obesity type, total score and
 * creation time, each nullable so absent JSON keys parse as null.
 */
package com.weldalia.elrotra.model.ehr

import com.google.gson.annotations.SerializedName

data class GarraNorItemData(
    @SerializedName("biologicalAge")
    val biologicalAge: Int?,
    @SerializedName("bodyMassIndex")
    val bodyMassIndex: Double?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("obesityType")
    val obesityType: String?,
    @SerializedName("totalScore")
    val totalScore: Int?
)
