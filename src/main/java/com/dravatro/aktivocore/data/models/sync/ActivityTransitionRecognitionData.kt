/*
 * Carries one activity transition record as four plain strings, including its timezone.
 */
package com.dravatro.aktivocore.data.models.sync

data class ActivityTransitionRecognitionData(
    val type: String,
    val transitionType: String,
    val date: String,
    val timezone: String,
)
