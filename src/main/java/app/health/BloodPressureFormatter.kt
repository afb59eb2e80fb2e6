package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import app.coroutines2.BaseViewModel
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass

/**
 * View model of the Health Connect screen: loadAll reads today's steps, calories, exercise and
 * heart rate, the last week's sleep and blood pressure, and keeps the figures the screen puts into
 * its JSON. A read that fails leaves its figures empty (0, empty lists, null).
 */
class BloodPressureFormatter : BaseViewModel() {

    /** Minutes of the most recent sleep session. */
    var sleepLastMinutes: Int = 0
        private set

    /** Minutes of all sleep sessions that ended in the last 24 hours. */
    var sleepTotalMinutes: Int = 0
        private set

    /** Start and end of the most recent sleep session, epoch milliseconds (0 when none). */
    var sleepRangeStart: Long = 0L
        private set
    var sleepRangeEnd: Long = 0L
        private set

    var systolic: Int? = null
        private set
    var diastolic: Int? = null
        private set

    /** Category of the latest reading (see [statusOf]); null without a reading. */
    var bpStatus: String? = null
        private set

    /** Mean systolic pressure per day over the last 7 days, oldest first (0 for days without one). */
    var bpWeek: List<Double> = emptyList()
        private set

    /** Short weekday names of the [bpWeek] days. */
    var bpLabels: List<String> = emptyList()
        private set

    /** Latest heart-rate sample today, and today's lowest and highest (0 when none). */
    var heartCurrent: Int = 0
        private set
    var heartMin: Int = 0
        private set
    var heartMax: Int = 0
        private set

    /** Mean heart rate per hour of today, 24 values (0 for hours without samples). */
    var heartHourly: List<Double> = emptyList()
        private set

    var stepsToday: Long = 0L
        private set

    /** Steps per hour of today, 24 values. */
    var stepsHourly: List<Long> = emptyList()
        private set

    /** Active kilocalories per hour of today, 24 values. */
    var kcalHourly: List<Double> = emptyList()
        private set

    /** Minutes of exercise sessions today; exerciseCurrent is the same figure for the summary ring. */
    var exerciseMinutes: Int = 0
        private set
    val exerciseCurrent: Int get() = exerciseMinutes

    /** Exercise minutes per hour of today (by the hour each session started), 24 values. */
    var exerciseHourly: List<Long> = emptyList()
        private set

    /** Blood pressure as "systolic/diastolic mmHg", used by [BloodPressureFetcher]. */
    fun format(systolic: Int, diastolic: Int): String = "$systolic/$diastolic mmHg"

    suspend fun loadAll(client: HealthConnectClient) {
        val zoneId = ZoneId.systemDefault()
        val today = LocalDate.now(zoneId)
        val dayStart = today.atStartOfDay(zoneId).toInstant()
        val now = Instant.now()
        val weekStart = today.minusDays(6).atStartOfDay(zoneId).toInstant()

        val steps = read(client, StepsRecord::class, dayStart, now)
        stepsToday = steps.sumOf { it.count }
        stepsHourly = hourly { hour -> steps.filter { hourOf(it.startTime, zoneId) == hour }.sumOf { it.count } }

        val calories = read(client, ActiveCaloriesBurnedRecord::class, dayStart, now)
        kcalHourly = hourly { hour ->
            calories.filter { hourOf(it.startTime, zoneId) == hour }.sumOf { it.energy.inKilocalories }
        }

        val exercise = read(client, ExerciseSessionRecord::class, dayStart, now)
        exerciseMinutes = exercise.sumOf { Duration.between(it.startTime, it.endTime).toMinutes() }.toInt()
        exerciseHourly = hourly { hour ->
            exercise.filter { hourOf(it.startTime, zoneId) == hour }
                .sumOf { Duration.between(it.startTime, it.endTime).toMinutes() }
        }

        val samples = read(client, HeartRateRecord::class, dayStart, now).flatMap { it.samples }
        heartCurrent = samples.maxByOrNull { it.time }?.beatsPerMinute?.toInt() ?: 0
        heartMin = samples.minOfOrNull { it.beatsPerMinute }?.toInt() ?: 0
        heartMax = samples.maxOfOrNull { it.beatsPerMinute }?.toInt() ?: 0
        heartHourly = hourly { hour ->
            samples.filter { hourOf(it.time, zoneId) == hour }.map { it.beatsPerMinute }.average().takeUnless { it.isNaN() } ?: 0.0
        }

        val sleep = read(client, SleepSessionRecord::class, weekStart, now)
        val lastSleep = sleep.maxByOrNull { it.endTime }
        sleepLastMinutes = lastSleep?.let { Duration.between(it.startTime, it.endTime).toMinutes().toInt() } ?: 0
        sleepRangeStart = lastSleep?.startTime?.toEpochMilli() ?: 0L
        sleepRangeEnd = lastSleep?.endTime?.toEpochMilli() ?: 0L
        val dayAgo = now.minus(Duration.ofHours(24))
        sleepTotalMinutes = sleep.filter { it.endTime.isAfter(dayAgo) }
            .sumOf { Duration.between(it.startTime, it.endTime).toMinutes() }.toInt()

        val pressure = read(client, BloodPressureRecord::class, weekStart, now)
        val latest = pressure.maxByOrNull { it.time }
        systolic = latest?.systolic?.inMillimetersOfMercury?.toInt()
        diastolic = latest?.diastolic?.inMillimetersOfMercury?.toInt()
        bpStatus = latest?.let { statusOf(systolic!!, diastolic!!) }
        val days = (0..6).map { today.minusDays(6L - it) }
        bpWeek = days.map { day ->
            pressure.filter { it.time.atZone(zoneId).toLocalDate() == day }
                .map { it.systolic.inMillimetersOfMercury }.average().takeUnless { it.isNaN() } ?: 0.0
        }
        bpLabels = days.map { it.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
    }

    /** Reads all records of one type in [start, end); a failed read gives an empty list. */
    private suspend fun <T : Record> read(client: HealthConnectClient, type: KClass<T>, start: Instant, end: Instant): List<T> =
        try {
            client.readRecords(ReadRecordsRequest(type, TimeRangeFilter.between(start, end), ascendingOrder = true)).records
        } catch (e: Exception) {
            emptyList()
        }

    private fun hourOf(time: Instant, zoneId: ZoneId): Int = time.atZone(zoneId).hour

    /** One value per hour of the day, 0 to 23. */
    private fun <N> hourly(valueOf: (Int) -> N): List<N> = (0..23).map(valueOf)

    companion object {
        /** Clock time of an epoch-millisecond instant, "HH:mm" in the device zone; "-" for 0. */
        fun format(epochMillis: Long): String =
            if (epochMillis <= 0L) "-" else SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(epochMillis))

        /** Blood-pressure category of one reading, in the usual adult bands. */
        fun statusOf(systolic: Int, diastolic: Int): String = when {
            systolic >= 140 || diastolic >= 90 -> "High Stage 2"
            systolic >= 130 || diastolic >= 80 -> "High Stage 1"
            systolic >= 120 -> "Elevated"
            else -> "Normal"
        }
    }
}
