/*
 * Immutable value grouping a user's sensor activity and step lists with time, timezone, source and
 * device strings.
 */
package com.dravatro.aktivocore.data.models.forms

import com.dravatro.aktivocore.data.models.sync.SensorActivity
import com.dravatro.aktivocore.data.models.sync.SensorStep

/**
 * As a data class, equality compares both lists by content.
 */
data class UpdateAndroidSensorDataForm(
    val userId: String,
    val activities: List<SensorActivity>,
    val steps: List<SensorStep>,
    val currentTime: String,
    val timeZone: String,
    val src: String,
    val userDeviceId: String
)
