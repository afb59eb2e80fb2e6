/*
 * Builds a seven-day sleep summary ending today from Health Connect sleep sessions: minutes slept
 * per local day, plus average, minimum and maximum. It reads the sessions from six days ago at
 * local midnight up to tomorrow's midnight, assigns each to the local date on which it starts, and
 * sums durations per day. Cancellation is rethrown; any other failure yields null.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.weldalia.elrotra.model.health.SleepData
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.absoluteValue

class SleepDataLoader(private val client: HealthConnectClient) {

    suspend fun load(): SleepData? {
        return try {
            val zoneId = ZoneId.systemDefault()
            val today = LocalDate.now(zoneId)

            val start = today.minusDays(6)
            val end = today.plusDays(1)

            val timeFilter = TimeRangeFilter.between(
                start.atStartOfDay(zoneId).toInstant(),
                end.atStartOfDay(zoneId).toInstant()
            )

            val response = client.readRecords(
                ReadRecordsRequest(
                    recordType = SleepSessionRecord::class,
                    timeRangeFilter = timeFilter,
                    ascendingOrder = true
                )
            )

            // Oldest first: index 0 is six days ago and index 6 is today.
            val weekDays = (0..6).map { today.minusDays(6 - it.toLong()) }
            // A session from 23:00 Monday to 07:00 Tuesday counts wholly toward Monday.
            val grouped = response.records.groupBy {
                it.startTime.atZone(zoneId).toLocalDate()
            }

            // Seconds are summed before dividing by 60, so two 90-second sessions give 3 minutes;
            // a session without an end runs to tomorrow's midnight.
            val sleepMinutesByDay = weekDays.associateWith { day ->
                grouped[day].orEmpty().sumOf { record ->
                    java.time.Duration.between(
                        record.startTime,
                        record.endTime ?: end.atStartOfDay(zoneId).toInstant()
                    ).seconds.absoluteValue
                } / 60
            }

            // associateWith keeps insertion order, so this list runs oldest day to today.
            val minutesList = sleepMinutesByDay.values.toList()

            // Average only over days that have any recorded sleep
            val averageSleep = minutesList.filter { it > 0 }.let { if (it.isNotEmpty()) it.average().toLong() else 0L }
            // Like the average, the minimum leaves out days without sleep; 0 when no day has any.
            val minSleep      = minutesList.filter { it > 0 }.minOrNull() ?: 0L
            // The list always has seven entries, so this never falls back; zero days are included
            // but never exceed a positive total.
            val maxSleep      = minutesList.maxOrNull() ?: 0L

            SleepData(sleepMinutesByDay, averageSleep, minSleep, maxSleep)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
            null
        }
    }
}
