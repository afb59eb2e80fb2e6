/*
 * Plain holder pairing a member id with an updatedLocalAt value.
 */
package com.dravatro.aktivocore.data.models.personalize.feedback

data class FeedbackData(
    var memberId: String = "",
    var updatedLocalAt: Long = 0
)
