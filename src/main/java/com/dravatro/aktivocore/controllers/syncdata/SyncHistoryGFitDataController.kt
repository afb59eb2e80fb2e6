/*
 * Fetches a window of history fitness data (activities, step samples, daily steps, sleep and heart
 * rate), tags each record with numeric package and device indices, and uploads it through one
 * GraphQL mutation. Control runs in a chain of calls: postData, collectData,
 * createPackageAndDeviceSet, createPackageAndDeviceList, setCIdAndDId, then syncData. Each step
 * calls the next, so none of them should be called alone. The package and device sets and lists
 * are shared controller state that each run rebuilds. The isSyncing flag and LOCK mark the one
 * upload that may be in flight. Every outcome reaches the caller through
 * SyncHistoryGFitDataControllerCallback, keyed by jobId, except when an upload is already running.
 */
package com.dravatro.aktivocore.controllers.syncdata

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

import android.content.Context
import android.os.ConditionVariable

import com.dravatro.aktivocore.controllers.BaseController
import com.dravatro.aktivocore.controllers.FitManagerController
import com.dravatro.aktivocore.data.models.googlefit.FitHearRate
import com.dravatro.aktivocore.data.models.googlefit.FitSleep
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitActivity
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitActivityData
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitDailySteps
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitDailyStepsData
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitData
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitDevice
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitPackage
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitSteps
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitStepsData
import com.dravatro.aktivocore.data.repositories.GraphQLRepository
import com.dravatro.aktivocore.data.repositories.GraphQLRepositoryImpl
import com.dravatro.aktivocore.exceptions.ApiException
import com.dravatro.aktivocore.exceptions.GoogleFitApiException
import com.dravatro.aktivocore.managers.AktivoCoreElkManager
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.graphqlconverter.QueryContainerBuilder
import com.dravatro.aktivoelk.managers.ElkManager

import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import retrofit2.HttpException

import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One instance handles one time window, from startDateTime to endDateTime, for one job.
 * isForeground picks both the repository call and the syncSource value sent with the mutation.
 */
class SyncHistoryGFitDataController(
    context: Context,
    private val startDateTime: LocalDateTime,
    private val endDateTime: LocalDateTime,
    val jobId: String,
    private val isForeground: Boolean,
    private val syncHistoryFitnessDataControllerCallback: SyncHistoryGFitDataControllerCallback
) : BaseController(context) {

    private val TAG = "SyncHistoryFitnessDataController"


    /**
     * Supplies the five data Singles, and also the raw bucket strings that logMutationErrorData
     * sends when an upload fails.
     */
    private val fitManagerController = FitManagerController(context)
    private val graphQLRepository: GraphQLRepository = GraphQLRepositoryImpl(context, AktivoLoggerImpl(context))

    private val appSchedulerProvider: AppSchedulerProvider = AppSchedulerProvider()

    /**
     * Content type of the serialized GraphQL body built in getGraphQLRequestBody.
     */
    private val MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    private var aktivoCoreElkManager = AktivoCoreElkManager(context)
    /**
     * Holds the text of the last mutation response, so that a later error log can include it. It
     * stays empty until a response arrives.
     */
    private var mutationResponseString = ""
    private var googleFitDataString = ""
    /**
     * Starts open. syncData closes it when an upload begins and reopens it on every exit path
     * before the callback fires.
     */
    private val LOCK = ConditionVariable(true)
    /**
     * Guards syncData so that only one upload runs per instance. It is set through compareAndSet
     * and cleared on every exit path.
     */
    private val isSyncing = AtomicBoolean(false)

    /**
     * Each distinct package or device is kept twice: the hash sets remove duplicates, and the
     * lists fix the order that gives each entry its index.
     */
    private val gFitPackageList = ArrayList<GFitPackage>()
    private val gFitPackageSet = hashSetOf<GFitPackage>()
    private val gFitDeviceList = ArrayList<GFitDevice>()
    private val gFitDeviceSet = hashSetOf<GFitDevice>()

    /**
     * Either method is called once per completed run. onError receives either a
     * GoogleFitApiException (the fetch failed) or an ApiException (the upload failed).
     */
    interface SyncHistoryGFitDataControllerCallback {
        fun onSuccess(jobId: String)
        fun onError(jobId: String, t: Throwable)
    }

    /**
     * Public entry point. The work runs asynchronously on the io scheduler, so this returns before
     * any callback fires.
     */
    fun postData() {
        collectData()
    }

    /**
     * Starts all five reads for the same window and combines them. The per-record index work
     * starts only after every read has succeeded.
     */
    private fun collectData() {
        val fitActivityListSingle = fitManagerController.getCustomGFitActivityData(startDateTime, endDateTime)
        val fitStepsListSingle = fitManagerController.getCustomGFitStepData(startDateTime, endDateTime)
        val fitSLeepListSingle = fitManagerController.getCustomSleepData(startDateTime, endDateTime)
        val fitHeartRateListSingle = fitManagerController.getCustomHeartRateData(startDateTime, endDateTime)
        val fitDailyStepsListSingle = fitManagerController.getCustomDailyGFitStepsData(startDateTime, endDateTime)
        // zip emits once, after all five Singles succeed; if any one fails, the whole zip fails.
        // The package and device lists passed here are the controller's own fields, which are
        // still unfilled at this point. The third argument is always a new empty list.
        Single.zip(fitActivityListSingle,
            fitStepsListSingle,
            fitSLeepListSingle,
            fitHeartRateListSingle,
            fitDailyStepsListSingle,
            { fitActivityList: ArrayList<GFitActivity>,
              fitStepList: ArrayList<GFitSteps>,
              fitSleepList: List<FitSleep>,
              fitHearRateList: List<FitHearRate>,
              fitDailyStepList: ArrayList<GFitDailySteps> ->
                GFitData(
                    gFitPackageList,
                    gFitDeviceList,
                    ArrayList(),
                    fitActivityList,
                    fitStepList,
                    fitDailyStepList,
                    fitSleepList,
                    fitHearRateList
                )
            })
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<GFitData> {
                // The Disposable is not kept, so a run cannot be cancelled from here.
                override fun onSubscribe(d: Disposable) {
                }

                // Runs on an io thread and carries the whole chain on to the upload.
                override fun onSuccess(fitData: GFitData) {
                    createPackageAndDeviceSet(fitData)
                }

                // The original throwable is only printed; the caller receives a new exception with
                // a fixed message, and the failure is also sent to the log platform.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api data fetch error")
                    syncHistoryFitnessDataControllerCallback.onError(jobId, GoogleFitApiException(Throwable("Google fit api data fetch error")))
                }
            })
    }

    /**
     * Gives each unique entry an index equal to its position in the list. For example, a set
     * holding packages A and B yields A with cId 0 and B with cId 1, in the set's iteration order.
     * That order is not tied to the order of the records.
     */
    private fun createPackageAndDeviceList(gFitData: GFitData) {
        this.gFitPackageList.clear()
        this.gFitDeviceList.clear()

        // The index is read before add, so the first entry gets 0 and the indices run on without
        // gaps.
        gFitPackageSet.forEach {
            it.cId = this.gFitPackageList.size
            gFitPackageList.add(it)
        }

        gFitDeviceSet.forEach {
            it.dId = this.gFitDeviceList.size
            gFitDeviceList.add(it)
        }

        // Must run after both lists are filled, because the record matching below looks up indices
        // in these lists.
        setCIdAndDId(gFitData)
    }

    /**
     * Collects the distinct packages and devices seen in activities, step samples and daily steps.
     * Sleep and heart-rate records are not read here. Every entry is built with index 0 and empty
     * placeholder fields, so duplicate detection depends on the remaining fields: the package
     * name, or the device model, manufacturer and uid.
     */
    private fun createPackageAndDeviceSet(gFitData: GFitData) {
        gFitPackageSet.clear()
        gFitDeviceSet.clear()
        // A record with no device annotation contributes a device whose model, manufacturer and
        // uid are all empty strings, so all such records collapse into one entry.
        for (fitActivity in gFitData.gFitActivityList) {
            val gFitPackage =
                GFitPackage(cId = 0, ver = "", pkg = fitActivity.gFitDataAnnotations.appPackageName, t = "")
            gFitPackageSet.add(gFitPackage)
            val gFitDevice = GFitDevice(dId = 0,
                model = (fitActivity.gFitDataAnnotations.device?.model ?: ""),
                manfact = (fitActivity.gFitDataAnnotations.device?.manufacturer ?: ""),
                t = "",
                deviceId = (fitActivity.gFitDataAnnotations.device?.uid ?: ""),
                deviceSubId = "",
                swVer = "",
                name = "",
                hwVer = "")
            gFitDeviceSet.add(gFitDevice)
        }

        // Same extraction for step samples, so that a source seen only in steps still gets an
        // index.
        for (fitStep in gFitData.gFitStepsList) {
            val gFitPackage =
                GFitPackage(cId = 0, ver = "", pkg = fitStep.gFitDataAnnotations.appPackageName, t = "")
            gFitPackageSet.add(gFitPackage)
            val gFitDevice = GFitDevice(dId = 0,
                model = (fitStep.gFitDataAnnotations.device?.model ?: ""),
                manfact = (fitStep.gFitDataAnnotations.device?.manufacturer ?: ""),
                t = "",
                deviceId = (fitStep.gFitDataAnnotations.device?.uid ?: ""),
                deviceSubId = "",
                swVer = "",
                name = "",
                hwVer = "")
            gFitDeviceSet.add(gFitDevice)
        }

        // Same extraction for daily step totals.
        for (fitDailyStep in gFitData.gFitDailyStepsList) {
            val gFitPackage =
                GFitPackage(cId = 0, ver = "", pkg = fitDailyStep.gFitDataAnnotations.appPackageName, t = "")
            gFitPackageSet.add(gFitPackage)
            val gFitDevice = GFitDevice(dId = 0,
                model = (fitDailyStep.gFitDataAnnotations.device?.model ?: ""),
                manfact = (fitDailyStep.gFitDataAnnotations.device?.manufacturer ?: ""),
                t = "",
                deviceId = (fitDailyStep.gFitDataAnnotations.device?.uid ?: ""),
                deviceSubId = "",
                swVer = "",
                name = "",
                hwVer = "")
            gFitDeviceSet.add(gFitDevice)
        }

        // Clearing the sets at the start keeps entries from an earlier run out of this run's
        // indices.
        createPackageAndDeviceList(gFitData)
    }

    /**
     * Builds the JSON body for the updateGooglefitActivities mutation. The query text is fixed,
     * and the values come from the variables already added to containerBuilder. The mutation
     * requests only the ok field in its result.
     */
    private fun getGraphQLRequestBody(containerBuilder: QueryContainerBuilder): RequestBody {
        val queryString = "mutation updateGooglefitActivities \n" +
                "(\n" +
                "    \$packages: [Package!],\n" +
                "    \$devices:[Device!],\n" +
                "    \$activities: [GoogleFitActivity!]!, \n" +
                "    \$extraSensoryData: [ExtraSensoryRecord!]!, \n" +
                "    \$steps: [TimedValue!]!,\n" +
                "    \$dailySteps: [SerialDayValue!],\n" +
                "    \$heartRates: [TimedValue!]!, \n" +
                "    \$sleeps: [GoogleFitRawSleep!], \n" +
                "    \$deviceSteps: [Steps!], \n" +
                "    \$currTime: DateTimeUtc!, \n" +
                "    \$timezone: String!, \n" +
                "    \$isLifetime: Boolean!,\n" +
                "    \$syncSource: SyncSource,\n" +
                "    \$deviceId: String,\n" +
                "){\n" +
                "    updateGooglefitActivities \n" +
                "    (   \n" +
                "        packages:\$packages,\n" +
                "        devices:\$devices,\n" +
                "        activities: \$activities, \n" +
                "        extraSensoryData: \$extraSensoryData, \n" +
                "        steps: \$steps,\n" +
                "        dailySteps: \$dailySteps, \n" +
                "        heartRates: \$heartRates, \n" +
                "        sleeps: \$sleeps, \n" +
                "        deviceSteps: \$deviceSteps, \n" +
                "        currTime: \$currTime, \n" +
                "        timezone: \$timezone, \n" +
                "        isLifetime: \$isLifetime,\n" +
                "        syncSource: \$syncSource,\n" +
                "        deviceId: \$deviceId\n" +
                "    )\n" +
                "    {\n" +
                "        ok    \n" +
                "    }\n" +
                "}"
        // setQuery must come before build so that the query text is part of the serialized
        // container.
        val queryBody = containerBuilder
            .setQuery(queryString)
            .build()
        // The whole container is serialized as one JSON document and encoded as UTF-8 bytes to
        // match MEDIA_TYPE.
        val gsonBody = GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(queryBody)
        return RequestBody.create(MEDIA_TYPE, gsonBody.toByteArray())
    }

    /**
     * Sends a single message to the log platform. It does nothing when no log base URL is
     * configured, and log failures are only printed, so logging never changes the sync outcome.
     */
    private fun logGoogleFitApiError(errorMsg: String) {
        val apiBaseUrl = configUtils.getConfigData().logPlatformConfigData.baseUrl
        // An empty base URL means logging is not configured, so the call returns before touching
        // the ELK manager.
        if (apiBaseUrl.isEmpty()) {
            return
        }
        val elkManager: ElkManager = aktivoCoreElkManager.elkManager
        val logMessagesList = arrayListOf(errorMsg)
        elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(logMessagesList))
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Sends up to five messages in a fixed order: the fetched-data string, the activity, step and
     * heart-rate bucket strings, and then the last mutation response. Each of the first three is
     * trimmed and cut to at most 1000 characters, so a 1500-character string is sent as its first
     * 1000 characters.
     */
    private fun logMutationErrorData() {
        val apiBaseUrl = configUtils.getConfigData().logPlatformConfigData.baseUrl
        if (apiBaseUrl.isEmpty()) {
            return
        }
        val elkManager: ElkManager = aktivoCoreElkManager.elkManager
        // Double quotes are replaced with single quotes before the string is logged, and the
        // stored field itself is overwritten.
        googleFitDataString = googleFitDataString.replace("\"", "'")
        val logMessagesList = arrayListOf<String>()
        var data: String
        data = if (googleFitDataString.trim().length > 1000) {
            googleFitDataString.trim().substring(0, 1000)
        } else {
            googleFitDataString.trim()
        }
        logMessagesList.add(data)

        data = if (fitManagerController.activityBucketString.trim().length > 1000) {
            fitManagerController.activityBucketString.trim().substring(0, 1000)
        } else {
            fitManagerController.activityBucketString.trim()
        }
        logMessagesList.add(data)

        data = if (fitManagerController.stepsBucketString.trim().length > 1000) {
            fitManagerController.stepsBucketString.trim().substring(0, 1000)
        } else {
            fitManagerController.stepsBucketString.trim()
        }
        logMessagesList.add(data)

        data = if (fitManagerController.hearRateBucketString.trim().length > 1000) {
            fitManagerController.hearRateBucketString.substring(0, 1000)
        } else {
            fitManagerController.hearRateBucketString
        }
        logMessagesList.add(data)
        // The response text is added last and is never cut.
        logMessagesList.add(mutationResponseString)

        // Fire-and-forget: the callback in syncData is invoked without waiting for this log upload
        // to finish.
        elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(logMessagesList))
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Copies each activity into its upload form and keeps its own dataAnnotation and its assigned
     * cId and dId. Output order matches input order.
     */
    private fun mapGFitActivityDataList(gFitActivityList: ArrayList<GFitActivity>): ArrayList<GFitActivityData> {
        val gFitActivityDataList = ArrayList<GFitActivityData>()
        for (activity in gFitActivityList) {
            gFitActivityDataList.add(GFitActivityData(startDate = activity.startDate,
                endDate = activity.endDate,
                type = activity.type,
                dataAnnotation = activity.dataAnnotation,
                cId = activity.cId,
                dId = activity.dId,
                isManual = activity.isManual))
        }
        return gFitActivityDataList
    }

    /**
     * Daily totals are sent with an empty dataAnnotation, while their index lists and per-period
     * values are kept.
     */
    private fun mapGFitDailyStepsData(gFitDailyStepsList: ArrayList<GFitDailySteps>): ArrayList<GFitDailyStepsData> {
        val gFitDailyStepsDataList = ArrayList<GFitDailyStepsData>()
        for (dailyStep in gFitDailyStepsList) {
            gFitDailyStepsDataList.add(GFitDailyStepsData(refDate = dailyStep.refDate,
                startTz = dailyStep.startTz,
                endTz = dailyStep.endTz,
                value = dailyStep.value,
                dataAnnotation = "",
                cId = dailyStep.cId,
                dId = dailyStep.dId,
                values = dailyStep.values))
        }
        return gFitDailyStepsDataList
    }

    /**
     * Step samples likewise drop their annotation text and keep their time range, value, source,
     * manual flag and index lists.
     */
    private fun mapGFitStepsData(gFitStepsDataList: ArrayList<GFitSteps>): ArrayList<GFitStepsData> {
        val gFitStepsTempDataList = ArrayList<GFitStepsData>()
        for (steps in gFitStepsDataList) {
            gFitStepsTempDataList.add(GFitStepsData(startTime = steps.startTime,
                endTime = steps.endTime,
                value = steps.value,
                source = steps.source,
                isManual = steps.isManual,
                dataAnnotation = "",
                cId = steps.cId,
                dId = steps.dId,
                values = steps.values))
        }
        return gFitStepsTempDataList
    }

    /**
     * Links each record to the first package and device entry that match its annotation.
     * Activities hold one cId and dId, which are assigned here, while step and daily-step records
     * hold collections that receive the indices through add. A record that matches no entry keeps
     * whatever value it already had.
     */
    private fun setCIdAndDId(gFitData: GFitData) {
        for (fitActivity in gFitData.gFitActivityList) {
            // Packages are matched by package name alone. In the A and B example, an activity
            // whose appPackageName equals B's pkg gets cId 1.
            for (gFitPackage in gFitPackageList) {
                if (fitActivity.gFitDataAnnotations.appPackageName == gFitPackage.pkg) {
                    fitActivity.cId = gFitPackage.cId
                    break
                }
            }

            // Devices must match on uid, model and manufacturer together, with a missing device
            // compared as three empty strings, so it finds the collapsed entry built in
            // createPackageAndDeviceSet.
            for (gFitDevice in gFitDeviceList) {
                if ((fitActivity.gFitDataAnnotations.device?.uid ?: "") == gFitDevice.deviceId && (fitActivity.gFitDataAnnotations.device?.model ?: "") == gFitDevice.model && (fitActivity.gFitDataAnnotations.device?.manufacturer ?: "") == gFitDevice.manfact) {
                    fitActivity.dId = gFitDevice.dId
                    break
                }
            }
        }

        for (fitStep in gFitData.gFitStepsList) {
            for (gFitPackage in gFitPackageList) {
                if (fitStep.gFitDataAnnotations.appPackageName == gFitPackage.pkg) {
                    // add appends an index, so any value already in the collection is kept.
                    fitStep.cId.add(gFitPackage.cId)
                    break
                }
            }

            for (gFitDevice in gFitDeviceList) {
                if ((fitStep.gFitDataAnnotations.device?.uid ?: "") == gFitDevice.deviceId && (fitStep.gFitDataAnnotations.device?.model ?: "") == gFitDevice.model && (fitStep.gFitDataAnnotations.device?.manufacturer ?: "") == gFitDevice.manfact) {
                    fitStep.dId.add(gFitDevice.dId)
                    break
                }
            }
        }

        for (fitDailyStep in gFitData.gFitDailyStepsList) {
            for (gFitPackage in gFitPackageList) {
                if (fitDailyStep.gFitDataAnnotations.appPackageName == gFitPackage.pkg) {
                    fitDailyStep.cId.add(gFitPackage.cId)
                    break
                }
            }

            for (gFitDevice in gFitDeviceList) {
                if ((fitDailyStep.gFitDataAnnotations.device?.uid ?: "") == gFitDevice.deviceId && (fitDailyStep.gFitDataAnnotations.device?.model ?: "") == gFitDevice.model && (fitDailyStep.gFitDataAnnotations.device?.manufacturer ?: "") == gFitDevice.manfact) {
                    fitDailyStep.dId.add(gFitDevice.dId)
                    break
                }
            }
        }
        // The upload starts only once every record carries its indices.
        syncData(gFitData)
    }

    /**
     * Uploads the tagged data and reports the result. Every path that passes the guard reopens
     * LOCK and clears isSyncing before calling the callback, so a callback may safely start a new
     * sync on the same instance.
     */
    private fun syncData(gFitData: GFitData) {
        // If a sync is already running, this returns without calling either callback, so the
        // caller hears nothing for that attempt.
        if (this.isSyncing.compareAndSet(false, true)) {
            LOCK.close()
        } else {
            return
        }

        // Missing activity or step lists count as success with nothing to send, and no request is
        // made.
        if (gFitData.gFitActivityList == null || gFitData.gFitStepsList == null) {
            LOCK.open()
            isSyncing.set(false)
            syncHistoryFitnessDataControllerCallback.onSuccess(jobId)
            return
        }

        // Only when both lists are empty is the upload skipped. Empty activities with non-empty
        // steps still send a request.
        if (gFitData.gFitActivityList.isEmpty() && gFitData.gFitStepsList.isEmpty()) {
            LOCK.open()
            isSyncing.set(false)
            syncHistoryFitnessDataControllerCallback.onSuccess(jobId)
            return
        }

        // These variable names must match the $-declarations in the query text built by
        // getGraphQLRequestBody.
        val queryContainerBuilder = QueryContainerBuilder()
        queryContainerBuilder.addVariable("packages", gFitData.gFitPackageList)
        queryContainerBuilder.addVariable("devices", gFitData.gFitDeviceList)
        queryContainerBuilder.addVariable("activities", mapGFitActivityDataList(gFitData.gFitActivityList))
        // Heart rates and extra sensory data are always sent as empty lists, so the heart-rate
        // list fetched in collectData is not uploaded.
        queryContainerBuilder.addVariable("heartRates", ArrayList<Any>())
        queryContainerBuilder.addVariable("steps", mapGFitStepsData(gFitData.gFitStepsList))
        queryContainerBuilder.addVariable("dailySteps", mapGFitDailyStepsData(gFitData.gFitDailyStepsList))
        queryContainerBuilder.addVariable("extraSensoryData", ArrayList<Any>())
        // ofLocal with a null preferred offset resolves a local time that falls in a
        // daylight-saving overlap to the earlier offset, and shifts a time in a gap forward.
        queryContainerBuilder.addVariable("isLifetime", false)
        // Start of the day after the end date, in the device's time zone
        queryContainerBuilder.addVariable("currTime",
            DateTimeUtilities.toISOString(DateTimeUtilities.getStartOfNextDayInMillis(ZonedDateTime.ofLocal(endDateTime, ZoneId.systemDefault(), null).toInstant().toEpochMilli())))
        // The device's current zone id is sent alongside the timestamps, so the server can
        // interpret them.
        queryContainerBuilder.addVariable("timezone", TimeZone.getDefault().id)
        queryContainerBuilder.addVariable("sleeps", gFitData.gFitSleepList)
        // Tells the server whether this history sync ran in the foreground or the background.
        queryContainerBuilder.addVariable("syncSource", if (isForeground) "androidhistfg" else "androidhistbg")
        queryContainerBuilder.addVariable("deviceId", localRepository.getDeviceId())

        // The foreground and background branches differ only in which repository method posts the
        // body. Their success and error handling is identical, so a change to one must be mirrored
        // in the other.
        if (isForeground) {
            graphQLRepository.syncFitnessDataForeground(localRepository.getUserId(), getGraphQLRequestBody(queryContainerBuilder))
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(d: Disposable) {}

                    // A response that arrives but carries no data is treated as a failure, with
                    // error code 10000.
                    override fun onSuccess(response: ApiResponse<*>) {
                        mutationResponseString = "ResponseData: ${response.data}"
                        // The raw data is saved before this check, so the error log can include it
                        // even when it is null.
                        if (response.data != null) {
                            LOCK.open()
                            isSyncing.set(false)
                            syncHistoryFitnessDataControllerCallback.onSuccess(jobId)
                        } else {
                            LOCK.open()
                            isSyncing.set(false)
                            logMutationErrorData()
                            syncHistoryFitnessDataControllerCallback.onError(jobId,
                                ApiException(Throwable("Mutaion API response is null"), 10000, "Mutaion API response is null"))
                        }
                    }

                    // HTTP errors keep their status code. Any other failure, such as a network or
                    // parsing error, is reported with code 10000.
                    override fun onError(e: Throwable) {
                        LOCK.open()
                        isSyncing.set(false)
                        logMutationErrorData()
                        // The failure is logged before the callback, but the log upload runs
                        // asynchronously and can still be in flight when the callback returns.
                        if (e is HttpException) {
                            syncHistoryFitnessDataControllerCallback.onError(jobId,
                                ApiException(Throwable(e.message), e.code(), e.message))
                        } else {
                            syncHistoryFitnessDataControllerCallback.onError(jobId,
                                ApiException(Throwable(e.message), 10000, e.message))
                        }
                    }
                })
            // Without this return, the background request would also be sent.
            return
        }

        // Background path. It posts the same body through a different repository method.
        graphQLRepository.syncFitnessDataBackground(localRepository.getUserId(), getGraphQLRequestBody(queryContainerBuilder))
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<ApiResponse<*>> {
                override fun onSubscribe(d: Disposable) {}

                // Same rule as the foreground path: null data becomes an ApiException with code
                // 10000, after the failure is logged.
                override fun onSuccess(response: ApiResponse<*>) {
                    mutationResponseString = "ResponseData: ${response.data}"
                    if (response.data != null) {
                        LOCK.open()
                        isSyncing.set(false)
                        syncHistoryFitnessDataControllerCallback.onSuccess(jobId)
                    } else {
                        LOCK.open()
                        isSyncing.set(false)
                        logMutationErrorData()
                        syncHistoryFitnessDataControllerCallback.onError(jobId,
                            ApiException(Throwable("Mutaion API response is null"), 10000, "Mutaion API response is null"))
                    }
                }

                // Same mapping as the foreground path: the HTTP status is passed through, and any
                // other failure is reported as code 10000.
                override fun onError(e: Throwable) {
                    LOCK.open()
                    isSyncing.set(false)
                    logMutationErrorData()
                    if (e is HttpException) {
                        syncHistoryFitnessDataControllerCallback.onError(jobId,
                            ApiException(Throwable(e.message), e.code(), e.message))
                    } else {
                        syncHistoryFitnessDataControllerCallback.onError(jobId,
                            ApiException(Throwable(e.message), 10000, e.message))
                    }
                }
            })
    }
}
