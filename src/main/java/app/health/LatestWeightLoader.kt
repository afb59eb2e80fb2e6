/*
 * Returns the kilogram value of the last weight record Health Connect holds for one local date, or
 * null when there is none or the read fails. The request asks for ascending order, so the final
 * record in the response is taken as the latest of the day.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.cancellation.CancellationException

class LatestWeightLoader(
    private val date: LocalDate,
    private val client: HealthConnectClient
) {

    suspend fun load(): Double? {
        return try {
            val zoneId = ZoneId.systemDefault()
            val start = date.atStartOfDay(zoneId).toInstant()
            // Adding a day and removing one nanosecond bounds the range to the given date in local
            // time.
            val end = date.plusDays(1).atStartOfDay(zoneId).minusNanos(1).toInstant()

            val response = client.readRecords(
                ReadRecordsRequest(
                    recordType = WeightRecord::class,
                    timeRangeFilter = TimeRangeFilter.between(start, end),
                    ascendingOrder = true
                )
            )

            // Null when the list is empty, which the caller sees the same as a failed read.
            response.records.lastOrNull()?.weight?.inKilograms

        } catch (e: CancellationException) {
            // This catch precedes the general one, since CancellationException is itself an
            // Exception and would otherwise be swallowed as null.
            throw e
        } catch (e: Exception) {
            e.message
            null
        }
    }
}
