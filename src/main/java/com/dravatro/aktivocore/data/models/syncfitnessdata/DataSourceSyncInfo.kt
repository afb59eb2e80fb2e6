/*
 * Bundles one user's per-source sync settings with a list of the sources that apply.
 */
package com.dravatro.aktivocore.data.models.syncfitnessdata

import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.SyncSourceEnum

/**
 * Every property has a default, so it can be built with no arguments; the source list starts
 * empty.
 */
data class DataSourceSyncInfo(
    var userId: String = "",
    var healthConnectDataSyncInfo: HealthConnectDataSyncInfo = HealthConnectDataSyncInfo(),
    var sensorDataSyncInfo: SensorDataSyncInfo = SensorDataSyncInfo(),
    var gFitDataSyncInfo: GFitDataSyncInfo = GFitDataSyncInfo(),
    var syncSourceEnum: ArrayList<SyncSourceEnum> = arrayListOf()
)
