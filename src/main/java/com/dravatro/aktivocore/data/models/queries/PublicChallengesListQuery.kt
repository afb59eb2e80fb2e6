/*
 * Holds a guest user id and an ended flag, both with defaults.
 */
package com.dravatro.aktivocore.data.models.queries

data class PublicChallengesListQuery(
    val guestUserId: String = "",
    val isEnded: Boolean = false
)
