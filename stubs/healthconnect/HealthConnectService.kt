// Stand-in for the Health Connect system service, which this host lacks. The platform's HealthConnectManager
// and the served androidx client talk to it as to the real service: it keeps a week of a tracker's records in
// memory (seeded, relative to now), reads them by type and time range, sums them for aggregations (per slice
// when grouped by duration or by period), and grants a health permission by granting the app's runtime
// permission, as the real service does when the user allows it on the permission screen. The host registers
// it as the "healthconnect" service.
package healthconnect

import android.content.AttributionSource
import android.content.Context
import android.health.connect.AggregateRecordsResponse
import android.health.connect.AggregateResult
import android.health.connect.LocalTimeRangeFilter
import android.health.connect.aidl.AggregateDataRequestParcel
import android.health.connect.aidl.AggregateDataResponseParcel
import android.health.connect.aidl.IAggregateRecordsResponseCallback
import android.health.connect.aidl.IHealthConnectService
import android.health.connect.aidl.IReadRecordsResponseCallback
import android.health.connect.aidl.ReadRecordsRequestParcel
import android.health.connect.aidl.ReadRecordsResponseParcel
import android.health.connect.aidl.RecordsParcel
import android.health.connect.datatypes.ActiveCaloriesBurnedRecord
import android.health.connect.datatypes.AggregationType
import android.health.connect.datatypes.BloodPressureRecord
import android.health.connect.datatypes.DataOrigin
import android.health.connect.datatypes.DistanceRecord
import android.health.connect.datatypes.ExerciseSessionRecord
import android.health.connect.datatypes.ExerciseSessionType
import android.health.connect.datatypes.HeartRateRecord
import android.health.connect.datatypes.HeightRecord
import android.health.connect.datatypes.InstantRecord
import android.health.connect.datatypes.IntervalRecord
import android.health.connect.datatypes.Metadata
import android.health.connect.datatypes.Record
import android.health.connect.datatypes.SleepSessionRecord
import android.health.connect.datatypes.StepsRecord
import android.health.connect.datatypes.TotalCaloriesBurnedRecord
import android.health.connect.datatypes.WeightRecord
import android.health.connect.datatypes.units.Energy
import android.health.connect.datatypes.units.Length
import android.health.connect.datatypes.units.Mass
import android.health.connect.datatypes.units.Pressure
import android.health.connect.internal.datatypes.utils.AggregationTypeIdMapper
import android.os.UserHandle
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID

class HealthConnectService(private val context: Context) : IHealthConnectService.Default() {

    /** Where the seeded records come from: the user's fitness tracker. */
    private val origin = DataOrigin.Builder().setPackageName(TRACKER_PACKAGE).build()

    private val records: MutableList<Record> = seed(Instant.now(), ZoneId.systemDefault())

    override fun grantHealthPermission(packageName: String, permissionName: String, user: UserHandle) {
        context.packageManager.grantRuntimePermission(packageName, permissionName, user)
    }

    override fun readRecords(source: AttributionSource, request: ReadRecordsRequestParcel, callback: IReadRecordsResponseCallback) {
        val found = inRange(request.recordType, request.startTime, request.endTime)
            .sortedBy { startOf(it) }
            .let { if (request.isAscending) it else it.reversed() }
            .take(request.pageSize)
        callback.onResult(ReadRecordsResponseParcel(RecordsParcel(found.map { it.toRecordInternal() }), -1))
    }

    override fun aggregateRecords(source: AttributionSource, request: AggregateDataRequestParcel, callback: IAggregateRecordsResponseCallback) {
        val types = request.aggregateIds.map { AggregationTypeIdMapper.getInstance().getAggregationTypeFor(it) }
        val duration = request.duration
        val period = request.period
        val response = if (period != null) {
            // A period request's range is in local date-time; each slice is one calendar period in the
            // device's zone, as the real service cuts it.
            val range = request.timeRangeFilter as LocalTimeRangeFilter
            fun millis(time: LocalDateTime) = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            val end = range.endTime!!
            val slices = generateSequence(range.startTime!!) { it.plus(period) }.takeWhile { it < end }
                .map { aggregate(types, millis(it), minOf(millis(it.plus(period)), millis(end))) }.toList()
            AggregateDataResponseParcel(slices).setPeriod(period, request.timeRangeFilter)
        } else if (duration == null) {
            AggregateDataResponseParcel(listOf(aggregate(types, request.startTime, request.endTime)))
        } else {
            val slices = (request.startTime until request.endTime step duration.toMillis())
                .map { aggregate(types, it, minOf(it + duration.toMillis(), request.endTime)) }
            AggregateDataResponseParcel(slices).setDuration(duration, request.timeRangeFilter)
        }
        callback.onResult(response)
    }

    /** The sums of [types] over the records in [start, end) (millis); a type with no records has no result. */
    private fun aggregate(types: List<AggregationType<*>>, start: Long, end: Long): AggregateRecordsResponse<Any> {
        val results = HashMap<Int, AggregateResult<*>>()
        for (type in types) {
            if (type.aggregateOperationType != AggregationType.SUM) continue
            val amounts = type.applicableRecordTypeIds.flatMap { inRange(it, start, end) }.mapNotNull { amountOf(it) }
            if (amounts.isEmpty()) continue
            val total = amounts.sum()
            val value: Any = when (type.aggregateResultClass) {
                Length::class.java -> Length.fromMeters(total)
                Energy::class.java -> Energy.fromCalories(total)
                else -> total.toLong()
            }
            results[AggregationTypeIdMapper.getInstance().getIdFor(type)] = AggregateResult(value)
                .setZoneOffset(ZoneId.systemDefault().rules.getOffset(Instant.ofEpochMilli(start)))
                .setDataOrigins(listOf(TRACKER_PACKAGE))
        }
        return AggregateRecordsResponse(results)
    }

    /** The records of platform type id [recordType] that start in [start, end) (millis). */
    private fun inRange(recordType: Int, start: Long, end: Long): List<Record> =
        records.filter { it.toRecordInternal().recordType == recordType && startOf(it).toEpochMilli() in start until end }

    private fun startOf(record: Record): Instant = when (record) {
        is IntervalRecord -> record.startTime
        is InstantRecord -> record.time
        else -> Instant.EPOCH
    }

    /** What a record adds to a sum: steps, metres or calories. */
    private fun amountOf(record: Record): Double? = when (record) {
        is StepsRecord -> record.count.toDouble()
        is DistanceRecord -> record.distance.inMeters
        is ActiveCaloriesBurnedRecord -> record.energy.inCalories
        is TotalCaloriesBurnedRecord -> record.energy.inCalories
        else -> null
    }

    private fun metadata() = Metadata.Builder().setId(UUID.randomUUID().toString()).setDataOrigin(origin).build()

    /**
     * A week of a tracker's records ending [now]: each day's steps and distance, calories, three heart-rate
     * samples, the night's sleep (from 00:30), an evening run, a morning blood-pressure reading and weight; one height.
     * Records start at the same clock times each day: today's that have not started by [now] are not there yet,
     * and those under way end at [now], as a tracker's would.
     */
    private fun seed(now: Instant, zone: ZoneId): MutableList<Record> {
        val seeded = mutableListOf<Record>()
        val today = now.atZone(zone).toLocalDate()
        for (d in 0..6) {
            val day = today.minusDays(6L - d)
            fun at(hour: Int, minute: Int = 0) = day.atTime(hour, minute).atZone(zone).toInstant()
            fun started(hour: Int, minute: Int = 0) = at(hour, minute).isBefore(now)
            fun until(hour: Int, minute: Int = 0) = minOf(at(hour, minute), now)
            val steps = 5200L + 650L * d
            if (started(8)) {
                seeded += StepsRecord.Builder(metadata(), at(8), until(20), steps).build()
                seeded += DistanceRecord.Builder(metadata(), at(8), until(20), Length.fromMeters(steps * 0.75)).build()
                seeded += ActiveCaloriesBurnedRecord.Builder(metadata(), at(8), until(20), Energy.fromCalories((280.0 + 20 * d) * 1000)).build()
            }
            if (started(0)) {
                seeded += TotalCaloriesBurnedRecord.Builder(metadata(), at(0), until(23, 59), Energy.fromCalories((1900.0 + 30 * d) * 1000)).build()
            }
            val samples = listOf(
                HeartRateRecord.HeartRateSample(60L + d % 3, at(6)),
                HeartRateRecord.HeartRateSample(70L + 3 * d, at(12)),
                HeartRateRecord.HeartRateSample(88L - d, at(18)),
            ).filter { it.time.isBefore(now) }
            if (samples.isNotEmpty()) seeded += HeartRateRecord.Builder(metadata(), at(6), until(18), samples).build()
            if (started(0, 30)) seeded += SleepSessionRecord.Builder(metadata(), at(0, 30), until(7, 5 * d)).build()
            if (started(18, 30)) {
                seeded += ExerciseSessionRecord.Builder(
                    metadata(), at(18, 30), until(19, 0 + 2 * d), ExerciseSessionType.EXERCISE_SESSION_TYPE_RUNNING,
                ).build()
            }
            if (started(7)) {
                seeded += BloodPressureRecord.Builder(
                    metadata(), at(7),
                    BloodPressureRecord.BodyPosition.BODY_POSITION_SITTING_DOWN,
                    Pressure.fromMillimetersOfMercury(118.0 + 2 * (d % 3)),
                    Pressure.fromMillimetersOfMercury(76.0 + 2 * (d % 2)),
                    BloodPressureRecord.BloodPressureMeasurementLocation.BLOOD_PRESSURE_MEASUREMENT_LOCATION_LEFT_UPPER_ARM,
                ).build()
            }
            if (started(7, 5)) seeded += WeightRecord.Builder(metadata(), at(7, 5), Mass.fromGrams(68_400.0 - 100 * d)).build()
        }
        seeded += HeightRecord.Builder(metadata(), today.minusDays(6).atTime(7, 5).atZone(zone).toInstant(), Length.fromMeters(1.72)).build()
        return seeded
    }

    companion object {
        const val TRACKER_PACKAGE = "com.example.tracker"
    }
}
