/*
 * Implements HydrationApiRepository by forwarding each call unchanged to the injected
 * HydrationApiSource inside safeApiCall. The dispatcher is a constructor parameter rather than a
 * fixed Dispatchers.IO, so whoever builds the class picks the thread pool.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.schemas.hydration.WaterIntakeSchema
import com.dravatro.aktivocore.network.safeApiCall
import com.dravatro.aktivocore.network.sources.HydrationApiSource
import java.util.ArrayList
import kotlinx.coroutines.CoroutineDispatcher

internal class HydrationApiRepositoryImpl(private val hydrationApiSource: HydrationApiSource, private val ioDispatcher: CoroutineDispatcher) :
    HydrationApiRepository {

    /**
     * The return type is inferred from safeApiCall and must still match the type the interface
     * declares, or this override will not compile.
     */
    override suspend fun addWaterIntake(waterIntakeSchemaList: ArrayList<WaterIntakeSchema>) =
        safeApiCall(ioDispatcher) {
            hydrationApiSource.addWaterIntake(waterIntakeSchemaList)
        }

    override suspend fun getWaterIntakeHistory(limit: Int, skip: Int, startDate: String?, endDate: String?) =
        safeApiCall(ioDispatcher) {
            hydrationApiSource.getWaterIntakeHistory(limit, skip, startDate, endDate)
        }


    /**
     * Calls the source's getWaterIntakeRecommendations, whose name differs from the name of this
     * method.
     */
    override suspend fun getWaterRecommendations() =
        safeApiCall(ioDispatcher) {
            hydrationApiSource.getWaterIntakeRecommendations()
        }


}
