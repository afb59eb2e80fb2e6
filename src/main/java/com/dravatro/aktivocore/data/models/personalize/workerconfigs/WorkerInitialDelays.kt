/*
 * Each default is written as a multiple of 60: default is 1800, sleepZone 600, syncAlarmInterval
 * 14400 and flexiInterval 300.
 */
package com.dravatro.aktivocore.data.models.personalize.workerconfigs

data class WorkerInitialDelays(
    var default: Int = 30 * 60, // 30mins
    var sleepZone: Int = 10 * 60, // 10mins
    var syncAlarmInterval: Int = 4 * 60 * 60, // 4hours
    var flexiInterval: Int = 5 * 60 // 5mins
)
