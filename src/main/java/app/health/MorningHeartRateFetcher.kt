package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.coroutines.cancellation.CancellationException

class MorningHeartRateFetcher(private val client: HealthConnectClient) {
    /**
     * Returns the lowest heart-rate sample taken in the morning hours over the past seven days.
     * Returns null when no sample qualifies or on any exception but a cancellation, which is
     * rethrown.
     */
    suspend fun fetch(): Int? {
        return try {
            val now = Instant.now()
            val sevenDaysAgo = now.minus(7, ChronoUnit.DAYS)
            val request = ReadRecordsRequest(
                recordType = HeartRateRecord::class,
                timeRangeFilter = TimeRangeFilter.between(sevenDaysAgo, now),
                ascendingOrder = true
            )
            val response = client.readRecords(request)

            val timeZone = ZoneId.systemDefault()
            response.records
                .flatMap { it.samples }
                .filter { sample ->
                    val hour = sample.time.atZone(timeZone).hour
                    // The inclusive range on the hour of day means 10:59 counts but 11:00 does
                    // not. The hour is taken in the device zone.
                    hour in 6..10
                }
                .minOfOrNull { it.beatsPerMinute.toInt() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
            null
        }
    }
}
