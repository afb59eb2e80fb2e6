/*
 * Records the start and end times of one user's device steps sync, as strings.
 */
package com.dravatro.aktivocore.data.models.devicesteps

data class DeviceStepsSyncTime(
    val userId: String,
    val deviceStepsSyncStartTime: String,
    val deviceStepsSyncEndTime: String
)
