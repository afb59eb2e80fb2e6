package com.dravatro.aktivocore.wrappers

import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedSteps
import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedStepsPerMinute
import com.dravatro.aktivocore.network.ResultData
import java.time.Instant

/**
 * Extracts data from Health Connect SDK.
 */
interface HealthConnectStepsApiWrapper {
    /**
     * Reads aggregated step data grouped by hour from the health connect sdk.
     * @param startTime Start time needed to read the data from.
     * @param endTime End time needed to read the data from.
     * @return Aggregated daily steps data.
     */
    suspend fun readAggregatedStepsByTimeRange(
        startTime: Instant, endTime: Instant
    ): ResultData<List<HealthConnectAggregatedSteps>>

    /**
     * Reads aggregated step data grouped by one minute intervals from the health connect sdk.
     * @param startTime Start time needed to read the data from.
     * @param endTime End time needed to read the data from.
     * @return Aggregated daily steps data grouped by one minute intervals.
     */
    suspend fun readAggregatedStepsPerMinuteByTimeRange(
        startTime: Instant,
        endTime: Instant
    ): ResultData<List<HealthConnectAggregatedStepsPerMinute>>
}
