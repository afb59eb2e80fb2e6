/*
 * Gathers the Health Connect figures behind the dashboard. Most reads have default bodies that
 * build a loader or fetcher for the given client and return its result; readProfile and
 * showDashboard are left to the implementer. The weekly reads share the companion's weekDays and
 * weekFilter, or dailyTotals for aggregated metrics. So every list has seven entries aligned with
 * today and the six days before it, oldest first and today last. Days with no data become 0 or an
 * empty string rather than being dropped, which keeps the lists index-aligned for showDashboard.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.aggregate.AggregateMetric
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import com.weldalia.elrotra.model.health.ActivityRings
import com.weldalia.elrotra.model.health.ActivityTrends
import com.weldalia.elrotra.model.health.BloodPressureData
import com.weldalia.elrotra.model.health.ExerciseMinutesData
import com.weldalia.elrotra.model.health.HeartRateData
import com.weldalia.elrotra.model.health.SleepData
import java.time.Duration
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import kotlin.math.roundToInt

/**
 * What [DashboardLoader] reads the Health Connect dashboard from, and where it hands the formatted
 * result ([showDashboard], on the main thread). The reads go through the screen's loaders and
 * fetchers; the weekly series cover today and the six days before it, oldest first.
 */
interface HealthDataSource {

    /** The latest blood-pressure reading: systolic, diastolic and its text ([BloodPressureFetcher]). */
    suspend fun readProfile(client: HealthConnectClient): Triple<Int?, Int?, String>

    suspend fun readLatestWeight(client: HealthConnectClient): Double? = WeightFetcher(client).fetch()

    suspend fun readWeightOn(client: HealthConnectClient, date: LocalDate): Double? = LatestWeightLoader(date, client).load()

    suspend fun readHeight(client: HealthConnectClient): Double? = HeightFetcher(client).fetch()

    suspend fun readSleep(client: HealthConnectClient): SleepData? = SleepDataLoader(client).load()

    suspend fun readTodaySteps(client: HealthConnectClient): Int = DailyStepsLoader(client).load()

    suspend fun readLatestHeartRate(client: HealthConnectClient): Int? = MorningHeartRateFetcher(client).fetch()

    suspend fun readHeartRate(client: HealthConnectClient): HeartRateData? = HeartRateWeekFetcher(client).fetch()

    /**
     * readAverageSteps calls this again and so issues its own read; for [0, 5000, 7000, 0, 0, 0,
     * 6001] it averages the three nonzero days to 6000.33 and rounds to 6000.
     */
    suspend fun readStepHistory(client: HealthConnectClient): List<Int> = StepsWeekLoader(client).load()

    /** Mean steps of the days of the week that have any (0 without any). */
    suspend fun readAverageSteps(client: HealthConnectClient): Int =
        readStepHistory(client).filter { it > 0 }.let { if (it.isEmpty()) 0 else it.average().roundToInt() }

    suspend fun readExerciseMinutes(client: HealthConnectClient): ExerciseMinutesData {
        val zoneId = ZoneId.systemDefault()
        val days = weekDays(zoneId)
        val sessions = client.readRecords(
            ReadRecordsRequest(ExerciseSessionRecord::class, weekFilter(zoneId), ascendingOrder = true)
        ).records
        // Each session counts wholly on the local date it starts, so one running past midnight
        // adds all its minutes to the earlier day; toMinutes truncates per session, so 08:00:00 to
        // 08:45:50 gives 45.
        val perDay = days.map { day ->
            sessions.filter { it.startTime.atZone(zoneId).toLocalDate() == day }
                .sumOf { Duration.between(it.startTime, it.endTime).toMinutes() }.toInt()
        }
        // The average skips days without exercise, so [0, 0, 30, 0, 60, 0, 0] gives 45, and no
        // exercise at all gives 0; perDay.last() is today because weekDays lists it last.
        val active = perDay.filter { it > 0 }
        return ExerciseMinutesData(perDay, if (active.isEmpty()) 0 else active.average().roundToInt(), perDay.last())
    }

    /** Total kilocalories burned per day. */
    suspend fun readCalorieHistory(client: HealthConnectClient): List<Double> =
        dailyTotals(client, TotalCaloriesBurnedRecord.ENERGY_TOTAL).map { it?.inKilocalories ?: 0.0 }

    /** Today's steps and distance. */
    suspend fun readActivityTrends(client: HealthConnectClient): ActivityTrends {
        val zoneId = ZoneId.systemDefault()
        val today = LocalDate.now(zoneId)
        // One aggregate from today's local midnight to tomorrow's; a metric with no records comes
        // back absent and is reported as 0.
        val result = client.aggregate(
            AggregateRequest(
                setOf(StepsRecord.COUNT_TOTAL, DistanceRecord.DISTANCE_TOTAL),
                TimeRangeFilter.between(today.atStartOfDay(zoneId).toInstant(), today.plusDays(1).atStartOfDay(zoneId).toInstant())
            )
        )
        return ActivityTrends(
            (result[StepsRecord.COUNT_TOTAL] ?: 0L).toInt(),
            result[DistanceRecord.DISTANCE_TOTAL]?.inKilometers ?: 0.0
        )
    }

    suspend fun readActivityRings(client: HealthConnectClient): ActivityRings = ActivityRingsLoader(client).load()

    /** Active (move ring) kilocalories per day. */
    suspend fun readRingHistory(client: HealthConnectClient): List<Double> =
        dailyTotals(client, ActiveCaloriesBurnedRecord.ACTIVE_CALORIES_TOTAL).map { it?.inKilocalories ?: 0.0 }

    /** Mean systolic and diastolic pressure per day with its category ("" and 0 for days without a reading). */
    suspend fun readBloodPressure(client: HealthConnectClient): BloodPressureData {
        val zoneId = ZoneId.systemDefault()
        val readings = client.readRecords(
            ReadRecordsRequest(BloodPressureRecord::class, weekFilter(zoneId), ascendingOrder = true)
        ).records.groupBy { it.time.atZone(zoneId).toLocalDate() }
        val days = weekDays(zoneId)
        // Readings are grouped by local date and averaged per day before rounding: 120/80 and
        // 131/85 on one day give 125.5 and 82.5, which roundToInt turns into 126 and 83.
        val systolic = days.map { day -> readings[day]?.map { it.systolic.inMillimetersOfMercury }?.average()?.roundToInt() ?: 0 }
        val diastolic = days.map { day -> readings[day]?.map { it.diastolic.inMillimetersOfMercury }?.average()?.roundToInt() ?: 0 }
        // A zero systolic marks a day without readings, which gets an empty status instead of a
        // category.
        val status = systolic.indices.map { if (systolic[it] > 0) BloodPressureFormatter.statusOf(systolic[it], diastolic[it]) else "" }
        return BloodPressureData(systolic, diastolic, status)
    }

    /**
     * Takes the whole dashboard in one call, so every read must be finished before it is invoked;
     * the list parameters follow the weekDays order.
     */
    fun showDashboard(
        pressureSystolic: Int?, pressureDiastolic: Int?, pressureText: String,
        currentWeightText: String, previousWeightText: String, weightChangeText: String, heightText: String,
        stepsText: String, latestHeartRateText: String,
        stepHistory: List<Int>, averageSteps: Int, trends: ActivityTrends, rings: ActivityRings,
        systolic: List<Int>, diastolic: List<Int>, status: List<String>, ringHistory: List<Double>,
        latestSleepMinutes: Long, sleepAvgMinutes: Long, sleepMinMinutes: Long, sleepMaxMinutes: Long,
        steps: Int, latestHeartRate: Int?, calorieHistory: List<Double>,
        heartRatePerDay: List<Int>, avgBpm: Int, minBpm: Int, maxBpm: Int, heartRateLabels: List<String>,
        exercisePerDayMinutes: List<Int>, exerciseAvgMinutes: Int, exerciseLatestMinutes: Int,
    )

    companion object {
        /** Today and the six days before it, oldest first. */
        fun weekDays(zoneId: ZoneId): List<LocalDate> {
            val today = LocalDate.now(zoneId)
            // For it from 0 to 6 this yields today minus six days through today minus zero, e.g.
            // Monday through Sunday when today is Sunday.
            return (0..6).map { today.minusDays(6L - it) }
        }

        fun weekFilter(zoneId: ZoneId): TimeRangeFilter {
            val today = LocalDate.now(zoneId)
            // The end is tomorrow's local midnight, so the range covers all of today; with the
            // start it spans exactly the seven dates of weekDays.
            return TimeRangeFilter.between(
                today.minusDays(6).atStartOfDay(zoneId).toInstant(),
                today.plusDays(1).atStartOfDay(zoneId).toInstant()
            )
        }

        /**
         * One total of [metric] per day of the week (null for days without records). The days are
         * calendar days in local time, so a daylight-saving change does not shift them.
         */
        suspend fun <T : Any> dailyTotals(client: HealthConnectClient, metric: AggregateMetric<T>): List<T?> {
            val zoneId = ZoneId.systemDefault()
            val today = LocalDate.now(zoneId)
            val buckets = client.aggregateGroupByPeriod(
                AggregateGroupByPeriodRequest(
                    setOf(metric),
                    TimeRangeFilter.between(today.minusDays(6).atStartOfDay(), today.plusDays(1).atStartOfDay()),
                    Period.ofDays(1)
                )
            ).associate { it.startTime.toLocalDate() to it.result[metric] }
            return weekDays(zoneId).map { buckets[it] }
        }
    }
}
