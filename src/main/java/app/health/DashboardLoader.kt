/*
 * Loads every health metric the dashboard shows, turns the raw values into display text and passes
 * them to the data source's display method. The caller's scope is extended so each read starts as
 * its own child coroutine, and all of them run before any result is awaited. Awaiting collects the
 * results in a fixed order, then missing values get fallback text or zeros. Only the final display
 * call is moved to the main thread.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import com.weldalia.elrotra.model.health.ActivityRings
import com.weldalia.elrotra.model.health.ActivityTrends
import com.weldalia.elrotra.model.health.BloodPressureData
import com.weldalia.elrotra.model.health.ExerciseMinutesData
import com.weldalia.elrotra.model.health.HeartRateData
import com.weldalia.elrotra.model.health.SleepData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.time.LocalDate
import kotlin.math.abs

/**
 * Reads the dashboard's health data concurrently, formats it and hands it
 * to [HealthDataSource] on the main thread.
 */
class DashboardLoader(
    private val source: HealthDataSource,
    private val client: HealthConnectClient,
) {
    /**
     * Extending CoroutineScope ties every async read to the caller's job. An exception from any
     * read is rethrown at its await, so showDashboard is never reached in that case.
     */
    suspend fun CoroutineScope.load() {
        // Uses the device's default time zone, so "yesterday" is one day before the local calendar
        // date when load runs.
        val yesterday = LocalDate.now().minusDays(1)

        // Start all reads concurrently
        val profileDeferred = async { source.readProfile(client) }
        val currentWeightDeferred = async { source.readLatestWeight(client) }
        val previousWeightDeferred = async { source.readWeightOn(client, yesterday) }
        val heightDeferred = async { source.readHeight(client) }
        val sleepDeferred = async { source.readSleep(client) }
        val stepsDeferred = async { source.readTodaySteps(client) }
        val latestHeartRateDeferred = async { source.readLatestHeartRate(client) }
        val heartRateDeferred = async { source.readHeartRate(client) }
        val stepHistoryDeferred = async { source.readStepHistory(client) }
        val averageStepsDeferred = async { source.readAverageSteps(client) }
        val exerciseDeferred = async { source.readExerciseMinutes(client) }
        val calorieHistoryDeferred = async { source.readCalorieHistory(client) }
        val trendsDeferred = async { source.readActivityTrends(client) }
        val ringsDeferred = async { source.readActivityRings(client) }
        val ringHistoryDeferred = async { source.readRingHistory(client) }
        val bloodPressureDeferred = async { source.readBloodPressure(client) }

        // The profile result is split into three parts by position and passed on unchanged.
        val (profileValue, profileSecondValue, profileLabel) = profileDeferred.await()
        val currentWeight: Double? = currentWeightDeferred.await()
        val previousWeight: Double? = previousWeightDeferred.await()
        val height: Double? = heightDeferred.await()
        val sleep: SleepData? = sleepDeferred.await()
        val steps: Int = stepsDeferred.await()
        val latestHeartRate: Int? = latestHeartRateDeferred.await()
        val heartRate: HeartRateData? = heartRateDeferred.await()
        val stepHistory = stepHistoryDeferred.await()
        val averageSteps: Int = averageStepsDeferred.await()
        val exercise: ExerciseMinutesData = exerciseDeferred.await()
        val calorieHistory = calorieHistoryDeferred.await()
        val trends: ActivityTrends = trendsDeferred.await()
        val rings: ActivityRings = ringsDeferred.await()
        val ringHistory = ringHistoryDeferred.await()
        val bloodPressure: BloodPressureData = bloodPressureDeferred.await()

        val systolic = bloodPressure.systolic
        val diastolic = bloodPressure.diastolic
        val status = bloodPressure.status

        // Height is stored in metres
        val heightText = height?.let { "${(it * 100).toInt()} cm" } ?: "ไม่พบข้อมูล"
        val currentWeightText =
            if (currentWeight != null) "%.1f kg".format(currentWeight) else "ไม่พบข้อมูล"
        val previousWeightText =
            if (previousWeight != null) "%.1f kg".format(previousWeight) else "ไม่พบข้อมูล"
        // The change is shown only when both weights exist. For example, current 70.0 and previous
        // 72.0 give diff -2.0, sign "-" and percent about -2.78. The output is "-2.0 kg (2.8%)".
        val weightChangeText = if (currentWeight != null && previousWeight != null) {
            val diff = currentWeight - previousWeight
            var percent = 0.0
            val sign = if (diff > 0.0) "+" else if (diff < 0.0) "-" else ""
            // A previous weight of zero would divide by zero, so the percent stays 0.0 in that
            // case.
            if (previousWeight != 0.0) {
                percent = diff / previousWeight * 100
            }
            "%s%.1f kg (%.1f%%)".format(sign, abs(diff), abs(percent))
        } else {
            "ไม่พบข้อมูล"
        }

        // Minutes slept on the most recent recorded day
        val latestSleepMinutes = sleep?.perDayMinutes?.maxByOrNull { it.key }?.value ?: 0L
        // When no sleep data was read, each statistic falls back to 0.
        val sleepAvgMinutes = sleep?.avgMinutes ?: 0L
        val sleepMinMinutes = sleep?.minMinutes ?: 0L
        val sleepMaxMinutes = sleep?.maxMinutes ?: 0L

        // Values follow the map's iteration order. Without data, seven zeros and seven empty
        // labels keep the chart inputs non-null.
        val heartRatePerDay = heartRate?.perDayAvgBpm?.values?.toList() ?: List(7) { 0 }
        val avgBpm = heartRate?.avgBpm ?: 0
        val minBpm = heartRate?.minBpm ?: 0
        val maxBpm = heartRate?.maxBpm ?: 0
        val heartRateLabels = heartRate?.labels ?: List(7) { "" }

        // Exercise data is not nullable here, so its fields are used with no fallback.
        val exercisePerDayMinutes = exercise.perDayMinutes
        val exerciseAvgMinutes = exercise.avgMinutes
        val exerciseLatestMinutes = exercise.latestMinutes

        // Progress against a daily goal of 11,000 steps
        val stepsText = "%,d / %,d ก้าว (%d%%)".format(steps, 11000, steps * 100 / 11000)
        val latestHeartRateText = latestHeartRate?.let { "$it bpm" } ?: "ไม่พบข้อมูล"

        // Runs the display call on the main dispatcher and suspends load until that call returns.
        withContext(Dispatchers.Main) {
            // Arguments are passed by position. Many share a type (Int, Long, String), so a change
            // in order would still compile while showing values in the wrong places.
            source.showDashboard(
                profileValue, profileSecondValue, profileLabel,
                currentWeightText, previousWeightText, weightChangeText, heightText,
                stepsText, latestHeartRateText,
                stepHistory, averageSteps, trends, rings,
                systolic, diastolic, status, ringHistory,
                latestSleepMinutes, sleepAvgMinutes, sleepMinMinutes, sleepMaxMinutes,
                steps, latestHeartRate, calorieHistory,
                heartRatePerDay, avgBpm, minBpm, maxBpm, heartRateLabels,
                exercisePerDayMinutes, exerciseAvgMinutes, exerciseLatestMinutes,
            )
        }
    }
}
