package app.health

import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import com.weldalia.elrotra.model.health.ActivityRings
import com.weldalia.elrotra.model.health.ActivityTrends
import kotlinx.coroutines.coroutineScope
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * View model of the Health Connect screen and its [HealthDataSource]: loadAll runs [DashboardLoader],
 * which reads the records and hands the formatted dashboard to [showDashboard]; the figures kept
 * here are what the screen puts into its JSON and what [HealthConnectFragment] shows.
 */
class BloodPressureFormatter : BaseViewModel(), HealthDataSource {

    /** Minutes slept on the most recent recorded day. */
    var sleepLastMinutes: Int = 0
        private set

    /** Mean minutes slept per night over the week. */
    var sleepTotalMinutes: Int = 0
        private set

    /** The week's shortest and longest night, in minutes. */
    var sleepMinMinutes: Long = 0L
        private set
    var sleepMaxMinutes: Long = 0L
        private set

    /** Start and end of the most recent sleep session, epoch milliseconds (0 when unknown). */
    var sleepRangeStart: Long = 0L
        private set
    var sleepRangeEnd: Long = 0L
        private set

    /** The latest reading. */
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

    /** Short names of the [bpWeek] days. */
    var bpLabels: List<String> = emptyList()
        private set

    /** Lowest morning heart rate of the week, and the week's lowest and highest daily mean (0 when none). */
    var heartCurrent: Int = 0
        private set
    var heartMin: Int = 0
        private set
    var heartMax: Int = 0
        private set
    var heartAverage: Int = 0
        private set

    /** Mean heart rate per day of the week. */
    var heartHourly: List<Double> = emptyList()
        private set

    var stepsToday: Long = 0L
        private set

    /** Steps per day of the week. */
    var stepsHourly: List<Long> = emptyList()
        private set

    /** Active kilocalories per day of the week. */
    var kcalHourly: List<Double> = emptyList()
        private set

    /** Minutes of exercise today; exerciseCurrent is the same figure for the summary ring. */
    var exerciseMinutes: Int = 0
        private set
    val exerciseCurrent: Int get() = exerciseMinutes

    /** Exercise minutes per day of the week. */
    var exerciseHourly: List<Long> = emptyList()
        private set

    /** The texts DashboardLoader formatted, in the order the screen shows them. */
    var pressureText: String = ""
        private set
    var currentWeightText: String = ""
        private set
    var previousWeightText: String = ""
        private set
    var weightChangeText: String = ""
        private set
    var heightText: String = ""
        private set
    var stepsText: String = ""
        private set
    var latestHeartRateText: String = ""
        private set
    var averageSteps: Int = 0
        private set
    var exerciseAverage: Int = 0
        private set
    var trends: ActivityTrends? = null
        private set
    var rings: ActivityRings? = null
        private set

    /** Posted each time a dashboard has been shown (the figures above are set). */
    val dashboard = MutableLiveData<Unit>()

    /** Blood pressure as "systolic/diastolic mmHg", used by [BloodPressureFetcher]. */
    fun format(systolic: Int, diastolic: Int): String = "$systolic/$diastolic mmHg"

    override suspend fun readProfile(client: HealthConnectClient): Triple<Int?, Int?, String> =
        BloodPressureFetcher(this, client).fetch()

    /** Reads and formats the dashboard; a read that fails leaves the previous figures. */
    suspend fun loadAll(client: HealthConnectClient) {
        try {
            coroutineScope { with(DashboardLoader(this@BloodPressureFormatter, client)) { load() } }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    override fun showDashboard(
        pressureSystolic: Int?, pressureDiastolic: Int?, pressureText: String,
        currentWeightText: String, previousWeightText: String, weightChangeText: String, heightText: String,
        stepsText: String, latestHeartRateText: String,
        stepHistory: List<Int>, averageSteps: Int, trends: ActivityTrends, rings: ActivityRings,
        systolic: List<Int>, diastolic: List<Int>, status: List<String>, ringHistory: List<Double>,
        latestSleepMinutes: Long, sleepAvgMinutes: Long, sleepMinMinutes: Long, sleepMaxMinutes: Long,
        steps: Int, latestHeartRate: Int?, calorieHistory: List<Double>,
        heartRatePerDay: List<Int>, avgBpm: Int, minBpm: Int, maxBpm: Int, heartRateLabels: List<String>,
        exercisePerDayMinutes: List<Int>, exerciseAvgMinutes: Int, exerciseLatestMinutes: Int,
    ) {
        this.systolic = pressureSystolic
        this.diastolic = pressureDiastolic
        this.pressureText = pressureText
        bpStatus = if (pressureSystolic != null && pressureDiastolic != null) statusOf(pressureSystolic, pressureDiastolic) else null
        bpWeek = systolic.map { it.toDouble() }
        bpLabels = heartRateLabels
        this.currentWeightText = currentWeightText
        this.previousWeightText = previousWeightText
        this.weightChangeText = weightChangeText
        this.heightText = heightText
        this.stepsText = stepsText
        this.latestHeartRateText = latestHeartRateText
        stepsToday = steps.toLong()
        stepsHourly = stepHistory.map { it.toLong() }
        this.averageSteps = averageSteps
        this.trends = trends
        this.rings = rings
        kcalHourly = ringHistory
        sleepLastMinutes = latestSleepMinutes.toInt()
        sleepTotalMinutes = sleepAvgMinutes.toInt()
        this.sleepMinMinutes = sleepMinMinutes
        this.sleepMaxMinutes = sleepMaxMinutes
        heartCurrent = latestHeartRate ?: 0
        heartHourly = heartRatePerDay.map { it.toDouble() }
        heartAverage = avgBpm
        heartMin = minBpm
        heartMax = maxBpm
        exerciseMinutes = exerciseLatestMinutes
        exerciseHourly = exercisePerDayMinutes.map { it.toLong() }
        exerciseAverage = exerciseAvgMinutes
        dashboard.value = Unit
    }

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
