package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

class StepsWeekLoader(private val client: HealthConnectClient) {

    suspend fun load(): List<Int> {
        return try {
            val zoneId = ZoneId.systemDefault()
            val today = LocalDate.now(zoneId)

            val start = today.minusDays(6)
            val end = today.plusDays(1)

            // A Duration slicer cuts fixed 24-hour slices from the start instant. Across a DST
            // change, the bucket starts stop falling on local midnight.
            val aggregates = client.aggregateGroupByDuration(
                AggregateGroupByDurationRequest(
                    metrics = setOf(StepsRecord.COUNT_TOTAL),
                    timeRangeFilter = TimeRangeFilter.between(
                        start.atStartOfDay(zoneId).toInstant(),
                        end.atStartOfDay(zoneId).toInstant()
                    ),
                    timeRangeSlicer = Duration.ofDays(1)
                )
            )

            // A missing result in a bucket counts as 0 steps.
            val stepsByDate = aggregates.associate { bucket ->
                bucket.startTime.atZone(zoneId).toLocalDate() to
                        (bucket.result[StepsRecord.COUNT_TOTAL] ?: 0L).toInt()
            }

            // The result always has seven entries, oldest first, and index 6 is today. Days with
            // no bucket are 0.
            val weekDays = (0..6).map { today.minusDays(6 - it.toLong()) }
            weekDays.map { day ->
                stepsByDate[day] ?: 0
            }

        } catch (e: Exception) {
            e.message
            // On failure the list has the same seven-zero shape as an empty week.
            List(7) { 0 }
        }
    }
}
