/*
 * Declares two suspend reads of raw weight records from Health Connect, one by page size and sort
 * order and one bounded by start and end Instants, each returning a ResultData list.
 */
package com.dravatro.aktivocore.wrappers

import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectRawWeightData
import com.dravatro.aktivocore.network.ResultData
import java.time.Instant

interface HealthConnectWeightApiWrapper {

    suspend fun readWeightData(
        pageSize: Int, ascendingOrder: Boolean
    ):ResultData<List<HealthConnectRawWeightData>>

    suspend fun readWeightDataByTimeRange(
        startTime: Instant, endTime: Instant
    ): ResultData<List<HealthConnectRawWeightData>>
}
