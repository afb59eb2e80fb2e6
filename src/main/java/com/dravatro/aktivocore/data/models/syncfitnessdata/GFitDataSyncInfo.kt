/*
 * Pairs a data-kind enum with a sync date range, defaulting to UNKNOWN and empty date strings.
 */
package com.dravatro.aktivocore.data.models.syncfitnessdata

import com.dravatro.aktivocore.data.models.syncfitnessdata.enums.GFitDataEnum

data class GFitDataSyncInfo(
    var gFitDataEnum: GFitDataEnum = GFitDataEnum.UNKNOWN,
    var gFitSyncDateRange: GFitSyncDateRange = GFitSyncDateRange()
){
    /**
     * The dates are val and cannot be changed in place; change them with copy().
     */
    data class GFitSyncDateRange(
        val startDate: String = "",
        val endDate: String = ""
    )
}
