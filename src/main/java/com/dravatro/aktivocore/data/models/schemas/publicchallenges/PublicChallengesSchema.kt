package com.dravatro.aktivocore.data.models.schemas.publicchallenges

import com.google.gson.annotations.SerializedName

/**
 * A public challenge as listed for guests and members.
 */
data class PublicChallengesSchema(
    @SerializedName("_id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("challengeType") val challengeType: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("isEnrolled") val isEnrolled: Boolean?,
    @SerializedName("numberOfParticipants") val numberOfParticipants: Int?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("days") val days: Int?,
    @SerializedName("scoredBy") val scoredBy: String?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("target") val target: String?,
)
