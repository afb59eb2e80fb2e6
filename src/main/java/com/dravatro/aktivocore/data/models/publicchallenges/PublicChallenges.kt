/*
 * One public challenge held as read-only values: dates, type, scoring and target stay plain
 * strings, and each field defaults to empty, zero or false, so every constructor argument is
 * optional.
 */
package com.dravatro.aktivocore.data.models.publicchallenges

data class PublicChallenges(
    val id: String = "",
    val title: String = "",
    val challengeType: String = "",
    val description: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val isEnrolled: Boolean = false,
    val numberOfParticipants: Int = 0,
    val imageUrl: String = "",
    val days: Int = 0,
    val scoredBy: String = "",
    val categoryName: String = "",
    val target: String = ""
)
