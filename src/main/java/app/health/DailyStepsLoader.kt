/*
 * Adds up the step counts of the step records Health Connect returns for the current local day and
 * returns the total as an Int. Any exception, cancellation included, is rethrown unchanged.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.LocalDate
import java.time.ZoneId

class DailyStepsLoader(private val client: HealthConnectClient) {

    suspend fun load(): Int {
        return try {
            val zoneId = ZoneId.systemDefault()
            val today = LocalDate.now(zoneId)

            val start = today.atStartOfDay(zoneId).toInstant()
            // The range stops one nanosecond before the next local midnight so it ends within
            // today.
            val end = today.plusDays(1).atStartOfDay(zoneId).toInstant().minusNanos(1)

            val timeFilter = TimeRangeFilter.between(start, end)
            val response = client.readRecords(
                ReadRecordsRequest(
                    recordType = StepsRecord::class,
                    timeRangeFilter = timeFilter,
                    ascendingOrder = true
                )
            )

            // Each record's Long count is narrowed to Int before it is added; with no records the
            // result is 0.
            var totalSteps = 0
            response.records.forEach { record ->
                totalSteps += record.count.toInt()
            }

            totalSteps
        } catch (e: Exception) {
            e.message
            // A failed read is passed on to the caller, so it is not shown as a day with no steps.
            throw e
        }
    }
}
