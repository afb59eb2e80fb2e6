/*
 * Holds four mutable boolean switches, and only recordingApi starts enabled by default.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

data class DataSyncConfigs(
    var recordingApi: Boolean = true,
    var sensorApi: Boolean = false,
    var gFit: Boolean= false,
    var healthConnect: Boolean= false
)
