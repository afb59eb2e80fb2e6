/*
 * Reads the newest blood-pressure record from the past 30 days through Health Connect and turns it
 * into whole-number systolic and diastolic values plus text built by the injected formatter. The
 * read is sorted newest first, so the first record returned stands for the latest reading.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.coroutines.cancellation.CancellationException

class BloodPressureFetcher(
    private val owner: BloodPressureFormatter,
    private val client: HealthConnectClient
) {
    /**
     * Returns systolic, diastolic and formatted text. With no record in the window, both values
     * are null and the text is "N/A". Any exception but a cancellation, which is rethrown, gives
     * nulls with "Error".
     */
    suspend fun fetch(): Triple<Int?, Int?, String> {
        return try {
            val now = Instant.now()
            // Both bounds come from the single clock read in now, so the window is exactly 30 days
            // of 24 hours back from the end.
            val thirtyDaysAgo = now.minus(30, ChronoUnit.DAYS)

            // With ascendingOrder = false the newest record comes first, which is what lets
            // firstOrNull below pick the latest reading.
            val request = ReadRecordsRequest(
                recordType = BloodPressureRecord::class,
                timeRangeFilter = TimeRangeFilter.between(thirtyDaysAgo, now),
                ascendingOrder = false
            )

            val response = client.readRecords(request)
            val latestRecord = response.records.firstOrNull()

            if (latestRecord != null) {
                // toInt truncates, so a systolic of 120.9 mmHg becomes 120 before formatting.
                val systolic = latestRecord.systolic.inMillimetersOfMercury.toInt()
                val diastolic = latestRecord.diastolic.inMillimetersOfMercury.toInt()
                val formatted = owner.format(systolic, diastolic)
                Triple(systolic, diastolic, formatted)
            } else {
                Triple(null, null, "N/A")
            }
        } catch (e: CancellationException) {
            // This catch must stay before the general Exception one, because a
            // CancellationException is also an Exception and would otherwise become "Error"
            // instead of stopping the coroutine.
            throw e
        } catch (e: Exception) {
            e.message
            Triple(null, null, "Error")
        }
    }
}
