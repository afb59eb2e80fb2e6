/*
 * Immutable value pairing daily step records with the current time, timezone, sync source, device
 * and user ids.
 */
package com.dravatro.aktivocore.data.models.forms

import com.dravatro.aktivocore.data.models.sync.DailyStep

data class UpdateDailyStepsDataForm(
    val dailySteps: List<DailyStep>,
    val currentTime: String,
    val timezone: String,
    val syncSource: String,
    val userDeviceId: String,
    val userId: String
)
