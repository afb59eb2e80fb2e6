/*
 * Pulls fitness data through FitManagerController, checks whether it differs from the stored
 * records, and uploads it to the server as one GraphQL mutation. postData starts a chain of RxJava
 * steps on the io scheduler. Last-week activity, steps and sleep are read and compared first, then
 * today's activity, combined steps and sleep. Each step's onSuccess picks the next step and sets
 * the isDifferent* flags it found to differ. A chain reports success early, reports an error, or
 * reaches collectData, which zips six data sources, numbers the distinct packages and devices,
 * stamps those numbers on each record and passes the result to syncData. syncData posts the
 * mutation and, on a non-null response, saves the entity lists fetched during the run; the flags,
 * cached lists, isSyncing and LOCK are instance state shared by all steps.
 */
package com.dravatro.aktivocore.controllers.syncdata

import android.content.Context
import android.os.ConditionVariable
import android.util.Log
import androidx.annotation.RequiresApi
import com.dravatro.aktivocore.controllers.BaseController
import com.dravatro.aktivocore.controllers.DatabaseController
import com.dravatro.aktivocore.controllers.FitManagerController
import com.dravatro.aktivocore.data.models.googlefit.FitDataAnnotation
import com.dravatro.aktivocore.data.models.googlefit.FitHearRate
import com.dravatro.aktivocore.data.models.googlefit.FitSleep
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitActivity
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitActivityData
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitDailySteps
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitDailyStepsData
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitData
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitDataAnnotations
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitDevice
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitPackage
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitSteps
import com.dravatro.aktivocore.data.models.googlefit.frauddetection.GFitStepsData
import com.dravatro.aktivocore.data.repositories.GraphQLRepository
import com.dravatro.aktivocore.data.repositories.GraphQLRepositoryImpl
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.db.entity.FitActivityDataEntity
import com.dravatro.aktivocore.db.entity.FitSleepDataEntity
import com.dravatro.aktivocore.db.entity.FitStepDataEntity
import com.dravatro.aktivocore.exceptions.ApiException
import com.dravatro.aktivocore.exceptions.GoogleFitApiException
import com.dravatro.aktivocore.managers.AktivoCoreElkManager
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.data.dto.DeviceStepsDTO
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.ChecksumUtils
import com.dravatro.aktivocore.utils.DateTimeUtilities
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.graphqlconverter.QueryContainerBuilder
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function6
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime as ThreeTenZonedDateTime
import retrofit2.HttpException

/**
 * One instance drives a sync run through its shared fields. isForeground selects the foreground or
 * background repository call and the syncSource value. The callback receives the outcome reported
 * by the step where the chain ends.
 */
class SyncGFitDataController(
    private val context: Context,
    private val isForeground: Boolean,
    private val syncGFitDataControllerCallback: SyncGFitDataControllerCallback
) : BaseController(context) {

    private val TAG = "SyncGFitDataController"
    /**
     * Source of the fitness reads and comparisons used by the chain, and of the bucket strings
     * that logMutationErrorData writes to the log.
     */
    private var fitManagerController =
        FitManagerController(context)
    /**
     * Sends the final mutation. syncData calls syncFitnessDataForeground or
     * syncFitnessDataBackground on it, depending on isForeground.
     */
    private var graphQLRepository: GraphQLRepository =
        GraphQLRepositoryImpl(
            context,
            AktivoLoggerImpl(context)
        )
    /**
     * Provides the io scheduler that each step in this class both subscribes and observes on, so
     * the whole chain runs off the calling thread.
     */
    private var appSchedulerProvider = AppSchedulerProvider()
    /**
     * Content type of the mutation request body built in getGraphQLRequestBody.
     */
    private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    private var databaseController =
        DatabaseController(DatabaseOperationsImpl(context))
    /**
     * Source of the ELK manager used by logGoogleFitApiError and logMutationErrorData.
     */
    private var aktivoCoreElkManager = AktivoCoreElkManager(context)
    /**
     * Change flags. A compare step sets its own flag from the comparison result. When that result
     * is true, it also forces the two sibling flags of the same period to true, so a difference in
     * one data type makes collectData request every type for that period. collectData passes these
     * flags to the FitManagerController getters.
     */
    private var isDifferentLastWeekSteps = false
    private var isDifferentLastWeekActivity = false
    private var isDifferentLastWeekSleep = false
    private var isDifferentTodaySteps = false
    private var isDifferentTodayActivity = false
    private var isDifferentTodaySleep = false
    /**
     * Entity lists filled by the last-week fetch steps. syncData saves them to the database only
     * after the server accepts the mutation.
     */
    private val fitActivityDataEntityList = ArrayList<FitActivityDataEntity>()
    private val fitStepDataEntityList = ArrayList<FitStepDataEntity>()
    private val fitSleepDataEntityList = ArrayList<FitSleepDataEntity>()
    /**
     * Today's readings, cached by the today fetch steps and passed to the collectData getters.
     * todayStepsCombinedList feeds the daily steps and todayStepsList feeds the per-minute steps.
     */
    private val todayActivityList = ArrayList<GFitActivity>()
    private val todayStepsList = ArrayList<GFitSteps>()
    private val todayStepsCombinedList = ArrayList<GFitSteps>()
    private val todaySleepList = ArrayList<FitSleep>()
    /**
     * Response text or error text of the last mutation, included in the output of
     * logMutationErrorData.
     */
    private var mutationResponseString: String = ""
    /**
     * JSON of the data, set in addDataAnnotationHashing. logMutationErrorData replaces its double
     * quotes with single quotes before logging it.
     */
    private var googleFitDataString: String = ""
    /**
     * Starts open. syncData closes it when an upload begins and opens it again on each exit path
     * that also clears isSyncing.
     */
    private val LOCK = ConditionVariable(true)
    /**
     * Guards syncData. compareAndSet lets only one caller through while a mutation is in flight;
     * later calls return at once without calling the callback.
     */
    private val isSyncing = AtomicBoolean(false)

    /**
     * Ordered package and device lists. The index of each entry becomes the cId or dId sent to the
     * server. The lists are rebuilt from the sets on each successful collectData run.
     */
    private val gFitPackageList = ArrayList<GFitPackage>()
    /**
     * Sets that merge packages and devices seen across records before they are numbered.
     * Duplicates are decided by the equality that GFitPackage and GFitDevice define.
     */
    private val gFitPackageSet = HashSet<GFitPackage>()
    private val gFitDeviceList = ArrayList<GFitDevice>()
    private val gFitDeviceSet = HashSet<GFitDevice>()


    /**
     * Runs the annotation hashing on the io scheduler, keeps the resulting data as JSON for error
     * logs, then starts the upload with syncData. A hashing failure is logged and reported as a
     * GoogleFitApiException.
     */
    private fun addDataAnnotationHashing(fitData: GFitData) {
        processDataAnnotationHashing(fitData)
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<GFitData?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(fitData: GFitData) {
                    googleFitDataString = GsonFactory.getGson()
                        .toJson(fitData, GFitData::class.java)
                    // syncData receives the hashed data here. If another upload is already
                    // running, syncData returns without calling the callback.
                    syncData(fitData)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api data annotation hashing error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api data annotation hashing error"))
                    )
                }
            })
    }

    /**
     * Final gathering step, reached from several branches of the chain. It requests six data sets
     * using the current flags and the cached today lists, and zips them so the combiner runs only
     * after all six have succeeded. It then moves on to package and device numbering. If any
     * source fails, the run ends with a GoogleFitApiException.
     */
    private fun collectData() {
        val android = getPersonalization().androidFilter
        // When overrideMutationSyncDays equals 7, all last-week flags are forced on before the
        // getters read them, whatever the comparisons found.
        if (android.overrideMutationSyncDays == 7) {
            isDifferentLastWeekActivity = true
            isDifferentLastWeekSteps = true
            isDifferentLastWeekSleep = true
        }
        // Each getter receives a last-week flag, a today flag and the cached today list. What each
        // one returns for a given pair of flags is decided inside FitManagerController.
        val gFitActivityDataToSend = fitManagerController.getGFitActivityDataToSend(
            isDifferentLastWeekActivity,
            isDifferentTodayActivity,
            todayActivityList
        )
        val gFitStepsDataToSend = fitManagerController.getGFitStepsDataToSend(
            isDifferentLastWeekSteps,
            isDifferentTodaySteps,
            todayStepsList
        )
        val dailyGFitStepsDataToSend = fitManagerController.getDailyGFitStepsDataToSend(
            isDifferentLastWeekSteps,
            isDifferentTodaySteps,
            todayStepsCombinedList
        )
        val sleepDataToSend = fitManagerController.getSleepDataToSend(
            isDifferentLastWeekSleep,
            isDifferentTodaySleep,
            todaySleepList
        )
        val heartRateDataToSend = fitManagerController.getHeartRateDataToSend()
        // Device steps take the last-week activity flag, not a steps flag, and heart rate above
        // takes no flags.
        val deviceSteps = fitManagerController.getDeviceSteps(isDifferentLastWeekActivity)

        // Single.zip subscribes to all six sources and emits once, after each has emitted. The
        // first error from any source disposes the others and goes to onError below.
        Single.zip(
            gFitActivityDataToSend, gFitStepsDataToSend, dailyGFitStepsDataToSend,
            sleepDataToSend, heartRateDataToSend, deviceSteps,
            object : Function6<ArrayList<GFitActivity>, ArrayList<GFitSteps>, ArrayList<GFitDailySteps>, List<FitSleep>, List<FitHearRate>, List<DeviceStepsDTO>, GFitData> {
                override fun apply(
                    gFitActivityList: ArrayList<GFitActivity>,
                    gFitStepsList: ArrayList<GFitSteps>,
                    gFitDailyStepsList: ArrayList<GFitDailySteps>,
                    gFitSleepList: List<FitSleep>,
                    gFitHeartRateList: List<FitHearRate>,
                    listDeviceSteps: List<DeviceStepsDTO>
                ): GFitData {
                    return applyGFitDataCombiner(
                        gFitActivityList, gFitStepsList, gFitDailyStepsList,
                        gFitSleepList, gFitHeartRateList, listDeviceSteps
                    )
                }
            }
        )
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<GFitData?> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(fitData: GFitData) {
                    // Package and device numbering continues synchronously from here and ends by
                    // calling syncData on this io thread.
                    createPackageAndDeviceSet(fitData)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api data fetch error")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api data fetch error"))
                    )
                }
            })
    }

    /**
     * First comparison of the chain. A difference in last-week activity also marks steps and sleep
     * as different, and the steps are then fetched without being compared. With no difference, the
     * steps are fetched and compared.
     */
    private fun compareLastWeekGoogleFitActivityData(
        fitActivityDataEntities: List<FitActivityDataEntity>
    ) {
        fitManagerController.compareLastWeekGFitActivityData(fitActivityDataEntities)
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<Boolean?> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(isDifferent: Boolean) {
                    isDifferentLastWeekActivity = isDifferent
                    if (isDifferentLastWeekActivity) {
                        isDifferentLastWeekSteps = true
                        isDifferentLastWeekSleep = true
                        getLastWeekStepsCombinedData(compare = false)
                    } else {
                        getLastWeekStepsCombinedData(compare = true)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api activity data comparision error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api activity data comparision error"))
                    )
                }
            })
    }

    /**
     * Last comparison for the last-week period. A difference sends the run to collectData with all
     * last-week flags set. No difference moves on to today's data, starting with activity.
     */
    private fun compareLastWeekGoogleFitSleepData(
        fitSleepDataEntities: List<FitSleepDataEntity>
    ) {
        fitManagerController.compareGoogleFitSleepData(fitSleepDataEntities)
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<Boolean?> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(isDifferent: Boolean) {
                    isDifferentLastWeekSleep = isDifferent
                    if (isDifferentLastWeekSleep) {
                        isDifferentLastWeekActivity = true
                        isDifferentLastWeekSteps = true
                        collectData()
                    } else {
                        getTodayActivityData()
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api sleep data comparision error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api sleep data comparision error"))
                    )
                }
            })
    }

    /**
     * Compares last-week steps. With sleep enabled in the personalization filter, the next step is
     * the last-week sleep fetch, which is compared only if steps were unchanged. With sleep
     * disabled, a difference goes to collectData and no difference goes to today's activity.
     */
    private fun compareLastWeekGoogleFitStepsData(
        fitStepDataEntities: List<FitStepDataEntity>
    ) {
        fitManagerController.compareGoogleFitStepsData(fitStepDataEntities)
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<Boolean?> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(isDifferent: Boolean) {
                    isDifferentLastWeekSteps = isDifferent
                    if (isDifferentLastWeekSteps) {
                        isDifferentLastWeekActivity = true
                        isDifferentLastWeekSleep = true
                        // The sleep switch in googleFitConfigs decides whether last-week sleep is
                        // fetched at all.
                        if (getPersonalization().androidFilter.googleFitConfigs.isGoogleSleepEnabled) {
                            getLastWeekSleepEntityData(compare = false)
                        } else {
                            collectData()
                        }
                    } else {
                        if (getPersonalization().androidFilter.googleFitConfigs.isGoogleSleepEnabled) {
                            getLastWeekSleepEntityData(compare = true)
                        } else {
                            getTodayActivityData()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api steps data comparision error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api steps data comparision error"))
                    )
                }
            })
    }

    /**
     * Starts the today half of the chain. As in the last-week activity step, a difference marks
     * today's steps and sleep as different, and combined steps are then fetched without being
     * compared.
     */
    private fun compareTodayGoogleFitActivityData(
        todayActivityList: ArrayList<GFitActivity>
    ) {
        // observeOn and subscribeOn both use the io scheduler here, so their order does not change
        // which thread runs the work or the callbacks.
        fitManagerController.compareTodayGFitActivityData(todayActivityList)
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<Boolean?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(isDifferent: Boolean) {
                    isDifferentTodayActivity = isDifferent
                    if (isDifferentTodayActivity) {
                        isDifferentTodaySteps = true
                        isDifferentTodaySleep = true
                        getTodayStepsCombinedData(compare = false)
                    } else {
                        getTodayStepsCombinedData(compare = true)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api activity data comparision error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api activity data comparision error"))
                    )
                }
            })
    }

    /**
     * Final today comparison. A difference fetches per-minute steps and then collects. No
     * difference ends the run with onSuccess and no upload, unless overrideMutationSyncDays is 7,
     * in which case the data is still collected.
     */
    private fun compareTodayGoogleFitSleepData(
        todaySleepList: List<FitSleep>
    ) {
        fitManagerController.compareTodayGoogleFitSleepData(todaySleepList)
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<Boolean?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(isDifferent: Boolean) {
                    isDifferentTodaySleep = isDifferent
                    if (isDifferentTodaySleep) {
                        isDifferentTodayActivity = true
                        isDifferentTodaySteps = true
                        getTodayStepsPerMinuteData()
                    } else {
                        if (
                            getPersonalization().androidFilter.overrideMutationSyncDays == 7
                        ) {
                            collectData()
                        } else {
                            getSyncGFitDataControllerCallback().onSuccess()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api sleep data comparision error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api sleep data comparision error"))
                    )
                }
            })
    }

    /**
     * Compares today's combined steps. With sleep enabled and no difference,
     * getTodaySleepData(compare = true) runs next. With sleep disabled and no difference, the run
     * collects when overrideMutationSyncDays is 7 and otherwise ends with onSuccess, without an
     * upload. With a difference it goes to per-minute steps, fetching today's sleep first when
     * sleep is enabled.
     */
    private fun compareTodayGoogleFitStepsData(
        todayStepsList: ArrayList<GFitSteps>
    ) {
        fitManagerController.compareTodayGFitStepsData(todayStepsList)
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<Boolean?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(isDifferent: Boolean) {
                    isDifferentTodaySteps = isDifferent
                    if (isDifferentTodaySteps) {
                        isDifferentTodayActivity = true
                        isDifferentTodaySleep = true
                        if (getPersonalization().androidFilter.googleFitConfigs.isGoogleSleepEnabled) {
                            getTodaySleepData(compare = false)
                        } else {
                            getTodayStepsPerMinuteData()
                        }
                    } else {
                        if (getPersonalization().androidFilter.googleFitConfigs.isGoogleSleepEnabled) {
                            getTodaySleepData(compare = true)
                        } else {
                            if (
                                getPersonalization().androidFilter.overrideMutationSyncDays == 7
                            ) {
                                collectData()
                            } else {
                                getSyncGFitDataControllerCallback().onSuccess()
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api sleep data comparision error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api sleep data comparision error"))
                    )
                }
            })
    }

    /**
     * Turns the merged sets into numbered lists. Each element gets its position as its id, so
     * three distinct packages become cId 0, 1 and 2 in the set's iteration order. The lists are
     * cleared first so ids restart at 0 on each run. The ids are written onto the set elements
     * themselves before setCIdAndDId matches records against them.
     */
    private fun createPackageAndDeviceList(gFitData: GFitData) {
        gFitPackageList.clear()
        gFitDeviceList.clear()
        gFitPackageSet.forEach{
            // The list size before the add is the next index, so each id equals the element's list
            // position.
            it.cId = gFitPackageList.size
            gFitPackageList.add(it)
        }

        gFitDeviceSet.forEach{
            it.dId = gFitDeviceList.size
            gFitDeviceList.add(it)
        }
        setCIdAndDId(gFitData)
    }

    /**
     * Gathers the distinct packages and devices referenced by activities, per-minute steps and
     * daily steps. Sleep and heart-rate records are not scanned. Clearing the sets first keeps
     * entries from an earlier run out of this run's numbering.
     */
    private fun createPackageAndDeviceSet(gFitData: GFitData) {
        gFitPackageSet.clear()
        gFitDeviceSet.clear()

        gFitData.gFitActivityList.forEach{
            addPackageAndDevice(it.gFitDataAnnotations)
        }
        gFitData.gFitStepsList.forEach{
            addPackageAndDevice(it.gFitDataAnnotations)
        }
        gFitData.gFitDailyStepsList.forEach{
            addPackageAndDevice(it.gFitDataAnnotations)
        }

        createPackageAndDeviceList(gFitData)
    }

    /**
     * Builds key objects from one record's annotation. The package holds only the app package
     * name, and the device holds only model, manufacturer and uid, with a placeholder id of 0 and
     * empty strings in the other positions. A missing device becomes a device whose three fields
     * are empty strings, so all records without a device share one entry.
     */
    private fun addPackageAndDevice(annotations: GFitDataAnnotations){
        val pkg = annotations.appPackageName
        val gFitPackage = GFitPackage(0,"",pkg,"")
        gFitPackageSet.add(gFitPackage)

        val model:String = annotations.device?.model ?: ""
        val manufacturer:String = annotations.device?.manufacturer ?: ""
        val uid:String = annotations.device?.uid ?: ""

        val device = GFitDevice(0, model, manufacturer, "", uid, "", "", "", "")
        gFitDeviceSet.add(device)
    }

    /**
     * Wraps the variables gathered in syncData into a GraphQL request. It sets the fixed mutation
     * text as the query, serializes the container with the Gson instance that has complex map key
     * serialization enabled, and returns the result as a UTF-8 JSON body.
     */
    private fun getGraphQLRequestBody(containerBuilder: QueryContainerBuilder): RequestBody {
        // Each variable declared here must match a key added with addVariable in syncData. Types
        // ending in ! are non-null in GraphQL, so activities, extraSensoryData, steps, heartRates,
        // currTime, timezone and isLifetime must be supplied, while the others may be null. The
        // mutation selects only the ok field of its result.
        val mutationString =
            "mutation updateGooglefitActivities \n" +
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

        val requestBody = containerBuilder.setQuery(mutationString).build()
        val json = GsonFactory.getGsonWithComplexMapKeySerializationEnabled()
            .toJson(requestBody)
        val bytes = json.toByteArray(Charsets.UTF_8)
        return bytes.toRequestBody(MEDIA_TYPE)
    }

    /**
     * Section of Get Data Calls
     */

    private fun getLastWeekActivitySeparateData() {
        // Entry step of the chain, reached through postData. It loads last-week activity entities,
        // caches them to be saved after a successful upload, and then compares them.
        fitManagerController.getLastWeekGFitActivitySeparateData()
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<List<FitActivityDataEntity>?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(fitActivityDataEntities: List<FitActivityDataEntity>) {
                    // The list is replaced, not appended to, so the save in syncData uses only
                    // this run's entities.
                    fitActivityDataEntityList.clear()
                    fitActivityDataEntityList.addAll(fitActivityDataEntities)
                    compareLastWeekGoogleFitActivityData(fitActivityDataEntities)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api last week activity data fetch error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api last week activity data fetch error"))
                    )
                }
            })
    }

    /**
     * Loads sleep entities for the window from getWeekBeforeStartTimeInMillis to the end of the
     * day before today. compare decides whether they are checked for differences or whether the
     * run goes straight to collectData.
     */
    private fun getLastWeekSleepEntityData(
        compare: Boolean
    ) {
        // Upper bound: addDays moves the current time back by one day, and getEndOfDayInMillis
        // takes the end of that day.
        val oneDayBeforeEndTimeMillis: Long =
            DateTimeUtilities.getEndOfDayInMillis(
                DateTimeUtilities.addDays(
                    Date(DateTimeUtilities.getCurrentDateAndTimeInMilis()),
                    -1
                )
            )
        // Both bounds are turned into zoned values in the system default zone and then into
        // LocalDateTime, so the query receives wall-clock times without an offset.
        val weekBeforeStartDateTime: ThreeTenZonedDateTime =
            ThreeTenZonedDateTime.ofInstant(
                Instant.ofEpochMilli(
                    DateTimeUtilities.getWeekBeforeStartTimeInMillis()
                ), ZoneId.systemDefault()
            )
        val oneDayBeforeEndDateTime: ThreeTenZonedDateTime =
            ThreeTenZonedDateTime.ofInstant(
                Instant.ofEpochMilli(
                    oneDayBeforeEndTimeMillis
                ), ZoneId.systemDefault()
            )

        fitManagerController.getCustomSleepEntityPerDayData(
            weekBeforeStartDateTime.toLocalDateTime(),
            oneDayBeforeEndDateTime.toLocalDateTime()
        )
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<List<FitSleepDataEntity>?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(fitSleepDataEntities: List<FitSleepDataEntity>) {
                    fitSleepDataEntityList.clear()
                    fitSleepDataEntityList.addAll(fitSleepDataEntities)
                    // compare is false when an earlier step has already found a difference, so
                    // sleep is not compared before collecting.
                    if (compare) {
                        compareLastWeekGoogleFitSleepData(fitSleepDataEntities)
                    } else {
                        collectData()
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api last week sleep data fetch error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api last week sleep data fetch error"))
                    )
                }
            })
    }

    /**
     * Loads last-week combined step entities and caches them. With compare false, meaning activity
     * already differed, it skips the steps comparison. It then fetches sleep without comparing it,
     * or goes to collectData when sleep is disabled.
     */
    private fun getLastWeekStepsCombinedData(
        compare: Boolean
    ) {
        fitManagerController.getLastWeekGFitStepsCombinedData()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<List<FitStepDataEntity>?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(fitStepDataEntities: List<FitStepDataEntity>) {
                    fitStepDataEntityList.clear()
                    fitStepDataEntityList.addAll(fitStepDataEntities)
                    if (compare) {
                        compareLastWeekGoogleFitStepsData(fitStepDataEntities)
                    } else {
                        if (getPersonalization().androidFilter.googleFitConfigs.isGoogleSleepEnabled) {
                            getLastWeekSleepEntityData(compare = false)
                        } else {
                            collectData()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api last week steps data fetch error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api last week steps data fetch error"))
                    )
                }
            })
    }

    /**
     * Fetches today's activity, keeps a copy for collectData, and compares it.
     */
    private fun getTodayActivityData() {
        fitManagerController.getTodayGFitActivityData()
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<ArrayList<GFitActivity>?> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(fitActivities: ArrayList<GFitActivity>) {
                    todayActivityList.clear()
                    todayActivityList.addAll(fitActivities)
                    compareTodayGoogleFitActivityData(fitActivities)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api today activity data fetch error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api today activity data fetch error"))
                    )
                }
            })
    }

    /**
     * Fetches today's sleep and caches it. With compare true, it checks the sleep for differences.
     * With compare false, it goes straight on to per-minute steps, because an earlier today step
     * has already differed.
     */
    private fun getTodaySleepData(compare: Boolean) {
        fitManagerController.getTodaySleepData()
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<List<FitSleep>?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(fitStepList: List<FitSleep>) {
                    todaySleepList.clear()
                    todaySleepList.addAll(fitStepList)
                    if (compare) {
                        compareTodayGoogleFitSleepData(fitStepList)
                    } else {
                        getTodayStepsPerMinuteData()
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api today sleep data fetch error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api today sleep data fetch error"))
                    )
                }
            })
    }

    /**
     * Fetches today's combined steps, the list that collectData later passes to
     * getDailyGFitStepsDataToSend.
     */
    private fun getTodayStepsCombinedData(compare: Boolean) {
        fitManagerController.getTodayGFitStepsCombinedData()
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<ArrayList<GFitSteps>?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(fitStepList: ArrayList<GFitSteps>) {
                    todayStepsCombinedList.clear()
                    todayStepsCombinedList.addAll(fitStepList)
                    if (compare) {
                        compareTodayGoogleFitStepsData(fitStepList)
                    } else {
                        if (getPersonalization().androidFilter.googleFitConfigs.isGoogleSleepEnabled) {
                            getTodaySleepData(compare = false)
                        } else {
                            getTodayStepsPerMinuteData()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api today steps data fetch error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api today steps data fetch error"))
                    )
                }
            })
    }

    /**
     * Last fetch before collectData on the today path. It is reached only after a today comparison
     * has found a difference. The overrideMutationSyncDays branches go to collectData without it.
     */
    private fun getTodayStepsPerMinuteData() {
        fitManagerController.getTodayGFitStepsPerMinuteData()
            .observeOn(appSchedulerProvider.io())
            .subscribeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<List<GFitSteps>?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onSuccess(fitStepList: List<GFitSteps>) {
                    todayStepsList.clear()
                    todayStepsList.addAll(fitStepList)
                    collectData()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    logGoogleFitApiError("Google fit api today steps data fetch error, ${e.message}")
                    getSyncGFitDataControllerCallback().onError(
                        GoogleFitApiException(Throwable("Google fit api today steps data fetch error"))
                    )
                }
            })
    }

    /**
     * Each DTO is appended through its string form, with no separator between entries. It is
     * followed by one line per date carrying the summed steps from getTotalStepsByDate.
     */
    private fun logDeviceStepsData(fitData: GFitData) {
        // Logs the device steps list and the total steps per date to ELK
        val stringBuilder = StringBuilder()
        fitData.deviceStepsList.forEach { stringBuilder.append("inside syncData(), fitData.getDeviceStepsList(), DeviceStepsDTO = $it") }
        stringBuilder.append("\n Device Steps from Database")
        getTotalStepsByDate(fitData.deviceStepsList).forEach {
            stringBuilder
                .append("\nDate: ")
                .append(it.key)
                .append(", Total Step Count = ")
                .append(it.value)
        }
        val stringToLog = stringBuilder.toString()
        logElkErrorData(stringToLog)
    }

    /**
     * Sends one message to the ELK log in the background. It is skipped when no log platform base
     * URL is configured. A failed send is only printed, so logging does not change the sync
     * outcome reported to the callback.
     */
    private fun logGoogleFitApiError(msg: String) {
        if (configUtils.getConfigData().logPlatformConfigData.baseUrl.isEmpty()) return

        val elkManager = aktivoCoreElkManager.elkManager
        val dataList = ArrayList<String>()
        dataList.add(msg)
        elkManager.logBulkData(
            aktivoCoreElkManager.getElkLogList(
                dataList
            )
        )
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Sends a batch of diagnostic strings after a failed mutation. The batch holds a header, the
     * data JSON, and the activity, steps and heart-rate bucket strings from FitManagerController,
     * each capped at 1000 characters, plus the response or error text. It is skipped when no log
     * platform base URL is configured.
     */
    private fun logMutationErrorData() {
        if (configUtils.getConfigData().logPlatformConfigData.baseUrl.isEmpty()) return

        val elkManager = aktivoCoreElkManager.elkManager
        // The replaced text is stored back into the field, so later logs also see the
        // single-quoted version.
        googleFitDataString = googleFitDataString.replace("\"", "'")
        val activityBucketString = fitManagerController.activityBucketString
        val stepsBucketString = fitManagerController.stepsBucketString
        val hearRateBucketString = fitManagerController.hearRateBucketString
        val dataList = ArrayList<String>()
        val limit = 1000
        dataList.add(
            "SyncGFitDataController, " +
                    "Error in data mutation from gFit, "
        )
        dataList.add(trimToLimit(googleFitDataString, limit))
        dataList.add(trimToLimit(activityBucketString, limit))
        dataList.add(trimToLimit(stepsBucketString, limit))
        // The heart rate string is only shortened, not trimmed
        dataList.add(
            if (hearRateBucketString.trim { it <= ' ' }.length > limit) {
                // Length is tested on the trimmed string, but the cut is taken from the raw one. A
                // value with 5 leading spaces and 998 other characters has a trimmed length of
                // 998, so it is kept whole at 1003 characters.
                hearRateBucketString.substring(0, limit)
            } else {
                hearRateBucketString
            }
        )
        // The response text is added without a length cap.
        dataList.add(mutationResponseString)
        elkManager.logBulkData(
            aktivoCoreElkManager.getElkLogList(
                dataList
            )
        )
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Removes leading and trailing characters at or below the space character, which covers spaces
     * and control characters, and then keeps at most limit characters. For example, "  abcdef "
     * with a limit of 3 becomes "abc".
     */
    private fun trimToLimit(value: String, limit: Int): String {
        var returnValue = value.trim { it <= ' ' }
        if (returnValue.length > limit) {
            returnValue = returnValue.substring(0, limit)
        }
        return returnValue
    }

    /**
     * Section for data models conversion logic
     */

    private fun mapGFitActivityDataList(gFitActivityList: ArrayList<GFitActivity>): ArrayList<GFitActivityData> {
        // Copies each activity into the upload model, carrying the cId and dId set by setCIdAndDId
        // and the manual flag.
        val gFitActivityDataList: ArrayList<GFitActivityData> = ArrayList()
        gFitActivityList.forEach {
            gFitActivityDataList.add(
                GFitActivityData(
                    it.startDate,
                    it.endDate,
                    it.type,
                    it.dataAnnotation,
                    it.cId,
                    it.dId,
                    it.isManual
                )
            )
        }
        return gFitActivityDataList
    }

    /**
     * Copies each daily steps record into the upload model, passing an empty string in the fifth
     * position and carrying the cId and dId collections.
     */
    private fun mapGFitDailyStepsData(gFitDailyStepsList: ArrayList<GFitDailySteps>): ArrayList<GFitDailyStepsData> {
        val gFitDailyStepsDataList: ArrayList<GFitDailyStepsData> = ArrayList()
        gFitDailyStepsList.forEach {
            gFitDailyStepsDataList.add(
                GFitDailyStepsData(
                    it.refDate,
                    it.startTz,
                    it.endTz,
                    it.value,
                    "",
                    it.cId,
                    it.dId,
                    it.values
                )
            )
        }
        return gFitDailyStepsDataList
    }

    /**
     * Same copy for per-minute steps, with an empty string in the sixth position.
     */
    private fun mapGFitStepsData(gFitStepsList: ArrayList<GFitSteps>): ArrayList<GFitStepsData> {
        val gFitStepsDataList: ArrayList<GFitStepsData> = ArrayList()
        gFitStepsList.forEach {
            gFitStepsDataList.add(
                GFitStepsData(
                    it.startTime,
                    it.endTime,
                    it.value,
                    it.source,
                    it.isManual,
                    "",
                    it.cId,
                    it.dId,
                    it.values
                )
            )
        }
        return gFitStepsDataList
    }

    /**
     * Deferred wrapper. hashDataAnnotations runs only when the returned Single is subscribed, on
     * the scheduler of that subscription.
     */
    private fun processDataAnnotationHashing(fitData: GFitData): Single<GFitData> {
        return Single.create(
            SingleOnSubscribe { emitter: SingleEmitter<GFitData> ->
                hashDataAnnotations(
                    fitData,
                    emitter
                )
            }
        )
    }

    /**
     * Stamps each record with the id of the first package entry matching its package name.
     * Separately, it stamps the id of the first device entry matching its uid, model and
     * manufacturer. Activities hold single ids, which are overwritten. Steps and daily steps hold
     * collections, which gain one id of each kind per call. After stamping, the data goes to
     * syncData.
     */
    private fun setCIdAndDId(gFitData: GFitData) {
        gFitData.gFitActivityList.forEach {
            for (pkg in gFitPackageList) {
                if (it.gFitDataAnnotations.appPackageName == pkg.pkg) {
                    it.cId = pkg.cId
                    break
                }
            }
            for (dv in gFitDeviceList) {
                // addPackageAndDevice stores an empty string where the annotation has no device,
                // and this comparison does the same. So a record without a device matches that
                // device entry.
                if ((it.gFitDataAnnotations.device?.uid ?: "") == dv.deviceId &&
                    (it.gFitDataAnnotations.device?.model ?: "") == dv.model &&
                    (it.gFitDataAnnotations.device?.manufacturer ?: "") == dv.manfact) {
                    it.dId = dv.dId
                    break
                }
            }

        }
        gFitData.gFitStepsList.forEach {
            for (pkg in gFitPackageList) {
                if (it.gFitDataAnnotations.appPackageName == pkg.pkg) {
                    // add appends, so calling this again on the same record object adds a further
                    // entry to the collection.
                    it.cId.add(pkg.cId)
                    break
                }
            }
            for (dv in gFitDeviceList) {
                if ((it.gFitDataAnnotations.device?.uid ?: "") == dv.deviceId &&
                    (it.gFitDataAnnotations.device?.model ?: "") == dv.model &&
                    (it.gFitDataAnnotations.device?.manufacturer ?: "") == dv.manfact) {
                    it.dId.add(dv.dId)
                    break
                }
            }
        }
        gFitData.gFitDailyStepsList.forEach {
            for (pkg in gFitPackageList) {
                if (it.gFitDataAnnotations.appPackageName == pkg.pkg) {
                    it.cId.add(pkg.cId)
                    break
                }
            }
            for (dv in gFitDeviceList) {
                if ((it.gFitDataAnnotations.device?.uid ?: "") == dv.deviceId &&
                    (it.gFitDataAnnotations.device?.model ?: "") == dv.model &&
                    (it.gFitDataAnnotations.device?.manufacturer ?: "") == dv.manfact) {
                    it.dId.add(dv.dId)
                    break
                }
            }
        }
        // The upload starts here, on the io thread that delivered the zip result.
        syncData(gFitData)
    }

    fun getContext(): Context {
        return context
    }

    fun getSyncGFitDataControllerCallback(): SyncGFitDataControllerCallback {
        return syncGFitDataControllerCallback
    }

    /**
     * Needs API 26 for java.time. Groups entries by the calendar date of startTime, in the offset
     * written in that string rather than the device zone, and sums every value in each entry's
     * stepsList. For example, two entries on one date with stepsList [10, 20] and [5] give 35 for
     * that date. A startTime that is not an ISO zoned date-time makes ZonedDateTime.parse throw a
     * DateTimeParseException.
     */
    @RequiresApi(26)
    fun getTotalStepsByDate(deviceStepsList: List<DeviceStepsDTO>): Map<LocalDate, Int> {
        return deviceStepsList
            .groupBy { ZonedDateTime.parse(it.startTime).toLocalDate() }
            .mapValues { (_, listDeviceSteps) ->
                listDeviceSteps.sumOf { it.stepsList.sum() }
            }
    }

    fun isForeground(): Boolean {
        return isForeground
    }

    /**
     * Public start of a sync run. The result arrives asynchronously through the callback.
     */
    fun postData() {
        getLastWeekActivitySeparateData()
    }

    /**
     * Uploads one prepared GFitData. It returns without a callback when another upload is in
     * progress. It reports success without a request when the activity or steps list is null, or
     * when device steps, activities and steps are all empty. Otherwise it sends the mutation and
     * reports the server's result. It is reached from setCIdAndDId and from
     * addDataAnnotationHashing.
     */
    fun syncData(fitData: GFitData) {
        // Check for ongoing sync
        if (!isSyncing.compareAndSet(false, true)) return
        // Closed for the length of the upload. Each branch below that finishes the run opens it
        // before calling the callback.
        LOCK.close()

        // Early exit on null data
        if (fitData.gFitActivityList == null
            || fitData.gFitStepsList == null
        ) {
            LOCK.open()
            isSyncing.set(false)
            syncGFitDataControllerCallback.onSuccess()
            return
        }

        // If all the three datasets are empty, don't sync the data and report success
        if (fitData.deviceStepsList.isEmpty() &&
            fitData.gFitActivityList.isEmpty() &&
            fitData.gFitStepsList.isEmpty()
        ) {
            // Only these three lists decide the early exit, so a run whose only data is sleep or
            // daily steps also ends here with onSuccess.
            Log.w(TAG, "Data sync did not happen as deviceSteps, fitActivityList and fitStepList are empty")
            logElkErrorData("Data sync did not happen as deviceSteps, fitActivityList and fitStepList are empty")
            LOCK.open()
            isSyncing.set(false)
            syncGFitDataControllerCallback.onSuccess()
            return
        }

        processDataAnnotationHashing(fitData)

        // Keys added here must match the $ variable names declared in getGraphQLRequestBody.
        val containerBuilder: QueryContainerBuilder = QueryContainerBuilder()
        // packages and devices carry the numbered lists whose positions are the cId and dId values
        // stamped on the records.
        containerBuilder.addVariable(
            "packages",
            fitData.gFitPackageList
        )
        containerBuilder.addVariable(
            "devices",
            fitData.gFitDeviceList
        )
        containerBuilder.addVariable(
            "activities",
            mapGFitActivityDataList(fitData.gFitActivityList)
        )
        // heartRates is declared non-null in the mutation, so an empty list is sent here; the
        // heart-rate list held in fitData is not included.
        containerBuilder.addVariable(
            "heartRates",
            ArrayList<Any>()
        )
        containerBuilder.addVariable(
            "steps",
            mapGFitStepsData(fitData.gFitStepsList)
        )
        containerBuilder.addVariable(
            "dailySteps",
            mapGFitDailyStepsData(fitData.gFitDailyStepsList)
        )
        containerBuilder.addVariable(
            "isLifetime",
            localRepository.isLifetime()
        )
        // currTime is the upload moment as an ISO string, and timezone is the device's zone id.
        containerBuilder.addVariable(
            "currTime",
            DateTimeUtilities.toISOString(System.currentTimeMillis())
        )
        containerBuilder.addVariable(
            "timezone",
            TimeZone.getDefault().id
        )
        containerBuilder.addVariable(
            "extraSensoryData",
            ArrayList<Any>()
        )
        containerBuilder.addVariable(
            "sleeps",
            fitData.gFitSleepList
        )
        containerBuilder.addVariable(
            "deviceSteps",
            fitData.deviceStepsList
        )

        // Set to androidforeground or androidbackground according to isForeground.
        containerBuilder.addVariable(
            "syncSource",
            if (isForeground) "androidforeground" else "androidbackground"
        )
        containerBuilder.addVariable(
            "deviceId",
            localRepository.getDeviceId()
        )

        // The foreground and background branches differ only in the repository call and in the
        // device steps log written on success in the foreground branch.
        if (isForeground) {
            graphQLRepository.syncFitnessDataForeground(
                localRepository.getUserId(),
                getGraphQLRequestBody(containerBuilder)
            )
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(object : SingleObserver<ApiResponse<*>?> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(apiResponse: ApiResponse<*>) {
                        // Stored before the null check so that a later error log carries the
                        // response data text.
                        mutationResponseString = "ResponseData: " + apiResponse.data
                        // A response without data is treated as a failed mutation and reported as
                        // an ApiException with code 10000.
                        if (apiResponse.data != null) {
                            // Print the Device Steps data
                            logDeviceStepsData(fitData)

                            // Persists the entity lists cached by this run's last-week fetch
                            // steps, only after the server has accepted the data, and then clears
                            // the extra sensory entities.
                            databaseController.saveGoogleFitActivityData(
                                fitActivityDataEntityList
                            )
                            databaseController.saveGoogleFitStepData(fitStepDataEntityList)
                            databaseController.saveGoogleFitSleepData(
                                fitSleepDataEntityList
                            )
                            databaseController.deleteAllExtraSensoryEntity()

                            // Records the current time zone and today's date as the last sync
                            // point.
                            localRepository.putLastDataSyncTimeZone(dateTimeUtilities.getCurrentTimeZone())
                            localRepository.putLastDataSyncDate(dateTimeUtilities.getTodayDate_yyyy_MM_dd())
                            val timeZone: String =
                                localRepository.getLastDataSyncTimeZone()
                            val date: String = localRepository.getLastDataSyncDate()

                            // Released before the callback, so a callback that starts a new sync
                            // is not turned away by the isSyncing guard.
                            LOCK.open()
                            isSyncing.set(false)
                            getSyncGFitDataControllerCallback().onSuccess()
                        } else {
                            LOCK.open()
                            isSyncing.set(false)
                            logMutationErrorData()
                            getSyncGFitDataControllerCallback().onError(
                                ApiException(
                                    Throwable("Mutaion API response is null"),
                                    10000,
                                    "Mutaion API response is null"
                                )
                            )
                        }
                    }

                    // Releases the guard first, then stores the error text, logs it and reports an
                    // ApiException. HTTP errors keep their status code; other errors use 10000.
                    override fun onError(e: Throwable) {
                        LOCK.open()
                        isSyncing.set(false)
                        if (e is HttpException) {
                            mutationResponseString =
                                e.message.toString() + " " + e.code()
                            logMutationErrorData()
                            getSyncGFitDataControllerCallback().onError(
                                ApiException(
                                    Throwable(e.message),
                                    e.code(),
                                    e.message
                                )
                            )
                        } else {
                            mutationResponseString =
                                e.message.toString() + " 10000"
                            logMutationErrorData()
                            getSyncGFitDataControllerCallback().onError(
                                ApiException(
                                    Throwable(e.message),
                                    10000,
                                    e.message
                                )
                            )
                        }
                    }
                })
        } else {
            // Same handling as the foreground branch, without the device steps log.
            graphQLRepository.syncFitnessDataBackground(
                localRepository.getUserId(),
                getGraphQLRequestBody(containerBuilder)
            )
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(object : SingleObserver<ApiResponse<*>?> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(apiResponse: ApiResponse<*>) {
                        mutationResponseString = "ResponseData: " + apiResponse.data
                        if (apiResponse.data != null) {
                            databaseController.saveGoogleFitActivityData(
                                fitActivityDataEntityList
                            )
                            databaseController.saveGoogleFitStepData(fitStepDataEntityList)
                            databaseController.saveGoogleFitSleepData(
                                fitSleepDataEntityList
                            )
                            databaseController.deleteAllExtraSensoryEntity()

                            localRepository.putLastDataSyncTimeZone(dateTimeUtilities.getCurrentTimeZone())
                            localRepository.putLastDataSyncDate(dateTimeUtilities.getTodayDate_yyyy_MM_dd())
                            val timeZone: String =
                                localRepository.getLastDataSyncTimeZone()
                            val date: String = localRepository.getLastDataSyncDate()

                            LOCK.open()
                            isSyncing.set(false)
                            getSyncGFitDataControllerCallback().onSuccess()
                        } else {
                            LOCK.open()
                            isSyncing.set(false)
                            logMutationErrorData()
                            getSyncGFitDataControllerCallback().onError(
                                ApiException(
                                    Throwable("Mutaion API response is null"),
                                    10000,
                                    "Mutaion API response is null"
                                )
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        LOCK.open()
                        isSyncing.set(false)
                        if (e is HttpException) {
                            mutationResponseString =
                                e.message.toString() + " " + e.code()
                            logMutationErrorData()
                            getSyncGFitDataControllerCallback().onError(
                                ApiException(
                                    Throwable(e.message),
                                    e.code(),
                                    e.message
                                )
                            )
                        } else {
                            mutationResponseString =
                                e.message.toString() + " 10000"
                            logMutationErrorData()
                            getSyncGFitDataControllerCallback().onError(
                                ApiException(
                                    Throwable(e.message),
                                    10000,
                                    e.message
                                )
                            )
                        }
                    }
                })
        }
    }

    /**
     * Packs the six zipped results into one GFitData, together with this controller's package and
     * device list fields and an empty annotations list. createPackageAndDeviceList refills those
     * list fields after this returns.
     */
    private fun applyGFitDataCombiner(
        gFitActivityList: ArrayList<GFitActivity>,
        gFitStepsList: ArrayList<GFitSteps>,
        gFitDailyStepsList: ArrayList<GFitDailySteps>,
        gFitSleepList: List<FitSleep>,
        gFitHeartRateList: List<FitHearRate>,
        listDeviceSteps: List<DeviceStepsDTO>
    ): GFitData {
        return GFitData(
                gFitPackageList,
                gFitDeviceList,
                ArrayList<GFitDataAnnotations>(),
                gFitActivityList,
                gFitStepsList,
                gFitDailyStepsList,
                gFitSleepList,
                gFitHeartRateList,
                listDeviceSteps
        )
    }

    /**
     * Callback interface for the result of a sync
     */
    interface SyncGFitDataControllerCallback {
        /**
         * Called when a run ends without error, including runs that upload nothing.
         */
        fun onSuccess()
        /**
         * Receives a GoogleFitApiException for read, compare or hashing failures, and an
         * ApiException for mutation failures.
         */
        fun onError(t: Throwable)
    }

    companion object {
        /**
         * Hashes the annotation text of each activity and steps record with MD5 into a map keyed
         * by hash, so identical annotations collapse to one entry. Sleep records have their
         * annotation replaced by its hash, so the emitted data carries hashes for sleep only. It
         * emits the same GFitData object it received.
         */
        private fun hashDataAnnotations(fitData: GFitData, emitter: SingleEmitter<GFitData>) {
            val map: MutableMap<String, String> = HashMap()
            val annotations = ArrayList<FitDataAnnotation>()
            // The text hashed is the annotation object's toString, so two annotations hash alike
            // only when their string forms match.
            for (gFitActivity in fitData.gFitActivityList) {
                val hash: String =
                    ChecksumUtils.md5(gFitActivity.gFitDataAnnotations.toString())
                map[hash] = gFitActivity.gFitDataAnnotations.toString()
            }
            for (gFitSteps in fitData.gFitStepsList) {
                val hash: String =
                    ChecksumUtils.md5(gFitSteps.gFitDataAnnotations.toString())
                map[hash] = gFitSteps.gFitDataAnnotations.toString()
            }
            for (gFitSleep in fitData.gFitSleepList) {
                val hash: String = ChecksumUtils.md5(gFitSleep.getDataAnnotation())
                map[hash] = gFitSleep.getDataAnnotation()
                // The replacement happens after the map entry is written, so the map keeps the
                // original text under its hash.
                gFitSleep.setDataAnnotation(hash)
            }
            for ((key, value) in map) {
                annotations.add(FitDataAnnotation(key, value))
            }
            emitter.onSuccess(fitData)
        }
    }
}
