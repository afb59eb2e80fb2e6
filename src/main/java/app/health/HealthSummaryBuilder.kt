/*
 * Copies heart-rate, sleep, record-time, step, calorie, exercise and blood-pressure values from
 * the constructor into the HealthDataSource passed as summary. A caller constructs the builder and
 * calls build, which returns nothing; its visible effect is writing those fields in a fixed order.
 */
package app.health

import com.weldalia.elrotra.model.health.ActivityRings
import com.weldalia.elrotra.model.health.ActivityTrends

/**
 * The lists are star-projected, so their elements come out as Any? and need a cast, and build
 * stores these same list references in summary.
 */
class HealthSummaryBuilder(
    private val minHeartRate: Int?,
    private val maxHeartRate: Int?,
    private val startDate: String?,
    private val endDate: String?,
    private val zoneName: String?,
    private val timeZone: String?,
    private val sourceApp: String?,
    private val deviceModel: String?,
    private val userName: String?,
    private val samples: List<*>?,
    private val dayCount: Int,
    private val activityTrends: ActivityTrends?,
    private val activityRings: ActivityRings,
    private val systolicReadings: List<*>,
    private val diastolicReadings: List<*>,
    private val bpStatuses: List<*>,
    private val activeCaloriesLast7Days: List<*>,
    private val summary: HealthDataSource,
    private val sleepStartMillis: Long,
    private val sleepEndMillis: Long,
    private val recordStartMillis: Long,
    private val recordEndMillis: Long,
    private val stepsTotal: Int,
    private val bodyWeight: Int?,
    private val steps7Days: List<*>,
    private val perDayAvgBpm: List<*>,
    private val restingHr: Int,
    private val avgHr: Int,
    private val maxHr: Int,
    private val heartRateLabels: List<*>,
    private val perDayMinutes: List<*>,
    private val exerciseMinutes: Int,
    private val standHours: Int,
) {
    fun build() {
        // The results of these reads are not used.
        val minBpm = (this.minHeartRate ?: "-").toString()
        val maxBpm = (this.maxHeartRate ?: "-").toString()
        // Kotlin's nullable toString gives "null" here instead of throwing when samples is null.
        this.samples.toString()

        // Because the property is a private val, the null check smart-casts it, so the trend
        // fields are read only when trends are present.
        if (this.activityTrends != null) {
            this.activityTrends.steps
            this.activityTrends.distanceKm
        }

        this.activityRings.exerciseMinutes
        this.activityRings.exerciseGoalMinutes
        this.activityRings.moveCalories
        this.activityRings.moveGoalCalories
        this.activityRings.standHours
        this.activityRings.standGoalHours
        this.systolicReadings.toString()
        this.diastolicReadings.toString()
        this.bpStatuses.toString()

        this.activeCaloriesLast7Days.toString()

        this.summary.minHeartRate = this.minHeartRate
        this.summary.maxHeartRate = this.maxHeartRate
        this.summary.startDate = this.startDate

        this.summary.sleepStartMillis = this.sleepStartMillis
        this.summary.sleepEndMillis = this.sleepEndMillis
        this.summary.recordStartMillis = this.recordStartMillis
        this.summary.recordEndMillis = this.recordEndMillis

        // The step total is widened to Long for summary, so 8432 becomes 8432L.
        this.summary.stepsTotal = this.stepsTotal.toLong()
        this.summary.activeCaloriesLast7Days = this.activeCaloriesLast7Days
        this.summary.steps7Days = this.steps7Days

        // last() throws on an empty list, and the cast throws if the element is neither a Double
        // nor null; because the writes above have already run, summary is then left partly filled.
        val totalActiveCalories = (this.activeCaloriesLast7Days.last() as Double?)
        // Reads the sixth entry, or null if the list has fewer than six; in a seven-entry list
        // that is the entry just before the last.
        val activeCaloriesToday = (this.activeCaloriesLast7Days.getOrNull(5) as Double?)

        this.summary.perDayAvgBpm = this.perDayAvgBpm
        this.summary.restingHr = this.restingHr
        this.summary.avgHr = this.avgHr
        this.summary.maxHr = this.maxHr
        this.summary.heartRateLabels = this.heartRateLabels
        this.summary.perDayMinutes = this.perDayMinutes
        this.summary.exerciseMinutes = this.exerciseMinutes
        this.summary.standHours = this.standHours
        this.summary.systolicReadings = this.systolicReadings
        this.summary.diastolicReadings = this.diastolicReadings
        this.summary.bpStatuses = this.bpStatuses
    }
}
