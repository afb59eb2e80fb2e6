/*
 * Reads Health Connect change feeds for the sync layer. getChangesToken obtains a starting token
 * on the IO dispatcher, and getChangesByToken later pages through every change since a stored
 * token. Upserted steps, exercise, sleep, active-calorie and total-calorie records add their start
 * times, and deletions of any record type add their IDs. The earliest start time is rounded down
 * to local midnight and returned together with the token for the following call. Failures are
 * logged with the user and device IDs and returned as ResultData.Error.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context

import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.response.ChangesResponse

import com.dravatro.aktivocore.data.models.sync.GetChangesByTokenResult
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData

import java.time.Instant
import java.time.LocalTime
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HealthConnectChangesTokenApiWrapperImpl(
    context: Context,
    private val localRepository: LocalRepository,
    private val aktivoLogger: AktivoLogger
) : HealthConnectApiWrapper(context), HealthConnectChangesTokenApiWrapper {

    companion object {
        private const val TAG = "HealthConnectChangesTokenApiWrapperImpl"
    }

    /**
     * Both IDs are read from the repository once, when the wrapper is built, and serve only as a
     * prefix on log lines; a later change in the repository is not reflected here.
     */
    private val userId = localRepository.getUserId()
    private val deviceId = localRepository.getDeviceId()

    /**
     * Calls getChanges repeatedly, passing each response's nextChangesToken into the next call,
     * until hasMore is false or the token is reported expired. Timestamps and deleted IDs
     * accumulate across all pages, so one result covers the whole backlog.
     */
    override suspend fun getChangesByToken(token: String): ResultData<GetChangesByTokenResult> {
        val timestamps = mutableListOf<Instant>()
        val deletedIds = mutableListOf<String>()
        var changesTokenExpired = false
        var currentToken = token
        try {
            do {
                val response: ChangesResponse =
                    healthConnectClient.getChanges(currentToken)


                // An expired token stops paging before that response's changes are read or its
                // token is taken. The result still succeeds, but it carries the flag and the last
                // token that was sent, not a fresh one.
                if (response.changesTokenExpired) {
                    changesTokenExpired = true
                    break
                }

                // Each change is checked as both an upsertion and a deletion. Upserted records of
                // any other type are ignored and add no timestamp.
                response.changes.forEach { change ->
                    if (change is UpsertionChange) {
                        val record = change.record
                        when (record) {
                            is StepsRecord -> {
                                timestamps.add(record.startTime)
                            }

                            is ExerciseSessionRecord -> {
                                timestamps.add(record.startTime)
                            }

                            is SleepSessionRecord -> {
                                timestamps.add(record.startTime)
                            }

                            is ActiveCaloriesBurnedRecord -> {
                                timestamps.add(record.startTime)
                            }

                            is TotalCaloriesBurnedRecord -> {
                                timestamps.add(record.startTime)
                            }

                            else -> {

                            }
                        }
                    }

                    // Deletions carry only the record ID, so IDs are collected for every record
                    // type, with none of the type filtering used for upsertions.
                    if (change is DeletionChange) {
                        deletedIds.add(change.recordId)
                    }
                }

                // This is taken after each page, so when hasMore turns false it holds the token
                // the next sync should start from.
                currentToken = response.nextChangesToken
            } while (response.hasMore)

            // The earliest start time is moved to 00:00 in the device's default zone, so a record
            // starting at 14:30 local time yields midnight of that same local day. With no
            // upserted records of the tracked types, minDate is null.
            val minDate = timestamps.minOrNull()?.atZone(TimeZone.getDefault().toZoneId())
                ?.with(LocalTime.MIN)?.toInstant()

            val result = GetChangesByTokenResult(
                earliestStartTime = minDate,
                nextChangesToken = currentToken,
                changesTokenExpired = changesTokenExpired,
                deletedDataRecordIdList = deletedIds
            )
            aktivoLogger.logI(
                TAG,
                "userId: $userId deviceId: $deviceId - Health Connect Changes by Token: $result"
            )
            return ResultData.Success(result)
        } catch (e: Exception) {
            aktivoLogger.logE(
                TAG,
                listOf(
                    "userId: $userId deviceId: $deviceId - Something went wrong when fetching Health Connect Changes by Token",
                    e.toString()
                )
            )
            // A failure returns Error. What was collected before the exception is not handed
            // back, so the caller keeps its own token.
            val minDate = timestamps.minOrNull()?.atZone(TimeZone.getDefault().toZoneId())
                ?.with(LocalTime.MIN)?.toInstant()
            val result = GetChangesByTokenResult(
                earliestStartTime = minDate,
                nextChangesToken = "",
                changesTokenExpired = changesTokenExpired,
                deletedDataRecordIdList = deletedIds
            )
            return ResultData.Error(
                ErrorData(
                    ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                    e,
                    "Something went wrong when fetching Health Connect Changes by Token."
                )
            )
        }
    }

    /**
     * Runs on the IO dispatcher. If Health Connect is unavailable, or getChangesTokenRequest gives
     * null, the result is Success with an empty string rather than Error. Only a thrown exception
     * gives Error, after it is logged.
     */
    override suspend fun getChangesToken(): ResultData<String> {
        return withContext(Dispatchers.IO) {
            try {
                if (!checkAvailability()) {
                    aktivoLogger.logE(
                        TAG,
                        "userId: $userId deviceId: $deviceId - Health connect not available."
                    )
                    return@withContext ResultData.Success("")
                }
                aktivoLogger.logI(
                    TAG,
                    "userId: $userId deviceId: $deviceId - Fetching Health Connect Changes Token."
                )
                getChangesTokenRequest()?.let {
                    val result: String =
                        healthConnectClient.getChangesToken(it)
                    aktivoLogger.logI(
                        TAG,
                        "userId: $userId deviceId: $deviceId - Health Connect Changes Token: $result"
                    )
                    return@withContext ResultData.Success(result)
                } ?: return@withContext ResultData.Success("")
            } catch (e: Exception) {
                aktivoLogger.logE(
                    TAG,
                    listOf(
                        "userId: $userId deviceId: $deviceId - Something went wrong when fetching Health Connect Changes Token",
                        e.toString()
                    )
                )
                return@withContext ResultData.Error(
                    ErrorData(
                        ErrorEnum.HEALTH_CONNECT_UNKNOWN_ERROR,
                        e,
                        "Something went wrong when fetching Health Connect Changes Token."
                    )
                )
            }
        }
    }
}
