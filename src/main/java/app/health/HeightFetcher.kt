package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.HeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.coroutines.cancellation.CancellationException

class HeightFetcher(private val client: HealthConnectClient) {
    /**
     * Returns height in meters from the latest record of the past 30 days.
     * Returns null when there is none or the read throws (a cancellation is rethrown).
     */
    suspend fun fetch(): Double? {
        return try {
            val now = Instant.now()
            val thirtyDaysAgo = now.minus(30, ChronoUnit.DAYS)

            val request = ReadRecordsRequest(
                recordType = HeightRecord::class,
                timeRangeFilter = TimeRangeFilter.between(thirtyDaysAgo, now),
                ascendingOrder = false
            )

            val response = client.readRecords(request)
            val latestRecord = response.records.firstOrNull()
            latestRecord?.height?.inMeters

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message
            null
        }
    }
}
