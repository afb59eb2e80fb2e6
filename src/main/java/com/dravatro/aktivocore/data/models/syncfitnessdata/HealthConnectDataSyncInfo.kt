/*
 * Pairs a data-kind enum with a sync date range, defaulting to UNKNOWN and empty date strings.
 */
package com.dravatro.aktivocore.data.models.syncfitnessdata

import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.HealthConnectDataEnum

data class HealthConnectDataSyncInfo(
    var healthConnectDataEnum: HealthConnectDataEnum = HealthConnectDataEnum.UNKNOWN,
    var hcSyncDateRange: HealthConnectSyncDateRange = HealthConnectSyncDateRange()
){
    /**
     * Unlike GFitSyncDateRange, the dates are var and can be changed in place, and every holder of
     * the same instance sees the change.
     */
    data class HealthConnectSyncDateRange(
        var startDate: String = "",
        var endDate: String = ""
    )
}
