package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.temporal.ChronoUnit

class WeightFetcher(private val client: HealthConnectClient) {
    /**
     * Returns weight in kilograms from the first record, in ascending order, of the past 30 days.
     * Returns null when there is none or the read throws.
     */
    suspend fun fetch(): Double? {
        return try {
            val now = Instant.now()
            val thirtyDaysAgo = now.minus(30, ChronoUnit.DAYS)
            val request = ReadRecordsRequest(
                recordType = WeightRecord::class,
                timeRangeFilter = TimeRangeFilter.between(thirtyDaysAgo, now),
                ascendingOrder = true
            )
            val response = client.readRecords(request)
            val latestRecord = response.records.firstOrNull()
            latestRecord?.weight?.inKilograms
        } catch (e: Exception) {
            e.message
            null
        }
    }
}
