package com.dravatro.aktivocore.wrappers

import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedTotalCaloriesBurned
import com.dravatro.aktivocore.network.ResultData
import java.time.Instant

/**
 * Extracts calories data from Health Connect SDK.
 */
interface HealthConnectTotalCaloriesBurnedApiWrapper {
    /**
     * Reads aggregated calories data grouped by hour from the health connect sdk.
     * @param startTime Start time needed to read the data from.
     * @param endTime End time needed to read the data from.
     * @return Aggregated calories data.
     */
    suspend fun readAggregatedCaloriesBurnedByTimeRange(
        startTime: Instant, endTime: Instant
    ): ResultData<List<HealthConnectAggregatedTotalCaloriesBurned>>
}
