/*
 * Declares the sleep reading interface, which returns raw Health Connect sleep sessions within a
 * time range wrapped in ResultData.
 */
package com.dravatro.aktivocore.wrappers

import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectRawSleepSession
import com.dravatro.aktivocore.network.ResultData
import java.time.Instant

internal interface HealthConnectSleepApiWrapper {
    /**
     * Failures come back as ResultData rather than as thrown exceptions.
     */
    suspend fun readSleepSessionsByTimeRange(
        startTime: Instant,
        endTime: Instant
    ): ResultData<List<HealthConnectRawSleepSession>>
}
