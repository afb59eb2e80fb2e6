package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.sync.GetChangesByTokenResult
import java.time.Instant
import java.time.LocalTime
import java.util.TimeZone
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * For each deleted UUID in [getChangesByTokenData.deletedDataRecordIdList] we check all
 * stored (DAO) Entities that had the same UUID then delete them and get the earliest startTime among matches,
 * moved to the start of its day in the default time zone.
 */
internal suspend fun SyncHealthConnectFitnessDataController.earliestDeletedRecordStartTime(getChangesByTokenData: GetChangesByTokenResult): Instant? {
    // Each deleted id is handled concurrently. A failure in one cancels the others and is
    // rethrown.
    return coroutineScope {
        // For each deleted UUID, check stored entities and delete them, collecting startTimes
        val allDeletedStartTimes = getChangesByTokenData.deletedDataRecordIdList.map { deletedId ->
            async {
                deletedRecordStartTimes(deletedId)
            }
        }.awaitAll()
            .flatten()

        // Null when nothing matched. Each startTime must parse as an ISO-8601 instant. For
        // example, 23:30 local time moves back to 00:00 of that local day.
        allDeletedStartTimes.minOfOrNull { startTime -> Instant.parse(startTime) }
            ?.atZone(TimeZone.getDefault().toZoneId())
            ?.with(LocalTime.MIN)
            ?.toInstant()
    }
}
