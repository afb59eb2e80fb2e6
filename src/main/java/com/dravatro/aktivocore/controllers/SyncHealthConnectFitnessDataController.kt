package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.healthconnect.HealthConnectData
import com.dravatro.aktivocore.data.models.sync.GetChangesByTokenResult
import com.dravatro.aktivocore.data.models.sync.SyncInfo
import com.dravatro.aktivocore.network.ResultData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.time.Instant
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * Builds one HealthConnectData batch: an initial eight-day window when no changes token is stored,
 * otherwise an incremental window derived from the stored token.
 */
class SyncHealthConnectFitnessDataController {
    /**
     * Failures of the individual record queries are logged and turned into empty lists. The result
     * is an Error only when the change list or a replacement token cannot be obtained.
     */
    suspend fun fetchHealthConnectData(
        syncInfo: SyncInfo
    ): ResultData<HealthConnectData> = coroutineScope {
        val nextChangesTokenLocally: String = syncInfo.healthConnectNextChangesToken
        if (nextChangesTokenLocally.isEmpty()) {
            // No changes token stored yet: fetch the last seven days plus today and request a fresh token.
            val lastSevenDaysPlusTodayStartTime =
                ZonedDateTime.now().minusDays(7).with(LocalTime.MIN).toInstant()
            // Called at 14:00 local on day D, the window runs from 00:00 on D−7 to
            // 23:59:59.999999999 on D, which is eight calendar days.
            val lastSevenDaysPlusTodayEndTime = ZonedDateTime.now().with(LocalTime.MAX).toInstant()

            // Instant.toString yields ISO-8601 in UTC, so both bounds are sent as Z-suffixed
            // strings whatever the device zone.
            val rangeStart: String = lastSevenDaysPlusTodayStartTime.toString()
            val rangeEnd: String = lastSevenDaysPlusTodayEndTime.toString()

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - Fetching 7 days of health connect data. $rangeStart to $rangeEnd"
            )

            val deferredResults = listOf(
                async { lastSevenDaysPlusTodayDailySteps(rangeStart, rangeEnd) },
                async { lastSevenDaysPlusTodayStepsPerMinute(rangeStart, rangeEnd) },
                async { lastSevenDaysPlusTodayExerciseSessions(rangeStart, rangeEnd) },
                async { lastSevenDaysPlusTodaySleepSessions(rangeStart, rangeEnd) },
                async { lastSevenDaysPlusTodayActiveBurnedCalories(rangeStart, rangeEnd) },
                async { lastSevenDaysPlusTodayTotalBurnedCalories(rangeStart, rangeEnd) },
            )

            // The six queries run concurrently. If one throws instead of returning Error,
            // coroutineScope cancels the rest and the exception propagates.
            val results = deferredResults.awaitAll()

            // Only the first Error is logged; any later ones are still replaced by empty lists
            // below.
            val errorResult = results.firstOrNull { it is ResultData.Error }

            if (errorResult != null) {
                aktivoLogger.logE(
                    "SyncHealthConnectFitnessDataController",
                    "userId: $userId deviceId: $deviceId - Error fetching 7 days of health connect data: ${(errorResult as ResultData.Error).errorData.message}"
                )
            }

            val getNextChangesTokenResponse = healthConnectManagerController.getChangesToken()

            if (getNextChangesTokenResponse is ResultData.Error) {
                aktivoLogger.logE(
                    "SyncHealthConnectFitnessDataController",
                    "userId: $userId deviceId: $deviceId - Error getting next changes token: ${getNextChangesTokenResponse.errorData.message}"
                )
            }

            // Each index must match its position in deferredResults, so reordering one list means
            // reordering the other.
            val healthConnectData = HealthConnectData(
                dailySteps = (results[0] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                stepsPerMinute = (results[1] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                exercises = (results[2] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                sleeps = (results[3] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                activeBurnedCalories = (results[4] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                totalBurnedCalories = (results[5] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList(),
                startTime = lastSevenDaysPlusTodayStartTime,
                endTime = lastSevenDaysPlusTodayEndTime,
                nextChangesToken = (getNextChangesTokenResponse as ResultData.Success<String>).data,
            )

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - Fetched 7 days of health connect data." +
                        "\nDaily Steps: ${healthConnectData.dailySteps.size}" +
                        "\nSteps Per Minute: ${healthConnectData.stepsPerMinute.size}" +
                        "\nExercises: ${healthConnectData.exercises.size}" +
                        "\nSleeps: ${healthConnectData.sleeps.size}" +
                        "\nActive Burned Calories: ${healthConnectData.activeBurnedCalories.size}" +
                        "\nTotal Burned Calories: ${healthConnectData.totalBurnedCalories.size}" +
                        "\nNext Changes Token: ${healthConnectData.nextChangesToken}"
            )

            return@coroutineScope ResultData.Success(healthConnectData)
        } else {
            // Default start is today's local midnight. The rules below move it, and the seven-day
            // clamp at the end always wins.
            var startTime = ZonedDateTime.now().with(LocalTime.MIN).toInstant()

            val endTime = ZonedDateTime.now().with(LocalTime.MAX).toInstant()

            val getChangesByTokenResponse =
                healthConnectManagerController.getChangesByToken(nextChangesTokenLocally)

            if (getChangesByTokenResponse is ResultData.Error) {
                aktivoLogger.logE(
                    "SyncHealthConnectFitnessDataController",
                    "userId: $userId deviceId: $deviceId - Error getting changes by token: ${getChangesByTokenResponse.errorData.message}"
                )
                // No record data is read when the change list cannot be obtained.
                return@coroutineScope ResultData.Error(
                    errorData = getChangesByTokenResponse.errorData
                )
            }

            val getChangesByTokenResult: GetChangesByTokenResult =
                (getChangesByTokenResponse as ResultData.Success<GetChangesByTokenResult>).data

            val hasHealthConnectChanges = getChangesByTokenResult.earliestStartTime != null

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - Health Connect have changes: $hasHealthConnectChanges"
            )

            // Start from the earliest of the changed records, the current sensor sync start and the device steps sync start.
            if (hasHealthConnectChanges) {
                // With no sensor sync start, or a change earlier than it, the earliest change
                // becomes the start. Otherwise the earliest change is not used, and only the
                // sensor and device-steps rules below can move the start.
                if (syncInfo.currentSensorSyncStartTime == null) {
                    startTime = getChangesByTokenResult.earliestStartTime
                } else if (getChangesByTokenResult.earliestStartTime != null && getChangesByTokenResult.earliestStartTime!!.isBefore(
                        syncInfo.currentSensorSyncStartTime
                    )
                ) {
                    startTime = getChangesByTokenResult.earliestStartTime
                } else {
                    val personalizations = getPersonalizations()
                    if ((personalizations.androidFilter.healthConnectConfigs.sensorDataFetch.isSensorStepsEnabled ||
                                personalizations.androidFilter.healthConnectConfigs.sensorDataFetch.isSensorActivityEnabled) &&
                        syncInfo.deviceStepsSyncStartTime != null
                    ) {
                        // With sensor start 06:00 and device-steps start 08:00, the start becomes
                        // 06:00. If the sensor start is not earlier, the device-steps start is
                        // used only when it precedes the current start.
                        if (
                            syncInfo.currentSensorSyncStartTime != null &&
                            syncInfo.currentSensorSyncStartTime!!.isBefore(syncInfo.deviceStepsSyncStartTime!!)
                        ) {
                            startTime = syncInfo.currentSensorSyncStartTime
                        } else if (
                            syncInfo.deviceStepsSyncStartTime!!.isBefore(startTime)
                        ) {
                            startTime = syncInfo.deviceStepsSyncStartTime
                        }
                    }
                }
            }

            // This is not simply the negation of hasHealthConnectChanges. An expired token counts
            // too, so an expired token that still reports changes lets the sensor sync start
            // override the choice made above.
            val noHealthConnectChanges = getChangesByTokenResult.earliestStartTime == null ||
                    getChangesByTokenResult.changesTokenExpired

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - No Health Connect changes: $noHealthConnectChanges"
            )

            if (noHealthConnectChanges) {
                if (syncInfo.currentSensorSyncStartTime != null) {
                    // Assigned unconditionally, so this can also move the start later than today's
                    // midnight.
                    startTime = syncInfo.currentSensorSyncStartTime
                }
            }

            val deletedRecordEarliestStartTime: Instant? = coroutineScope {
                this@SyncHealthConnectFitnessDataController.deletedRecordEarliestStartTime(getChangesByTokenResult)
            }

            // Deleted records can only widen the window, never narrow it.
            if (deletedRecordEarliestStartTime != null && deletedRecordEarliestStartTime.isBefore(
                    startTime
                )
            ) {
                startTime = deletedRecordEarliestStartTime
            }

            val overrideMutationSyncDays: Int =
                getPersonalizations().androidFilter.overrideMutationSyncDays

            // A value of 0 or less disables the override. With 3, the start moves back to local
            // midnight three days ago, and values above 7 act like 7 because of the clamp below.
            if (overrideMutationSyncDays > 0) {
                val startInstantOfToday: Instant =
                    ZonedDateTime.now().minusDays(overrideMutationSyncDays.toLong())
                        .with(LocalTime.MIN).toInstant()
                if (startInstantOfToday.isBefore(startTime)) {
                    startTime = startInstantOfToday
                }
            }

            val startInstantOfToday: Instant =
                ZonedDateTime.now().minusDays(7).with(LocalTime.MIN).toInstant()

            // Never fetch further back than seven days.
            if (startTime.isBefore(startInstantOfToday)) {
                startTime = startInstantOfToday
            }

            val rangeStart: String = startTime.toString()
            val rangeEnd: String = endTime.toString()

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - Fetching health connect data. $rangeStart to $rangeEnd"
            )

            val deferredResults = listOf(
                async { dailySteps(rangeStart, rangeEnd) },
                async { stepsPerMinute(rangeStart, rangeEnd) },
                async { exercises(rangeStart, rangeEnd) },
                async { sleeps(rangeStart, rangeEnd) },
                async { activeBurnedCalories(rangeStart, rangeEnd) },
                async { totalBurnedCalories(rangeStart, rangeEnd) },
            )

            val results = deferredResults.awaitAll()

            val errorResult = results.firstOrNull { it is ResultData.Error }

            if (errorResult != null) {
                aktivoLogger.logE(
                    "SyncHealthConnectFitnessDataController",
                    "userId: $userId deviceId: $deviceId - Error fetching health connect data: ${(errorResult as ResultData.Error).errorData.message}"
                )
            }

            // Indices follow the order of the deferredResults list above.
            val dailySteps = (results[0] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()
            val stepsPerMinute = (results[1] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()
            val exercises = (results[2] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()
            val sleeps = (results[3] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()
            val activeBurnedCalories = (results[4] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()
            val totalBurnedCalories = (results[5] as? ResultData.Success<List<Nothing>>)?.data ?: emptyList()

            // An expired token has to be replaced by a new one.
            val nextChangesToken: String =
                if (!getChangesByTokenResult.changesTokenExpired) {
                    getChangesByTokenResult.nextChangesToken
                } else {
                    // If this fails, the record lists already fetched are dropped and the Error is
                    // returned.
                    val changesToken = healthConnectManagerController.getChangesToken()
                    if (changesToken is ResultData.Error) {
                        return@coroutineScope ResultData.Error(
                            errorData = changesToken.errorData
                        )
                    }

                    (changesToken as ResultData.Success<String>).data
                }

            // startTime and endTime record the window actually queried, after all adjustments.
            val healthConnectData = HealthConnectData(
                dailySteps = dailySteps,
                stepsPerMinute = stepsPerMinute,
                exercises = exercises,
                sleeps = sleeps,
                activeBurnedCalories = activeBurnedCalories,
                totalBurnedCalories = totalBurnedCalories,
                startTime = startTime,
                endTime = endTime,
                nextChangesToken = nextChangesToken,
            )

            aktivoLogger.logI(
                "SyncHealthConnectFitnessDataController",
                "userId: $userId deviceId: $deviceId - Fetched 7 days of health connect data." +
                        "\nDaily Steps: ${healthConnectData.dailySteps.size}" +
                        "\nSteps Per Minute: ${healthConnectData.stepsPerMinute.size}" +
                        "\nExercises: ${healthConnectData.exercises.size}" +
                        "\nSleeps: ${healthConnectData.sleeps.size}" +
                        "\nActive Burned Calories: ${healthConnectData.activeBurnedCalories.size}" +
                        "\nTotal Burned Calories: ${healthConnectData.totalBurnedCalories.size}" +
                        "\nNext Changes Token: ${healthConnectData.nextChangesToken}"
            )

            return@coroutineScope ResultData.Success(healthConnectData)
        }
    }

}
