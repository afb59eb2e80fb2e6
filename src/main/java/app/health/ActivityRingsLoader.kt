/*
 * Reads today's exercise sessions, active-calorie records and step records from Health Connect and
 * condenses them into one ActivityRings value. All three reads share one time filter running from
 * local midnight to one nanosecond before the next midnight, built once at the start of load.
 * Exercise becomes summed whole minutes, calories a summed kilocalorie total, and stand a count of
 * distinct local clock hours that any step record overlaps. The reads run one after another, and
 * any exception from the client propagates out of load.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.weldalia.elrotra.model.health.ActivityRings
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.absoluteValue

class ActivityRingsLoader(private val client: HealthConnectClient) {

    suspend fun load(): ActivityRings {
        val zoneId  = ZoneId.systemDefault()
        val today   = LocalDate.now(zoneId)
        val start   = today.atStartOfDay(zoneId).toInstant()
        // Subtracting one nanosecond keeps the upper bound inside today rather than on tomorrow's
        // first instant.
        val end     = today.plusDays(1).atStartOfDay(zoneId).toInstant().minusNanos(1)
        val range   = TimeRangeFilter.between(start, end)

        // ── Exercise ────────────────────────────────────────────────────────
        val exerciseResponse = client.readRecords(
            ReadRecordsRequest(recordType = ExerciseSessionRecord::class, timeRangeFilter = range)
        )

        // Each session adds its full length, not clipped to today, truncated to whole minutes: a
        // 12 min 50 s session adds 12.
        val exerciseMin = exerciseResponse.records
            .mapNotNull {
                val sessionEnd = it.endTime ?: Instant.now()
                Duration.between(it.startTime, sessionEnd).toMinutes().absoluteValue
            }
            .sum()

        // ── Calories: sum of active kcal ────────────────────────────────────
        val calResponse = client.readRecords(
            ReadRecordsRequest(recordType = ActiveCaloriesBurnedRecord::class, timeRangeFilter = range)
        )
        // Kilocalories from every record are added as doubles, with no rounding.
        val caloriesKcal = calResponse.records.sumOf { it.energy.inKilocalories }

        // ── Stand: hours of the day overlapped by a steps record ────────────
        val stepsResponse = client.readRecords(
            ReadRecordsRequest(recordType = StepsRecord::class, timeRangeFilter = range)
        )
        // One slot per local clock hour, so an hour touched by several records still counts once.
        val hoursStood = BooleanArray(24) { false }
        stepsResponse.records.forEach { rec ->
            val localStart = maxOf(rec.startTime, start).atZone(zoneId)
            // The start is clamped to midnight: a record from 23:30 yesterday to 00:20 starts its
            // cursor at 00:00 and marks only hour 0.
            val localEnd = rec.endTime?.atZone(zoneId) ?: rec.startTime.plus(1, ChronoUnit.MINUTES).atZone(zoneId)
            // crude mapping: for each hour in [localStart, localEnd], mark true
            var cursor = localStart.withMinute(0).withSecond(0).withNano(0)
            // The hour that starts exactly at localEnd is still visited. The overlap test rejects it, so
            // a 09:50–11:00 record marks hours 9 and 10 but not 11.
            while (!cursor.isAfter(localEnd)) {
                val hour = cursor.hour
                val hStart = cursor.toInstant()
                val hEnd   = cursor.plusHours(1).toInstant()
                // overlap check
                val recStart = if (rec.startTime.isAfter(hStart)) rec.startTime else hStart
                // A record without an end is treated as lasting one minute, matching the end used
                // for the loop bound.
                val recEndTime = rec.endTime ?: rec.startTime.plus(1, ChronoUnit.MINUTES)
                val recEnd   = if (recEndTime.isBefore(hEnd)) recEndTime else hEnd
                if (recEnd.isAfter(recStart)) {
                    hoursStood[hour] = true
                }
                cursor = cursor.plusHours(1)
            }
        }
        // Ranges from 0 to 24, the number of hours marked.
        val standHours = hoursStood.count { it }

        return ActivityRings(
            exerciseMin,
            50,
            caloriesKcal,
            600,
            standHours,
            12
        )
    }
}
