/*
 * Pairs a sensor data status with the date range it covers, and all fields have defaults, so an
 * instance can be built with no arguments.
 */
package com.dravatro.aktivocore.data.models.syncfitnessdata

import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.SensorDataEnum

data class SensorDataSyncInfo(
    var sensorDataEnum: SensorDataEnum = SensorDataEnum.UNKNOWN,
    var sensorSyncDateRange: SensorSyncDateRange = SensorSyncDateRange()
) {
    data class SensorSyncDateRange(
        var startDate: String = "",
        var endDate: String = ""
    )
}
