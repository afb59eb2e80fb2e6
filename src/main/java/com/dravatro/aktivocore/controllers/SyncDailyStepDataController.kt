/*
 * Reads daily step totals for a date-time range from the fit manager and uploads them as a GraphQL
 * mutation, reporting the outcome for a job id through a callback. postData starts the chain:
 * collectData fetches the steps, syncData builds the mutation variables and request body, and the
 * observer of the repository call chooses between onSuccess and onError. An AtomicBoolean stops a
 * second upload from starting while one is in flight. Every path that finishes an upload clears
 * that flag before calling back. When the server answers without data, the response text is sent
 * to the log platform if one is configured.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import android.os.ConditionVariable
import com.dravatro.aktivocore.data.models.googlefit.FitDailyStep
import com.dravatro.aktivocore.data.repositories.GraphQLRepositoryImpl
import com.dravatro.aktivocore.exceptions.ApiException
import com.dravatro.aktivocore.managers.AktivoCoreElkManager
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.graphqlconverter.QueryContainerBuilder
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import retrofit2.HttpException

class SyncDailyStepDataController(
    context: Context,
    private val startDateTime: LocalDateTime,
    private val endDateTime: LocalDateTime,
    private val jobId: String,
    private val isForeground: Boolean,
    private val syncDailyStepDataControllerCallback: SyncDailyStepDataControllerCallback
) : BaseController(context) {
    private val TAG = "SyncDailyStepDataController"
    private val fitManagerController = FitManagerController(context)
    private val graphQLRepository =
        GraphQLRepositoryImpl(context, AktivoLoggerImpl(context))
    private val appSchedulerProvider = AppSchedulerProvider()
    private val aktivoCoreElkManager = AktivoCoreElkManager(context)
    /**
     * Text of the last mutation response, read by logMutationErrorData. It is assigned in
     * onSuccess before the null-data branch logs it.
     */
    private var mutationResponseString = ""
    private val lock = ConditionVariable(true)
    /**
     * Set only through compareAndSet in syncData and cleared on each of its completion paths
     * (data, no data, error, empty list).
     */
    private val isSyncing = AtomicBoolean(false)

    private fun collectData() {
        fitManagerController.getCustomDailyStepsData(startDateTime, endDateTime)
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<ArrayList<FitDailyStep>> {
                override fun onSuccess(fitDailyStepList: ArrayList<FitDailyStep>) {
                    syncData(fitDailyStepList)
                }

                override fun onError(exception: Throwable) {
                    // A fetch failure never reaches syncData, so isSyncing is untouched. The
                    // callback gets the fixed code 10000 and a new Throwable carrying only the
                    // original message, so the original type and stack trace are dropped.
                    syncDailyStepDataControllerCallback.onError(
                        jobId,
                        ApiException(
                            Throwable(exception.message),
                            10000,
                            exception.message
                        )
                    )
                }

                override fun onSubscribe(d: Disposable) {

                }
            })
    }

    /**
     * Sets the fixed mutation text on a builder whose variables syncData has already added. It
     * then serializes the container with the Gson variant that handles complex map keys and wraps
     * it as a UTF-8 application/json body.
     */
    private fun getGraphQLRequestBody(containerBuilder: QueryContainerBuilder): RequestBody {
        // Each $name must match a key passed to addVariable in syncData. The backslash keeps
        // Kotlin from treating $ as a string template. deviceDetails is declared nullable and is
        // not added by syncData.
        val query =
            "mutation updateDailystepsPreMaster(\n  \$dataAnnotations: [MemberAnnotation!]!\n  \$dailySteps: [SerialDayValue!]!\n  \$syncSource: SyncSource!\n  \$aggregationType: String!\n  \$deviceId: String!\n  \$deviceDetails: DeviceDetails\n  \$currTime: DateTimeUtc!\n  \$timezone: String!\n) {\n  updateDailystepsPreMaster(\n    dataAnnotations: \$dataAnnotations\n    dailySteps: \$dailySteps\n    syncSource: \$syncSource\n    aggregationType: \$aggregationType\n    deviceId: \$deviceId\n    deviceDetails: \$deviceDetails\n    currTime: \$currTime\n    timezone: \$timezone\n  ) {\n    ok\n  }\n}"
        val graphQLQueryContainer = containerBuilder.setQuery(query).build()
        val graphQLQueryContainerJsonString =
            GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(
                graphQLQueryContainer
            )
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            graphQLQueryContainerJsonString.toByteArray(Charsets.UTF_8)
        )
    }

    /**
     * Sends mutationResponseString as a single-entry bulk log. This is skipped when no log
     * platform base URL is configured. Failures are only printed, so logging never changes the
     * outcome reported to the callback.
     */
    private fun logMutationErrorData() {
        if (getConfigData().logPlatformConfigData.baseUrl.isEmpty()) return
        aktivoCoreElkManager.elkManager.logBulkData(
            aktivoCoreElkManager.getElkLogList(
                listOf(
                    mutationResponseString
                )
            )
        )
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    private fun syncData(fitDailyStepList: ArrayList<FitDailyStep>) {
        // Only the caller that flips false to true proceeds. A call made while a sync is running
        // returns without touching the lock or invoking any callback.
        if (isSyncing.compareAndSet(false, true)) {
            lock.close()
            if (fitDailyStepList.isNotEmpty()) {
                val containerBuilder = QueryContainerBuilder()
                containerBuilder.addVariable(
                    "dailySteps",
                    fitDailyStepList
                )
                // endDateTime is read in the device's default zone and converted to epoch
                // milliseconds, then passed to getStartOfNextDayInMillis. The ISO string of that
                // result is sent as currTime.
                containerBuilder.addVariable(
                    "currTime",
                    DateTimeUtilities.toISOString(
                        DateTimeUtilities.getStartOfNextDayInMillis(
                            endDateTime.atZone(ZoneId.systemDefault())
                                .toInstant().toEpochMilli()
                        )
                    )
                )
                // The default zone id is the same zone used above to turn endDateTime into an
                // instant, so currTime and timezone agree.
                containerBuilder.addVariable("timezone", TimeZone.getDefault().id)
                // The mutation declares this list non-null ([MemberAnnotation!]!), so an empty
                // list is sent rather than null.
                containerBuilder.addVariable("dataAnnotations", ArrayList<String>())
                containerBuilder.addVariable(
                    "syncSource", if (isForeground) {
                        "androidhistfg"
                    } else {
                        "androidhistbg"
                    }
                )
                containerBuilder.addVariable("aggregationType", "daily")
                // This may be empty if no device id has been stored yet. SyncConfigController
                // creates and stores one when it builds its personalization request.
                containerBuilder.addVariable("deviceId", localRepository.getDeviceId())
                graphQLRepository.syncDailyStepsData(
                    localRepository.getUserId(),
                    getGraphQLRequestBody(containerBuilder)
                )
                    .subscribeOn(appSchedulerProvider.io())
                    .observeOn(appSchedulerProvider.io())
                    .subscribe(object : SingleObserver<ApiResponse<Void>> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        // A reply counts as success only when data is non-null. The response text
                        // is captured first so the no-data branch can log it.
                        override fun onSuccess(dailyStepMutationResponse: ApiResponse<Void>) {
                            mutationResponseString =
                                "ResponseData: ${dailyStepMutationResponse.data}"
                            if (dailyStepMutationResponse.data != null) {
                                // The lock and flag are released before the callback, so a
                                // callback that immediately calls postData again can start a new
                                // sync.
                                lock.open()
                                isSyncing.set(false)
                                syncDailyStepDataControllerCallback.onSuccess(jobId)
                            } else {
                                lock.open()
                                isSyncing.set(false)
                                logMutationErrorData()
                                syncDailyStepDataControllerCallback.onError(
                                    jobId,
                                    ApiException(
                                        Throwable("Mutaion API response is null"),
                                        10000,
                                        "Mutaion API response is null"
                                    )
                                )
                            }
                        }

                        override fun onError(exception: Throwable) {

                            lock.open()
                            isSyncing.set(false)
                            logMutationErrorData()
                            // HTTP failures keep the server status code, so a 500 response is
                            // reported as code 500. Any other failure, such as a network error,
                            // gets the fixed code 10000.
                            if (exception is HttpException) {
                                syncDailyStepDataControllerCallback.onError(
                                    jobId,
                                    ApiException(
                                        Throwable(exception.message),
                                        exception.code(),
                                        exception.message
                                    )
                                )
                            } else {
                                syncDailyStepDataControllerCallback.onError(
                                    jobId,
                                    ApiException(
                                        Throwable(exception.message),
                                        10000,
                                        exception.message
                                    )
                                )
                            }
                        }

                    })
            } else {
                // An empty step list sends no request and is reported as success once the sync
                // flag is released.
                lock.open()
                isSyncing.set(false)
                syncDailyStepDataControllerCallback.onSuccess(jobId)
            }
        }
    }

    /**
     * Returns immediately. The work runs on appSchedulerProvider.io(), and the result arrives only
     * through the callback.
     */
    fun postData() {
        collectData()
    }

    /**
     * Every call passes back the jobId given to the constructor, so one callback object can tell
     * concurrent jobs apart. Calls arrive on the io() scheduler thread, not necessarily the thread
     * that called postData.
     */
    interface SyncDailyStepDataControllerCallback {
        fun onSuccess(jobId: String)
        fun onError(jobId: String, exception: Throwable)
    }
}
