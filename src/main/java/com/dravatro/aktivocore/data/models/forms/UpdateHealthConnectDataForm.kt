/*
 * Bundles one batch of synced health records (exercise, per-minute and daily steps, sleep,
 * calories, device steps) with its time window, current time, time zone, source and owner
 * identifiers.
 */
package com.dravatro.aktivocore.data.models.forms

import com.dravatro.aktivocore.data.models.devicesteps.DeviceSteps
import com.dravatro.aktivocore.data.models.sync.ActiveBurnedCalories
import com.dravatro.aktivocore.data.models.sync.DailyStep
import com.dravatro.aktivocore.data.models.sync.Exercise
import com.dravatro.aktivocore.data.models.sync.Sleep
import com.dravatro.aktivocore.data.models.sync.StepPerMinute
import com.dravatro.aktivocore.data.models.sync.TotalBurnedCalories

/**
 * As a data class it compares by value; it checks nothing, so times and identifiers stay unchecked
 * strings.
 */
data class UpdateHealthConnectDataForm(
    val activities : List<Exercise>,
    val steps : List<StepPerMinute>,
    val dailySteps : List<DailyStep>,
    val sleeps : List<Sleep>,
    val activeBurnedCalories : List<ActiveBurnedCalories>,
    val totalBurnedCalories : List<TotalBurnedCalories>,
    val deviceSteps : List<DeviceSteps>,
    val startTime : String,
    val endTime : String,
    val currTime : String,
    val timeZone : String,
    val src : String,
    val userDeviceId : String,
    val userId : String
)
