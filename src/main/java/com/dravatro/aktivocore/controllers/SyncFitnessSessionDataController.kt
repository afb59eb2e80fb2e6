/*
 * Pulls the device's fitness sessions for a six-day window, turns each session's data points into
 * named metrics, posts them to the API as one canonical activity request, and then polls the
 * returned job until it reports a final status. Control runs from postData to
 * getFitSessionsLastSevenDays, then syncData, which builds the request through
 * prepareCreateCanonicalActivityRequest and sends it. The answer goes to
 * handleCreateCanonicalActivityResponse, which may call observeSyncDataStatus, which feeds its
 * answer back into the same handler. Each network or session read runs on the io scheduler and
 * reports to the callback on the main thread. No mutable state is shared between calls; memberId
 * and the poll counter travel as parameters.
 */
package com.dravatro.aktivocore.controllers

import android.os.Build

import com.dravatro.aktivocore.data.models.googlefit.FitSession
import com.dravatro.aktivocore.data.models.googlefit.SyncActivityDataCallback
import com.dravatro.aktivocore.data.models.googlefit.SyncActivityDataStatus
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.managers.AktivoLogger
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.data.dto.CanonicalActivityDTO
import com.dravatro.aktivocore.network.data.request.CreateCanonicalActivityRequest
import com.dravatro.aktivocore.network.data.response.CreateCanonicalActivityResponse
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.extensions.delayedSingle
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.TimeZone

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import retrofit2.Response

/**
 * This class is responsible for handling a flow for the post workout data
 */
class SyncFitnessSessionDataController(
    private val fitSessionManagerController: FitSessionManagerController,
    private val appSchedulerProvider: AppSchedulerProvider,
    private val aktivoApiRepository: AktivoApiRepository,
    private val localRepository: LocalRepository,
    private val aktivoLogger: AktivoLogger
) {

    /**
     * TAG labels every log line from this class, and JOB_STATUS_MAX_CHECK_COUNT bounds how many
     * status polls one sync may issue.
     */
    companion object {
        private const val TAG = "SyncFitnessSessionDataController"
        private const val JOB_STATUS_MIN_CHECK_COUNT = 1
        private const val JOB_STATUS_MAX_CHECK_COUNT = 10
    }


    /**
     * Reads sessions from six days before the current moment up to now. If it is 15:00, the start
     * is 15:00 six days earlier, not midnight. A successful read goes straight on to syncData. A
     * failed read reaches the callback as a new Exception carrying only the original message.
     */
    private fun getFitSessionsLastSevenDays(syncActivityDataCallback: SyncActivityDataCallback) {
        // The end is the current instant, because the local time is converted back in the system
        // zone it came from.
        val now = ZonedDateTime.of(LocalDateTime.now(), ZoneId.systemDefault())
        val localDateTime = now.toLocalDateTime()
        val endTimeInMillis = ZonedDateTime.of(localDateTime, ZoneId.systemDefault()).toInstant().toEpochMilli()
        val startTimeInMillis = ZonedDateTime.of(localDateTime.minusDays(6), ZoneId.systemDefault()).toInstant().toEpochMilli()
        fitSessionManagerController.getSessions(
            startTimeInMills = startTimeInMillis,
            endTimeInMillis = endTimeInMillis
        )
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<FitSession>> {
                override fun onSuccess(fitSessions: List<FitSession>) {
                    aktivoLogger.logI(TAG, "FitSessions Size: ${fitSessions.size}")
                    syncData(syncActivityDataCallback, fitSessions)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    aktivoLogger.logE(TAG, e.message.orEmpty())
                    syncActivityDataCallback.onError(Exception(e.message))
                }
            })
    }


    /**
     * Maps a Google Fit field name to the unit string sent to the API. Duration, distance,
     * calories and speed each have a unit; any other name, or null, gives null, and the metric is
     * then sent without a unit.
     */
    private fun getUnit(field: String?): String? {
        return if (field == Field.FIELD_DURATION.name) {
            "minutes"
        } else if (field == Field.FIELD_DISTANCE.name) {
            "meter"
        } else if (field == Field.FIELD_CALORIES.name) {
            "KCal"
        } else if (field == Field.FIELD_SPEED.name) {
            "meter/sec"
        } else null
    }


    /**
     * Acts on one job response, either from the first sync call or from a status poll. checkCount
     * starts at 1 and grows by one on each poll. Null or UNKNOWN and FAILED or NOT_FOUND end the
     * flow with onError, and SUCCESS ends it with onSuccess and the job id.
     */
    private fun handleCreateCanonicalActivityResponse(
        syncActivityDataCallback: SyncActivityDataCallback,
        memberId: String,
        syncedStartDateInMillis: Long,
        syncedEndDateInMillis: Long,
        createCanonicalActivityResponse: CreateCanonicalActivityResponse?,
        checkCount: Int = 1
    ) {
        // A null here covers both a missing response object and a missing job status.
        when (createCanonicalActivityResponse?.getJobStatusEnumValue()) {
            null, CreateCanonicalActivityResponse.JobStatus.UNKNOWN -> {
                aktivoLogger.logE(TAG, "Api returns null or unknown job status")
                syncActivityDataCallback.onError(Exception("An unknown error occurred during the synchronization " +
                        "process. Please double-check your internet connection and try again. " +
                        "If the issue persists, please contact support for further assistance."))
                return
            }
            CreateCanonicalActivityResponse.JobStatus.PENDING, CreateCanonicalActivityResponse.JobStatus.PROCESSING -> {
                aktivoLogger.logI(TAG, "Sync Status Changed: ${createCanonicalActivityResponse.jobStatus}")
                // PENDING and PROCESSING are reported to the callback before the next poll, so the
                // caller can see interim progress once for each round.
                syncActivityDataCallback.onSyncStatusChanged(
                    SyncActivityDataStatus(
                        jobId = createCanonicalActivityResponse.jobId.orEmpty(),
                        jobStatus = if (createCanonicalActivityResponse.getJobStatusEnumValue() == CreateCanonicalActivityResponse.JobStatus.PENDING)
                            SyncActivityDataStatus.JobStatus.PENDING else SyncActivityDataStatus.JobStatus.PROCESSING,
                        jobType = createCanonicalActivityResponse.jobType.orEmpty(),
                        message = createCanonicalActivityResponse.message.orEmpty()
                    )
                )
                // Counting the polls: the first response has checkCount 1 and polls with 2, and
                // the response with checkCount 10 polls with 11. A response with checkCount 11
                // starts no further poll, so one sync makes at most ten status requests.
                if(checkCount <= JOB_STATUS_MAX_CHECK_COUNT) {
                    observeSyncDataStatus(
                        syncActivityDataCallback = syncActivityDataCallback,
                        memberId = memberId,
                        jobId = createCanonicalActivityResponse.jobId.orEmpty(),
                        pollDuration = createCanonicalActivityResponse.pollDuration?.toLong() ?: 0L,
                        syncedStartDateInMillis = syncedStartDateInMillis,
                        syncedEndDateInMillis = syncedEndDateInMillis,
                        checkCount = checkCount + 1
                    )
                }
                return
            }
            CreateCanonicalActivityResponse.JobStatus.SUCCESS -> {
                aktivoLogger.logI(TAG, "Sync Success with jobId: ${createCanonicalActivityResponse.jobId}")
                syncActivityDataCallback.onSuccess(createCanonicalActivityResponse.jobId.orEmpty())
                return
            }
            CreateCanonicalActivityResponse.JobStatus.FAILED, CreateCanonicalActivityResponse.JobStatus.NOT_FOUND -> {
                aktivoLogger.logE(TAG, "Job with jobId:" +
                        "${createCanonicalActivityResponse.jobId} " +
                        createCanonicalActivityResponse.jobStatus
                )
                syncActivityDataCallback.onError(Exception("Sync failed. Please double-check your internet connection and try again."))
                return
            }
        }
    }


    /**
     * Asks the API for the status of jobId for memberId. The request is wrapped with delayedSingle
     * using pollDuration, and the answer goes back into handleCreateCanonicalActivityResponse with
     * the same checkCount. Together the two methods form the polling loop. A transport error ends
     * the loop through onError.
     */
    private fun observeSyncDataStatus(
        syncActivityDataCallback: SyncActivityDataCallback,
        memberId: String,
        jobId: String,
        pollDuration: Long = 0,
        syncedStartDateInMillis: Long,
        syncedEndDateInMillis: Long,
        checkCount: Int = 1
    ) {
        aktivoApiRepository.checkSyncFitnessSessionDataStatus(
            memberId,
            jobId
        ).delayedSingle(pollDuration)
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<CreateCanonicalActivityResponse>> {
                // The Disposable is not stored, so this class cannot cancel a poll once it has
                // started.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(response: ApiResponse<CreateCanonicalActivityResponse>) {
                    // If the wrapper holds no data, the handler takes its null branch and reports
                    // the generic unknown-status error.
                    val createCanonicalActivityResponse = response.data
                    handleCreateCanonicalActivityResponse(
                        syncActivityDataCallback = syncActivityDataCallback,
                        memberId = memberId,
                        syncedStartDateInMillis = syncedStartDateInMillis,
                        syncedEndDateInMillis = syncedEndDateInMillis,
                        createCanonicalActivityResponse = createCanonicalActivityResponse,
                        checkCount = checkCount
                    )
                }

                override fun onError(e: Throwable) {
                    aktivoLogger.logE(TAG, e.message.orEmpty())
                    syncActivityDataCallback.onError(Exception(e.message))
                }
            })
    }


    /**
     * Builds one request holding every session as an activity, plus device details, the local
     * device id, the platform and the default time zone id. Each session's points are grouped by
     * data type. Summable types become a single total metric, heart rate becomes an average, and
     * other types are sent field by field. An average speed metric is then added to every session.
     */
    private fun prepareCreateCanonicalActivityRequest(
        memberId: String,
        fitSessions: List<FitSession>,
    ) : CreateCanonicalActivityRequest {
        val deviceId = localRepository.getDeviceId()
        val deviceDetails = CanonicalActivityDTO.DeviceDetails(
            deviceModel = android.os.Build.MODEL,
            deviceOs = Build.VERSION.SDK_INT.toString(),
            clientAppVersion = "8.2.2",
            deviceType = "Android",
            deviceName = Build.DEVICE,
            sdkVersion = "8.2.2",
            deviceManufacturer = Build.MANUFACTURER
        )
        val platform = "android"
        val activities : MutableList<CanonicalActivityDTO.Activity> = mutableListOf()

        // Speed and distance accumulators are reset for each session, so one session's values
        // never feed another's average.
        fitSessions.forEach { fitSession ->
            val dataPoints = fitSession.dataPoints
            // Grouping data points by their type
            val groupedByType = dataPoints.groupBy { it.dataType }

            // List to store metrics
            val metrics: MutableList<CanonicalActivityDTO.Activity.Metric> = mutableListOf()
            var speedValue = 0.0
            var distanceValue = 0.0
            var speedCount = 0
            // Processing each group
            groupedByType.forEach { (type, points) ->
                // Check if the type should be summed
                val shouldSum = type?.let {
                    // Points of these types are reduced to one total per type. A point with a null
                    // data type is not summed and ends in the field-by-field branch.
                    listOf(
                        DataType.TYPE_MOVE_MINUTES.name,
                        DataType.TYPE_CALORIES_EXPENDED.name,
                        DataType.TYPE_DISTANCE_DELTA.name,
                        DataType.TYPE_HEART_POINTS.name,
                        DataType.TYPE_STEP_COUNT_DELTA.name,
                        DataType.TYPE_SPEED.name
                    ).contains(it)
                } ?: false
                val isHeartRatePoint = type ==  DataType.TYPE_HEART_RATE_BPM.name
                if (shouldSum) { // If should sum
                    // The metric name comes from the first field of the group's first point, so
                    // that point must carry at least one field. groupBy never yields an empty
                    // group.
                    val field = points.first().fields.first().name
                    // The first letter is upper-cased, so a field named distance becomes
                    // totalDistance. An empty name stays empty and gives the metric name total.
                    val formattedFirst = if(field.isNotEmpty()) {
                        val firstLetter = field[0]
                        (if (firstLetter.isLowerCase()) {
                            firstLetter.titlecase(Locale.ROOT)
                        } else {
                            firstLetter.toString()
                        }) + field.substring(1)
                    } else field
                    val total = points.sumOf { dataPoint -> dataPoint.fields.sumOf { it.value.toDouble() } }
                    val value = total.toString()
                    val metricName = "total$formattedFirst"
                    val unit = getUnit(field)
                    metrics.add(
                        CanonicalActivityDTO.Activity.Metric(
                            name = metricName,
                            value = value,
                            unit = unit
                        )
                    )
                    if(type == DataType.TYPE_SPEED.name) {
                        speedValue = value.toDoubleOrNull() ?: 0.0
                        // speedCount counts every speed field value across the group, so it can
                        // serve as the divisor of the mean below.
                        speedCount = points.sumOf { dataPoint -> dataPoint.fields.size }
                    }
                    if(type == DataType.TYPE_DISTANCE_DELTA.name) {
                        distanceValue = value.toDoubleOrNull() ?: 0.0
                    }
                }  else {
                    if (isHeartRatePoint) {
                        val field = points.first().fields.first().name
                        // The whole field name is upper-cased, so a field named bpm becomes the
                        // metric averageHeartRateBPM.
                        val formattedFirst = field.uppercase(Locale.ROOT)
                        val value = points.sumOf { dataPoint -> dataPoint.fields.sumOf { it.value.toDouble() } }
                        // The mean is the sum of all readings divided by the number of readings:
                        // readings of 60, 70 and 80 give 210 / 3 = 70.0.
                        val finalValue = (value / points.sumOf { dataPoint -> dataPoint.fields.map { it.value }.count() }).toString()
                        val metricName = "averageHeartRate$formattedFirst"
                        val unit = getUnit(field)
                        metrics.add(
                            CanonicalActivityDTO.Activity.Metric(
                                name = metricName,
                                value = finalValue,
                                unit = unit
                            )
                        )
                    } else {
                        // Every field of every point is sent unchanged as its own metric. Points
                        // typed as activity segments are dropped, and since groups share one type,
                        // that drops the whole group.
                        metrics.addAll(
                            points.filterNot { it.dataType == DataType.TYPE_ACTIVITY_SEGMENT.name }
                                .flatMap {
                                    it.fields.map { field ->
                                        CanonicalActivityDTO.Activity.Metric(
                                            name = field.name,
                                            value = field.value,
                                            unit = getUnit(field.name)
                                        )
                                    }
                                })
                    }
                }
            }
            // inject average speed as the mean of the summed speed values.
            val averageSpeedInMps: Double = if(speedValue != 0.0) {
                // Readings of 2.0, 3.0 and 4.0 give 9.0 / 3 = 3.0. When no speed group exists, the
                // guard yields 0.0 instead of dividing 0 by 0, so the metric is still sent, with
                // 0.0.
                speedValue / speedCount
            } else 0.0
            // Capitalizes only the first character of the speed field name, giving a metric name
            // of the form averageSpeed.
            val avgSpeedField = Field.FIELD_SPEED.name.replaceFirstChar {
                it.titlecase(Locale.getDefault())
            }
            metrics.add(
                CanonicalActivityDTO.Activity.Metric(
                    name = "average$avgSpeedField",
                    value = averageSpeedInMps.toString(),
                    unit = getUnit(Field.FIELD_SPEED.name)
                )
            )
            val activity = CanonicalActivityDTO.Activity(
                activityTitle = fitSession.activityTitle,
                name = fitSession.name,
                isManual = fitSession.isManual,
                startTime = DateTimeUtilities.toISOString(fitSession.startTimeInMillis),
                endTime = DateTimeUtilities.toISOString(fitSession.endTimeInMillis),
                activeDuration = fitSession.activeTimeInSeconds,
                metrics = metrics,
                dataAnnotation = fitSession.dataAnnotation,
                subSource = fitSession.subSource
            )
            activities.add(activity)
        }
        // The device's default zone id is sent, so the server can read the session times in the
        // user's local zone.
        val timezone = TimeZone.getDefault().id
        val platformRequest = CanonicalActivityDTO(
            source = platform,
            activities = activities,
            deviceId = deviceId,
            deviceDetails = deviceDetails,
            timezone = timezone
        )

        return CreateCanonicalActivityRequest(
            memberId = memberId,
            activity = platformRequest
        )
    }


    /**
     * An empty session list counts as a completed sync: onSuccess gets an empty job id and no
     * request is sent. A missing user id fails before any network call. Otherwise the prepared
     * request is posted and its first response starts the status handling.
     */
    private fun syncData(syncActivityDataCallback: SyncActivityDataCallback, fitSessions: List<FitSession>) {
        if(fitSessions.isEmpty())  {
            aktivoLogger.logI(TAG, "No activity data was fetched in user's google fit account.")
            syncActivityDataCallback.onSuccess("")
            return
        }
        val memberId = localRepository.getUserId()
        if(memberId.isEmpty()) {
            aktivoLogger.logE(TAG, "Did not find logged in user's id, could not initiate call.")
            syncActivityDataCallback.onError(
                Exception("Did not find logged in user's id, could not initiate call.")
            )
            return
        }
        val createCanonicalActivityRequest = prepareCreateCanonicalActivityRequest(
            memberId = memberId,
            fitSessions = fitSessions
        )
        aktivoApiRepository.syncFitnessSessionData(
            createCanonicalActivityRequest
        ).subscribeOn(appSchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Response<CreateCanonicalActivityResponse>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    aktivoLogger.logE(TAG, e.message.orEmpty())
                    syncActivityDataCallback.onError(Exception(e.message))
                }

                override fun onSuccess(response: Response<CreateCanonicalActivityResponse>) {
                    // Retrofit gives a null body for a response that is not successful, so such
                    // answers reach the handler's null branch and produce the generic error.
                    val createCanonicalActivityResponse = response.body()
                    handleCreateCanonicalActivityResponse(
                        syncActivityDataCallback = syncActivityDataCallback,
                        memberId = memberId,
                        syncedStartDateInMillis = fitSessions.last().startTimeInMillis,
                        syncedEndDateInMillis = fitSessions.first().endTimeInMillis,
                        createCanonicalActivityResponse = createCanonicalActivityResponse
                    )
                }
            })
    }


    /**
     * Public entry point. Each call starts a new, independent read-and-sync chain. The callback
     * may get several status changes, then one onSuccess or onError, all on the main thread.
     */
    fun postData(syncActivityDataCallback: SyncActivityDataCallback) {
        getFitSessionsLastSevenDays(
            syncActivityDataCallback = syncActivityDataCallback
        )
    }
}
