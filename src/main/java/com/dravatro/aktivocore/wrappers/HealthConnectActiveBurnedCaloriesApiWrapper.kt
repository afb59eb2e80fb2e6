/*
 * Declares a suspending read of aggregated active calories burned between two instants, returning
 * a list wrapped in ResultData.
 */
package com.dravatro.aktivocore.wrappers

import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectAggregatedActiveCaloriesBurned
import com.dravatro.aktivocore.network.ResultData
import java.time.Instant

internal interface HealthConnectActiveBurnedCaloriesApiWrapper {

    suspend fun readAggregatedCaloriesBurnedByTimeRange(
        startTime: Instant,
        endTime: Instant
    ): ResultData<List<HealthConnectAggregatedActiveCaloriesBurned>>

}
