/*
 * The response nests as code, then "data" with a "supportedTrackers" array, each entry holding a
 * code, a type and a status string. Every level is nullable, so a missing array gives null rather
 * than an empty list.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.trackerConfig

import com.google.gson.annotations.SerializedName

/**
 * The "trackerConfig" section: which fitness trackers the company supports.
 */
data class TrackerConfigSchema(
    @SerializedName("code") val code: String?,
    @SerializedName("data") val trackerConfigDataSchema: TrackerConfigDataSchema?,
) {
    data class TrackerConfigDataSchema(
        @SerializedName("supportedTrackers") val supportedTrackersListSchema: ArrayList<SupportedTrackerSchema>?,
    )

    /**
     * status is a raw string; its values are neither listed nor checked here.
     */
    data class SupportedTrackerSchema(
        @SerializedName("code") val code: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("status") val status: String?,
    )
}
