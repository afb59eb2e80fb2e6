/*
 * Builds a seven-day heart-rate summary ending today in the device's time zone. It reads every
 * heart-rate record from local midnight six days ago to the next midnight and groups each sample
 * by its local date. It then averages the samples for each day, and a day with no samples gets 0.
 * The weekly average and the lowest value skip those zero days. The result pairs the oldest-first
 * daily averages with weekday labels in the same order.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.weldalia.elrotra.model.health.HeartRateData
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt

class HeartRateWeekFetcher(private val client: HealthConnectClient) {

    /**
     * Returns null if the read or any later step throws (cancellation is rethrown), so callers cannot tell a failure from an
     * error in processing.
     */
    suspend fun fetch(): HeartRateData? {
        return try {
            val timeZone = ZoneId.systemDefault()
            val today = LocalDate.now(timeZone)

            // Today plus the six days before it makes seven calendar days. For a Wednesday, that
            // runs from the previous Thursday through Wednesday.
            val startDate = today.minusDays(6)
            val startTime = startDate.atStartOfDay(timeZone).toInstant()
            val endTime = today.plusDays(1).atStartOfDay(timeZone).toInstant() // midnight next day

            val request = ReadRecordsRequest(
                recordType = HeartRateRecord::class,
                timeRangeFilter = TimeRangeFilter.between(startTime, endTime),
                ascendingOrder = true
            )

            val response = client.readRecords(request)

            // Build list of last 7 days explicitly
            val dates = (0..6).map { today.minusDays((6 - it).toLong()) }

            // Map records to date and average heart rate
            val dailyAveragesMap = response.records
                .flatMap { record ->
                    record.samples.map { sample ->
                        val date = sample.time.atZone(timeZone).toLocalDate()
                        /**
                         * Samples are grouped by their own timestamps rather than by record, so a
                         * record that spans midnight adds samples to both days.
                         */
                        date to sample.beatsPerMinute
                    }
                }
                .groupBy({ it.first }, { it.second })
                .mapValues { entry ->
                    if (entry.value.isNotEmpty()) entry.value.average().roundToInt() else 0
                }

            // For example, samples of 60 and 71 on one day average 65.5, and roundToInt makes that
            // 66. A date with no samples maps to 0.
            val dailyAverages = dates.associateWith { date ->
                dailyAveragesMap[date] ?: 0
            }

            val averageValues = dailyAverages.values.toList()
            val daysWithData = averageValues.filter { it > 0 }

            val weeklyAverage = if (daysWithData.isNotEmpty()) daysWithData.average().roundToInt() else 0
            val lowestAverage = daysWithData.minOrNull() ?: 0
            // Zeros are included here, so the result is 0 only when all seven days lack data.
            val highestAverage = averageValues.maxOrNull() ?: 0

            // The dates are rebuilt the same way as in dates, so label i matches day i. "Th" and
            // "Su" keep Thursday and Sunday apart from "T" and "S".
            val daysOfWeek = (0..6).map {
                val date = today.minusDays((6 - it).toLong())
                when (date.dayOfWeek) {
                    java.time.DayOfWeek.MONDAY -> "M"
                    java.time.DayOfWeek.TUESDAY -> "T"
                    java.time.DayOfWeek.WEDNESDAY -> "W"
                    java.time.DayOfWeek.THURSDAY -> "Th"
                    java.time.DayOfWeek.FRIDAY -> "F"
                    java.time.DayOfWeek.SATURDAY -> "S"
                    java.time.DayOfWeek.SUNDAY -> "Su"
                }
            }

            HeartRateData(
                // associateWith builds a LinkedHashMap, so the days keep their oldest-first order.
                LinkedHashMap(dailyAverages),
                weeklyAverage,
                lowestAverage,
                highestAverage,
                daysOfWeek
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
            null
        }
    }
}
