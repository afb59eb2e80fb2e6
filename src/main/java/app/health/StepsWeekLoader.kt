/*
 * Returns seven daily step totals, oldest day first and today last, from one Health Connect
 * aggregation grouped into one-day periods over the local week. Each bucket is keyed by the local
 * date it starts on, and a day with no bucket or no total reads 0. Cancellation is rethrown; any
 * other failure yields seven zeros.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Period
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.cancellation.CancellationException

class StepsWeekLoader(private val client: HealthConnectClient) {

    suspend fun load(): List<Int> {
        return try {
            val zoneId = ZoneId.systemDefault()
            val today = LocalDate.now(zoneId)

            val start = today.minusDays(6)
            val end = today.plusDays(1)

            // A Period slicer cuts calendar-day slices in local time, so bucket starts stay
            // on local midnight across a DST change.
            val aggregates = client.aggregateGroupByPeriod(
                AggregateGroupByPeriodRequest(
                    metrics = setOf(StepsRecord.COUNT_TOTAL),
                    timeRangeFilter = TimeRangeFilter.between(
                        start.atStartOfDay(),
                        end.atStartOfDay()
                    ),
                    timeRangeSlicer = Period.ofDays(1)
                )
            )

            // A bucket lacking the metric counts as 0, and the Long total is narrowed to Int.
            val stepsByDate = aggregates.associate { bucket ->
                bucket.startTime.toLocalDate() to
                        (bucket.result[StepsRecord.COUNT_TOTAL] ?: 0L).toInt()
            }

            val weekDays = (0..6).map { today.minusDays(6 - it.toLong()) }
            // Steps only today and two days ago give 0, 0, 0, 0, s, 0, t.
            weekDays.map { day ->
                stepsByDate[day] ?: 0
            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
            // Seven zeros keep the same length as a successful result, so callers can index by day
            // either way.
            List(7) { 0 }
        }
    }
}
