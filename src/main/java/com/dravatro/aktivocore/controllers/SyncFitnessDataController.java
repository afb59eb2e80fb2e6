/*
 * Gathers Google Fit activity, step and sleep data, works out which periods changed, and uploads
 * the data to the server in one GraphQL mutation. postData starts a chain of asynchronous
 * fetch-and-compare steps. The chain covers last week's activity, steps and sleep, then today's.
 * Each step's callback picks the next step and sets the isDifferent flags held in fields. Once a
 * difference is found, or the seven-day override is set, collectData zips every data source into a
 * FitData, replaces each record's annotation with its MD5 hash, and syncData posts it. After a
 * successful post the fetched last-week entities are saved and the sync date and time zone are
 * stored; fetch, compare and mutation failures are logged to the logging platform when one is
 * configured and reported through the callback.
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;
import android.os.ConditionVariable;
import android.util.Log;

import com.dravatro.aktivocore.data.models.googlefit.FitActivity;
import com.dravatro.aktivocore.data.models.googlefit.FitData;
import com.dravatro.aktivocore.data.models.googlefit.FitDataAnnotation;
import com.dravatro.aktivocore.data.models.googlefit.FitSleep;
import com.dravatro.aktivocore.data.models.googlefit.FitStep;
import com.dravatro.aktivocore.data.repositories.GraphQLRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.db.entity.FitActivityDataEntity;
import com.dravatro.aktivocore.db.entity.FitSleepDataEntity;
import com.dravatro.aktivocore.db.entity.FitStepDataEntity;
import com.dravatro.aktivocore.exceptions.ApiException;
import com.dravatro.aktivocore.exceptions.GoogleFitApiException;
import com.dravatro.aktivocore.managers.AktivoCoreElkManager;
import com.dravatro.aktivocore.network.ApiResponse;
import com.dravatro.aktivocore.network.data.dto.DeviceStepsDTO;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;
import com.dravatro.aktivocore.utils.ChecksumUtils;
import com.dravatro.aktivocore.utils.GsonFactory;
import com.dravatro.aktivocore.utils.config.ConfigUtils;
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities;
import com.dravatro.aktivocore.utils.graphqlconverter.QueryContainerBuilder;
import com.dravatro.aktivoelk.managers.ElkManager;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;


import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

/**
 * An instance carries the state of a sync run in its fields, and the callbacks of the chain read
 * and write those fields. getPersonalization, logElkErrorData and getDateTimeUtilities are not
 * defined here, so they come from BaseController.
 */
public class SyncFitnessDataController extends BaseController {

    private final String TAG = SyncFitnessDataController.class.getSimpleName();
    private final FitManagerController fitManagerController;
    private final GraphQLRepository graphQLRepository;
    private final LocalRepository localRepository;
    private final AppSchedulerProvider appSchedulerProvider;
    private final DatabaseController databaseController;
    /**
     * Receives the outcome of a run. onSuccess fires when data was accepted or nothing needed
     * sending. onError receives a GoogleFitApiException for fetch, compare or hashing failures,
     * and an ApiException for mutation failures.
     */
    private final SyncFitnessDataControllerCallback syncFitnessDataControllerCallback;
    /**
     * Content type of the mutation request body built in getGraphQLRequestBody.
     */
    private final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    /**
     * Last week's entities, as fetched during this run. They are written to the database only in
     * the mutation success callbacks, so a failed or skipped upload stores nothing.
     */
    private final List<FitActivityDataEntity> fitActivityDataEntityList = new ArrayList<>();
    private final List<FitStepDataEntity> fitStepDataEntityList = new ArrayList<>();
    private final List<FitSleepDataEntity> fitSleepDataEntityList = new ArrayList<>();
    /**
     * Today's data, handed to the DataToSend calls in collectData. Each fetch method clears and
     * refills its own list, so a path that skips a fetch leaves that list holding whatever it held
     * before.
     */
    private final List<FitActivity> todayActivityList = new ArrayList<>();
    private final List<FitStep> todayStepsList = new ArrayList<>();
    /**
     * Filled by getTodayStepsCombinedData and used for the daily step totals. todayStepsList,
     * filled by getTodayStepsPerMinuteData, is used for the per-minute steps.
     */
    private final List<FitStep> todayStepsCombinedList = new ArrayList<>();
    private final List<FitSleep> todaySleepList = new ArrayList<>();
    private final ConfigUtils configUtils;
    /**
     * A true flag tells collectData to include that kind of data for that period. The compare
     * callbacks set them, and a difference in one kind sets all three flags of the same period.
     * The seven-day override also forces the last-week flags to true.
     */
    private boolean isDifferentLastWeekActivity = false;
    private boolean isDifferentTodayActivity = false;
    private boolean isDifferentLastWeekSteps = false;
    private boolean isDifferentTodaySteps = false;
    private boolean isDifferentLastWeekSleep = false;
    private boolean isDifferentTodaySleep = false;

    /**
     * Picks the foreground or background mutation endpoint and the syncSource value, and decides
     * whether the device-step log is written on success.
     */
    private final Boolean isForeground;
    /**
     * Text of the latest mutation outcome: either the response data or the error message with its
     * code. logMutationErrorData sends it as the last log entry, so it must be set before that
     * call.
     */
    private String mutationResponseString = "";
    /**
     * JSON of the hashed FitData from the latest run. It is read only by logMutationErrorData,
     * which also rewrites its double quotes in place.
     */
    private String googleFitDataString = "";

    /**
     * Created open. syncData closes it when a run starts, and every path that ends a run opens it
     * again, alongside clearing isSyncing.
     */
    private final ConditionVariable LOCK = new ConditionVariable(true);
    /**
     * The flag is set at the start of syncData and cleared when the run ends without a request or
     * in the request callbacks.
     */
    private final AtomicBoolean isSyncing = new AtomicBoolean(false);
    private final DateTimeUtilities dateTimeUtilities = new DateTimeUtilities();

    /**
     * Provides the ElkManager and turns log text into log entries for both logging methods.
     */
    private final AktivoCoreElkManager aktivoCoreElkManager;

    /**
     * Besides storing its collaborators, builds its own elk manager and ConfigUtils from the
     * context; none of them are fetched until postData or collectData runs.
     */
    public SyncFitnessDataController(Context context, FitManagerController fitManagerController,
                                     GraphQLRepository graphQLRepository, LocalRepository localRepository,
                                     AppSchedulerProvider appSchedulerProvider, DatabaseController databaseController,
                                     Boolean isForeground,
                                     SyncFitnessDataControllerCallback syncFitnessDataControllerCallback) {

        super(context);
        this.fitManagerController = fitManagerController;
        this.graphQLRepository = graphQLRepository;
        this.localRepository = localRepository;
        this.appSchedulerProvider = appSchedulerProvider;
        this.databaseController = databaseController;
        this.isForeground = isForeground;
        this.syncFitnessDataControllerCallback = syncFitnessDataControllerCallback;
        aktivoCoreElkManager = new AktivoCoreElkManager(context);
        this.configUtils = new ConfigUtils(context);
    }

    /**
     * Implemented by the caller to learn how a run ended; see the field that holds it for which
     * exception type each failure uses.
     */
    public interface SyncFitnessDataControllerCallback {
        void onSuccess();

        void onError(Throwable ex);
    }

    /**
     * Second step of the chain, after getLastWeekActivitySeparateData has stored the entities. It
     * asks FitManagerController whether last week's activity differs.
     */
    private void compareLastWeekGoogleFitActivityData(List<FitActivityDataEntity> list) {
        fitManagerController.compareLastWeekGoogleFitActivityData(list)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Boolean isDifferent) {
                        // If activity differs, steps and sleep are also marked for resend. The
                        // steps fetch is then called with false, which means fetch without
                        // comparing, because the last-week decision is already made.
                        isDifferentLastWeekActivity = isDifferent;
                        if (isDifferentLastWeekActivity) {
                            isDifferentLastWeekSteps = true;
                            isDifferentLastWeekSleep = true;

                            getLastWeekStepsCombinedData(false);
                        } else {
                            // Nothing differed yet, so the steps fetch is called with true and
                            // goes on to compare steps too.
                            getLastWeekStepsCombinedData(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api activity data comparision error, " + e.getMessage());
                        // The original error text goes only to printStackTrace and the log. The
                        // caller gets a fixed message, and the chain stops here.
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api activity data comparision error")));
                    }
                });
    }

    /**
     * Last comparison of the last-week phase; only reached when activity and steps matched and
     * Google sleep is enabled.
     */
    private void compareLastWeekGoogleFitSleepData(List<FitSleepDataEntity> list) {
        fitManagerController.compareGoogleFitSleepData(list)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Boolean isDifferent) {
                        isDifferentLastWeekSleep = isDifferent;
                        if (isDifferentLastWeekSleep) {
                            isDifferentLastWeekActivity = true;
                            isDifferentLastWeekSteps = true;

                            // A sleep difference ends the last-week phase at once. All three
                            // last-week kinds are resent, today's fetches are skipped, and the
                            // today lists keep whatever they already hold.
                            collectData();
                        } else {
                            // All of last week matched, so the chain moves on to today's data.
                            getTodayActivityData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api sleep data comparision error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api sleep data comparision error")));
                    }
                });
    }

    /**
     * Compares last week's combined steps, reached only when activity matched.
     */
    private void compareLastWeekGoogleFitStepsData(List<FitStepDataEntity> list) {
        fitManagerController.compareGoogleFitStepsData(list)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Boolean isDifferent) {
                        isDifferentLastWeekSteps = isDifferent;
                        if (isDifferentLastWeekSteps) {
                            isDifferentLastWeekActivity = true;
                            isDifferentLastWeekSleep = true;

                            // Steps differ. Sleep is still fetched, without comparing, when Google
                            // sleep is enabled, so its entities are there to save later; otherwise
                            // data is collected now.
                            if (getPersonalization().getAndroidFilter().getGoogleFitConfigs().isGoogleSleepEnabled())
                                getLastWeekSleepEntityData(false);
                            else
                                collectData();
                        } else {
                            // Steps matched. With sleep enabled, sleep is fetched and compared
                            // next; without it, last week is settled and today's phase starts.
                            if (getPersonalization().getAndroidFilter().getGoogleFitConfigs().isGoogleSleepEnabled())
                                getLastWeekSleepEntityData(true);
                            else
                                getTodayActivityData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api steps data comparision error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api steps data comparision error")));
                    }
                });
    }

    /**
     * First comparison of the today phase, mirroring the last-week one. The callback parameter is
     * named isFullData, but it holds whether today's activity differs.
     */
    private void compareTodayGoogleFitActivityData(List<FitActivity> list) {
        fitManagerController.compareTodayGoogleFitActivityData(list)
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Boolean isFullData) {
                        isDifferentTodayActivity = isFullData;
                        // A difference marks today's steps and sleep as well. The steps fetch then
                        // runs with false, so it skips its own comparison.
                        if (isDifferentTodayActivity) {
                            isDifferentTodaySteps = true;
                            isDifferentTodaySleep = true;

                            getTodayStepsCombinedData(false);
                        } else {
                            getTodayStepsCombinedData(true);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api activity data comparision error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api activity data comparision error")));
                    }
                });
    }

    /**
     * Last comparison of the today phase; reached only when today's activity and steps matched and
     * sleep is enabled.
     */
    private void compareTodayGoogleFitSleepData(List<FitSleep> list) {
        fitManagerController.compareTodayGoogleFitSleepData(list)
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Boolean isDifferent) {
                        isDifferentTodaySleep = isDifferent;
                        if (isDifferentTodaySleep) {
                            isDifferentTodayActivity = true;
                            isDifferentTodaySteps = true;

                            // Sleep differs, so the per-minute steps are fetched before
                            // collecting. That fetch always goes on to collectData.
                            getTodayStepsPerMinuteData();
                        } else {
                            // Nothing changed anywhere. Data is still uploaded when the override
                            // is 7 days, which makes collectData resend last week. For any other
                            // value the run ends with onSuccess and no request.
                            if (getPersonalization().getAndroidFilter().getOverrideMutationSyncDays() == 7) {
                                collectData();
                            } else {
                                syncFitnessDataControllerCallback.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api sleep data comparision error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api sleep data comparision error")));
                    }
                });
    }

    /**
     * Compares today's combined steps against the stored baseline, reached only when today's
     * activity matched.
     */
    private void compareTodayGoogleFitStepsData(List<FitStep> list) {
        fitManagerController.compareTodayGoogleFitStepsData(list)
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull Boolean isDifferent) {
                        isDifferentTodaySteps = isDifferent;
                        if (isDifferentTodaySteps) {
                            isDifferentTodayActivity = true;
                            isDifferentTodaySleep = true;

                            // Steps differ. Sleep, when enabled, is fetched without comparing and
                            // leads to the per-minute steps; without sleep, the per-minute steps
                            // are fetched directly. Both branches end in collectData.
                            if (getPersonalization().getAndroidFilter().getGoogleFitConfigs().isGoogleSleepEnabled())
                                getTodaySleepData(false);
                            else
                                getTodayStepsPerMinuteData();
                        } else {
                            if (getPersonalization().getAndroidFilter().getGoogleFitConfigs().isGoogleSleepEnabled())
                                getTodaySleepData(true);
                            else {
                                // Same ending as the sleep comparison: with no difference, only
                                // the 7-day override causes an upload.
                                if (getPersonalization().getAndroidFilter().getOverrideMutationSyncDays() == 7) {
                                    collectData();
                                } else {
                                    syncFitnessDataControllerCallback.onSuccess();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api sleep data comparision error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api sleep data comparision error")));
                    }
                });
    }

    /**
     * Wraps the fixed mutation text and the variables already added to the builder into a JSON
     * request body. The variable names in the query must match the addVariable keys in syncData.
     */
    private RequestBody getGraphQLRequestBody(QueryContainerBuilder queryBuilder) {

        // The variables marked with an exclamation mark are required by the schema. This is why
        // syncData always supplies heartRates, extraSensoryData, activities, steps and
        // dataAnnotations, even as empty lists.
        final String query = "mutation updateGoogleFitActivities($activities: [GoogleFitActivity!]!,\n" +
                "    $extraSensoryData: [ExtraSensoryRecord!]!, $heartRates: [TimedValue!]!, $steps: [TimedValue!]!, $dailySteps: [SerialDayValue!], $sleeps: [GoogleFitRawSleep!], $deviceSteps: [Steps!], $isLifetime: Boolean!,\n" +
                "  $currTime: DateTimeUtc!, $timezone: String!, $dataAnnotations: [MemberAnnotation!]!, $syncSource: SyncSource,\n" +
                "  $deviceId: String!) {\n" +
                "\n" +
                "  updateGooglefitActivities(activities: $activities, extraSensoryData: $extraSensoryData, heartRates: $heartRates, steps: $steps,\n" +
                "    dailySteps: $dailySteps, sleeps: $sleeps, deviceSteps: $deviceSteps, isLifetime: $isLifetime, currTime: $currTime, timezone: $timezone, dataAnnotations: $dataAnnotations, syncSource: $syncSource, deviceId: $deviceId) {\n" +
                "    ok\n" +
                "  }\n" +
                "}";

        QueryContainerBuilder.QueryContainer queryContainer = queryBuilder.setQuery(query).build();
        // Uses the Gson variant with complex map key serialization, so any map-typed variable
        // whose keys are objects is written as a JSON array of entries instead of through key
        // toString.
        String contain = GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(queryContainer);
        return RequestBody.create(MEDIA_TYPE, contain.getBytes());
    }

    /**
     * Entry step of the chain, started by postData. It keeps a copy of last week's activity
     * entities for saving after upload, then hands the same list to the comparison.
     */
    private void getLastWeekActivitySeparateData() {
        fitManagerController.getLastWeekActivitySeparateData()
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<FitActivityDataEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<FitActivityDataEntity> fitActivityDataEntities) {
                        fitActivityDataEntityList.clear();
                        fitActivityDataEntityList.addAll(fitActivityDataEntities);

                        compareLastWeekGoogleFitActivityData(fitActivityDataEntities);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api last week activity data fetch error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api last week activity data fetch error")));
                    }
                });
    }

    /**
     * isFullData true means fetch then compare sleep; false means a difference is already known,
     * so fetch and go straight to collectData.
     */
    private void getLastWeekSleepEntityData(Boolean isFullData) {
        // Range runs from the start of the week before to the end of yesterday
        Date date = new Date(com.dravatro.aktivocore.utils.DateTimeUtilities.getCurrentDateAndTimeInMilis());
        long endTimeMillis = com.dravatro.aktivocore.utils.DateTimeUtilities.getEndOfDayInMillis(
                com.dravatro.aktivocore.utils.DateTimeUtilities.addDays(date, -1));
        org.threeten.bp.Instant startTime = org.threeten.bp.Instant.ofEpochMilli(com.dravatro.aktivocore.utils.DateTimeUtilities.getWeekBeforeStartTimeInMillis());
        // Both ends are converted to the system default zone because the sleep fetch takes local
        // date-times, not instants.
        org.threeten.bp.ZonedDateTime startDateTime = org.threeten.bp.ZonedDateTime.ofInstant(startTime, org.threeten.bp.ZoneId.systemDefault());

        org.threeten.bp.Instant endTime = org.threeten.bp.Instant.ofEpochMilli(endTimeMillis);
        org.threeten.bp.ZonedDateTime endDateTime = org.threeten.bp.ZonedDateTime.ofInstant(endTime, org.threeten.bp.ZoneId.systemDefault());

        // Fetched whether or not a comparison follows, because the saved sleep entities must match
        // what gets uploaded.
        fitManagerController.getCustomSleepEntityPerDayData(startDateTime.toLocalDateTime(), endDateTime.toLocalDateTime())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<FitSleepDataEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<FitSleepDataEntity> lissList) {
                        fitSleepDataEntityList.clear();
                        fitSleepDataEntityList.addAll(lissList);

                        // Compare only while no difference has been found; otherwise the sleep
                        // entities are kept and data is collected.
                        if (isFullData)
                            compareLastWeekGoogleFitSleepData(lissList);
                        else collectData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api last week sleep data fetch error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api last week sleep data fetch error")));
                    }
                });
    }

    /**
     * Stores last week's combined step entities for saving after upload. isFullData decides
     * whether a step comparison follows or the chain skips ahead.
     */
    private void getLastWeekStepsCombinedData(Boolean isFullData) {
        fitManagerController.getLastWeekStepsCombinedData()
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<FitStepDataEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<FitStepDataEntity> fitStepDataEntities) {
                        fitStepDataEntityList.clear();
                        fitStepDataEntityList.addAll(fitStepDataEntities);

                        // A false flag here comes from a last-week activity difference. The steps
                        // are not compared, but sleep is still fetched, when enabled, so its
                        // entities can be saved.
                        if (isFullData)
                            compareLastWeekGoogleFitStepsData(fitStepDataEntities);
                        else {
                            if (getPersonalization().getAndroidFilter().getGoogleFitConfigs().isGoogleSleepEnabled())
                                getLastWeekSleepEntityData(false);
                            else
                                collectData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api last week steps data fetch error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api last week steps data fetch error")));
                    }
                });
    }

    /**
     * Start of the today phase, reached only when every last-week comparison matched. It keeps
     * today's activities for collectData, then compares them.
     */
    private void getTodayActivityData() {
        fitManagerController.getTodayActivityData()
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<FitActivity>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull List<FitActivity> fitActivities) {
                        todayActivityList.clear();
                        todayActivityList.addAll(fitActivities);
                        compareTodayGoogleFitActivityData(fitActivities);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api today activity data fetch error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api today activity data fetch error")));
                    }
                });
    }

    /**
     * Fetches today's sleep into todaySleepList. true leads to a sleep comparison; false means
     * today already differs, so it goes on to the per-minute steps.
     */
    private void getTodaySleepData(boolean isFullData) {
        fitManagerController.getTodaySleepData()
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<FitSleep>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull List<FitSleep> fitSleeps) {
                        todaySleepList.clear();
                        todaySleepList.addAll(fitSleeps);
                        if (isFullData)
                            compareTodayGoogleFitSleepData(fitSleeps);
                        else {
                            getTodayStepsPerMinuteData();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api today sleep data fetch error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api today sleep data fetch error")));
                    }
                });
    }

    /**
     * Fetches today's combined steps into todayStepsCombinedList; the flag decides whether they
     * are compared.
     */
    private void getTodayStepsCombinedData(boolean isFullData) {
        fitManagerController.getTodayStepsCombinedData()
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<FitStep>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull List<FitStep> fitSteps) {
                        todayStepsCombinedList.clear();
                        todayStepsCombinedList.addAll(fitSteps);
                        // A false flag means today's activity already differed. Without sleep
                        // enabled, this goes to collectData straight away, without the per-minute
                        // steps fetch, so todayStepsList keeps its previous contents.
                        if (isFullData)
                            compareTodayGoogleFitStepsData(fitSteps);
                        else {
                            if (getPersonalization().getAndroidFilter().getGoogleFitConfigs().isGoogleSleepEnabled())
                                getTodaySleepData(false);
                            else
                                collectData();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api today steps data fetch error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api today steps data fetch error")));
                    }
                });
    }

    /**
     * Last fetch before collecting on most today paths; it fills the list used for the per-minute
     * steps payload.
     */
    private void getTodayStepsPerMinuteData() {
        fitManagerController.getTodayStepsPerMinuteData()
                .observeOn(appSchedulerProvider.io())
                .subscribeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<List<FitStep>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull List<FitStep> fitSteps) {
                        todayStepsList.clear();
                        todayStepsList.addAll(fitSteps);
                        collectData();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api today steps data fetch error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api today steps data fetch error")));
                    }
                });
    }

    /**
     * Deduplicates annotation strings. Each record's annotation becomes its MD5 hash, and the list
     * of hash-to-text pairs is attached to the FitData, so each distinct text is sent once. The
     * records are changed in place. Nothing runs until the Single is subscribed.
     */
    private Single<FitData> processDataAnnotationHashing(FitData fitData) {
        return Single.create(emitter -> {
            HashMap<String, String> map = new HashMap<>();
            List<FitDataAnnotation> fitDataAnnotationArrayList = new ArrayList<>();
            // For example, three activities annotated "a" and one step annotated "b" give two map
            // keys. The four records then carry only those two hashes.
            for (FitActivity fitActivity : fitData.getFitActivityList()) {
                String hashString = ChecksumUtils.md5(fitActivity.getDataAnnotation());
                // Equal annotations give the same hash, so put just overwrites the entry with the
                // same text, and duplicates collapse into one.
                map.put(hashString, fitActivity.getDataAnnotation());
                fitActivity.setDataAnnotation(hashString);
            }
            for (FitStep fitStep : fitData.getFitStepList()) {
                String hashString = ChecksumUtils.md5(fitStep.getDataAnnotation());
                map.put(hashString, fitStep.getDataAnnotation());
                fitStep.setDataAnnotation(hashString);
            }
            for (FitSleep fitSleep : fitData.getFitSleepList()) {
                String hashString = ChecksumUtils.md5(fitSleep.getDataAnnotation());
                map.put(hashString, fitSleep.getDataAnnotation());
                fitSleep.setDataAnnotation(hashString);
            }
            // Built from a HashMap, so the annotation list follows hash order, not record order.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                fitDataAnnotationArrayList.add(new FitDataAnnotation(entry.getKey(), entry.getValue()));
            }

            fitData.setDataAnnotationList(fitDataAnnotationArrayList);
            // An exception thrown in the loops above reaches the subscriber's onError through
            // Single.create, which reports it as the hashing error.
            emitter.onSuccess(fitData);
        });
    }

    /**
     * Builds one log text listing each device-steps record and then the per-day totals, and sends
     * it through the inherited logElkErrorData. It is called only after a successful foreground
     * mutation.
     */
    private void logDeviceStepsData(FitData fitData) {
        StringBuilder builder = new StringBuilder();
        for (DeviceStepsDTO deviceStepsDTO : fitData.getDeviceStepsList()) {
            builder.append("\ninside syncData(), DeviceStepsDTO = ");
            builder.append(deviceStepsDTO);
        }

        builder.append("\n Device Steps from Database");
        // The totals come from getTotalStepsByDate, so a startTime that ZonedDateTime.parse cannot
        // read throws here, inside the success callback.
        Map<LocalDate, Integer> totalCounts = getTotalStepsByDate(fitData.getDeviceStepsList());

        // Append the per-day totals
        totalCounts.forEach((date, count) -> {
            builder.append("\n");
            builder.append("Date: ");
            builder.append(date);
            builder.append(", Total Step Count = ");
            builder.append(count);
        });

        logElkErrorData(builder.toString());
    }

    /**
     * Runs the hashing, keeps the hashed payload as JSON for error logging, then passes it to
     * syncData, the step that sends the mutation.
     */
    private void addDataAnnotationHashing(FitData fitData) {
        processDataAnnotationHashing(fitData)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<FitData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FitData hashedFitData) {
                        // Serialised before syncData so that logMutationErrorData can include the
                        // payload if the mutation fails.
                        googleFitDataString = GsonFactory.getGson().toJson(hashedFitData, FitData.class);
                        syncData(hashedFitData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api data annotation hashing error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api data annotation hashing error")));
                    }
                });
    }

    /**
     * Sends one debug-level entry to the logging platform. Nothing is sent when no log base URL is
     * configured, and a failed send is only printed, so logging never changes the sync outcome.
     */
    private void logGoogleFitApiError(String error) {
        if (configUtils.getConfigData().getLogPlatformConfigData().getBaseUrl().isEmpty()) {
            return;
        }

        final ElkManager elkManager = aktivoCoreElkManager.getElkManager();
        List<String> logTextList = new ArrayList<>();
        logTextList.add(error);
        // Subscribed without keeping the Disposable; the caller does not wait for it and reports
        // its own error right after.
        elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(logTextList, "debug"))
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Sends a multi-entry debug log for a failed or null mutation. The entries are a fixed label,
     * the payload JSON, the activity, steps and heart-rate bucket strings from
     * FitManagerController, and the response text.
     */
    private void logMutationErrorData() {
        if (configUtils.getConfigData().getLogPlatformConfigData().getBaseUrl().isEmpty()) {
            return;
        }

        final ElkManager elkManager = aktivoCoreElkManager.getElkManager();

        // Double quotes become single quotes, and the field itself is overwritten, not a local
        // copy.
        googleFitDataString = googleFitDataString.replace("\"", "'");

        List<String> logTextList = new ArrayList<>();
        logTextList.add("SyncFitnessDataController, Error in data mutation from gFit, ");
        // Each large entry is trimmed and then cut to its first 1000 characters. A 2500-character
        // payload, for example, logs only characters 0 to 999.
        if (googleFitDataString.trim().length() > 1000) {
            logTextList.add(googleFitDataString.trim().substring(0, 1000));
        } else
            logTextList.add(googleFitDataString.trim());

        if (fitManagerController.getActivityBucketString().trim().length() > 1000) {
            logTextList.add(fitManagerController.getActivityBucketString().trim().substring(0, 1000));
        } else
            logTextList.add(fitManagerController.getActivityBucketString().trim());

        if (fitManagerController.getStepsBucketString().trim().length() > 1000) {
            logTextList.add(fitManagerController.getStepsBucketString().trim().substring(0, 1000));
        } else
            logTextList.add(fitManagerController.getStepsBucketString().trim());

        if (fitManagerController.getHearRateBucketString().trim().length() > 1000) {
            logTextList.add(fitManagerController.getHearRateBucketString().substring(0, 1000));
        } else
            logTextList.add(fitManagerController.getHearRateBucketString());

        // Must already hold the response or error text; the mutation callbacks set it just before
        // calling here.
        logTextList.add(mutationResponseString);
        elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(logTextList, "debug"))
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Public, so a caller can skip the comparison chain. It gathers every data kind in parallel
     * according to the current flags and then moves on to hashing and upload.
     */
    public void collectData() {
        // With the override at 7 days, all of last week is resent, whatever the comparisons found.
        if (getPersonalization().getAndroidFilter().getOverrideMutationSyncDays() == 7) {
            isDifferentLastWeekActivity = true;
            isDifferentLastWeekSteps = true;
            isDifferentLastWeekSleep = true;
        }

        // Zip waits for all seven sources. If any one fails, the whole zip fails and the run ends
        // with the data fetch error. Device steps depend only on the last-week activity flag, and
        // heart rate and extra-sensory data take no flags.
        Single.zip(fitManagerController.getActivityDataToSend(isDifferentLastWeekActivity, isDifferentTodayActivity, todayActivityList),
                        fitManagerController.getStepsDataToSend(isDifferentLastWeekSteps, isDifferentTodaySteps, todayStepsList),
                        fitManagerController.getDailyStepsDataToSend(isDifferentLastWeekSteps, isDifferentTodaySteps, todayStepsCombinedList),
                        fitManagerController.getSleepDataToSend(isDifferentLastWeekSleep, isDifferentTodaySleep, todaySleepList),
                        fitManagerController.getHeartRateDataToSend(),
                        fitManagerController.getExtraSensoryDataToSend(),
                        fitManagerController.getDeviceSteps(isDifferentLastWeekActivity),
                        (activityDataToSend, stepsDataToSend, dailyStepsDataToSend, sleepDataToSend, heartRateData, extraSensoryData, deviceStepsData) -> {

                            activityDataToSend.size();
                            stepsDataToSend.size();
                            dailyStepsDataToSend.size();
                            sleepDataToSend.size();
                            heartRateData.size();
                            extraSensoryData.size();
                            deviceStepsData.size();

                            // The FitData constructor argument order has to match this positional
                            // order of the zipped results.
                            return new FitData(activityDataToSend, stepsDataToSend, dailyStepsDataToSend, sleepDataToSend, heartRateData, extraSensoryData, deviceStepsData);
                        }).subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<FitData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FitData fitData) {
                        addDataAnnotationHashing(fitData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api data fetch error, " + e.getMessage());
                        syncFitnessDataControllerCallback.onError(new GoogleFitApiException(new Throwable("Google fit api data fetch error")));
                    }
                });
    }

    /**
     * Starts a full run at the last-week activity fetch. It returns at once; the outcome arrives
     * later through the callback.
     */
    public void postData() {
        getLastWeekActivitySeparateData();
    }

    /**
     * Sends the hashed FitData as the mutation. isSyncing lets only one run in at a time. A call
     * made while it is set does nothing, and neither callback fires for that call.
     */
    public void syncData(FitData fitData) {
        if (isSyncing.compareAndSet(false, true)) {
            // Closed for the duration of the request; every branch below reopens it and clears
            // isSyncing before calling the callback.
            LOCK.close();
            // A null FitData, or a null activity or step list, is treated as nothing to send, and
            // the run ends with onSuccess.
            if (fitData != null && fitData.getFitActivityList() != null && fitData.getFitStepList() != null) {
                // Only device steps, activities and steps are checked. A payload with only sleep,
                // daily steps or extra-sensory data in it is skipped as empty and still reported
                // as success.
                if (fitData.getDeviceStepsList().isEmpty() && fitData.getFitActivityList().isEmpty() && fitData.getFitStepList().isEmpty()) {
                    Log.w(TAG, "Data sync did not happen as deviceSteps, fitActivityList and fitStepList are empty");
                    logElkErrorData("Data sync did not happen as deviceSteps, fitActivityList and fitStepList are empty");
                    LOCK.open();
                    isSyncing.set(false);
                    syncFitnessDataControllerCallback.onSuccess();
                } else {
                    processDataAnnotationHashing(fitData);

                    // Each key matches a variable declared in the mutation text of
                    // getGraphQLRequestBody.
                    QueryContainerBuilder queryContainerBuilder = new QueryContainerBuilder();
                    queryContainerBuilder.addVariable("activities", fitData.getFitActivityList());
                    queryContainerBuilder.addVariable("extraSensoryData", fitData.getExtraSensorDataList());
                    // The mutation requires a heartRates list, and an empty one is always sent;
                    // the heart rate data zipped in collectData is not put in the request.
                    queryContainerBuilder.addVariable("heartRates", new ArrayList<>());
                    queryContainerBuilder.addVariable("steps", fitData.getFitStepList());
                    queryContainerBuilder.addVariable("dailySteps", fitData.getFitDailyStepList());
                    queryContainerBuilder.addVariable("isLifetime", localRepository.isLifetime());
                    queryContainerBuilder.addVariable("currTime", com.dravatro.aktivocore.utils.DateTimeUtilities.toISOString(System.currentTimeMillis()));
                    queryContainerBuilder.addVariable("timezone", TimeZone.getDefault().getID());
                    queryContainerBuilder.addVariable("dataAnnotations", fitData.getDataAnnotationList());
                    queryContainerBuilder.addVariable("sleeps", fitData.getFitSleepList());
                    queryContainerBuilder.addVariable("deviceSteps", fitData.getDeviceStepsList());
                    // Tells the server which context produced the upload; it follows the same
                    // isForeground flag that picks the endpoint below.
                    queryContainerBuilder.addVariable("syncSource", isForeground ? "androidforeground" : "androidbackground");
                    queryContainerBuilder.addVariable("deviceId", localRepository.getDeviceId());

                    // The two branches differ only in which repository method is called and in the
                    // device-steps log, which is written for foreground runs alone.
                    if (isForeground) {
                        graphQLRepository.syncFitnessDataForeground(localRepository.getUserId(), getGraphQLRequestBody(queryContainerBuilder))
                                .subscribeOn(appSchedulerProvider.io())
                                .observeOn(appSchedulerProvider.io())
                                .subscribe(new SingleObserver<ApiResponse<Void>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(ApiResponse<Void> voidApiResponse) {
                                        // Recorded before the null check so that the error log can
                                        // include it when no data came back.
                                        mutationResponseString = "ResponseData: " + voidApiResponse.getData();
                                        // Non-null response data counts as success. Only then are
                                        // the last-week entities and the sync date and time zone
                                        // persisted, and the extra-sensory entities deleted.
                                        if (voidApiResponse.getData() != null) {
                                            logDeviceStepsData(fitData);
                                            databaseController.saveGoogleFitActivityData(fitActivityDataEntityList);
                                            databaseController.saveGoogleFitStepData(fitStepDataEntityList);
                                            databaseController.saveGoogleFitSleepData(fitSleepDataEntityList);
                                            databaseController.deleteAllExtraSensoryEntity();
                                            // The time zone and date of this successful upload are
                                            // stored through localRepository.
                                            localRepository.putLastDataSyncTimeZone(getDateTimeUtilities().getCurrentTimeZone());
                                            localRepository.putLastDataSyncDate(getDateTimeUtilities().getTodayDate_yyyy_MM_dd());
                                            final String fetchedTimeZone = localRepository.getLastDataSyncTimeZone();
                                            final String fetchedDate = localRepository.getLastDataSyncDate();
                                            // The flag is cleared before the callback, so a caller
                                            // can start a new sync from inside onSuccess.
                                            LOCK.open();
                                            isSyncing.set(false);
                                            syncFitnessDataControllerCallback.onSuccess();
                                        } else {
                                            // A response without data is an error with the fixed
                                            // code 10000. Nothing is saved, so the next run
                                            // compares against the older baseline.
                                            LOCK.open();
                                            isSyncing.set(false);
                                            logMutationErrorData();
                                            syncFitnessDataControllerCallback.onError(new ApiException(new Throwable("Mutaion API response is null"), 10000, "Mutaion API response is null"));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LOCK.open();
                                        isSyncing.set(false);
                                        // An HTTP failure passes on its status code, for example
                                        // 500. Any other error, such as a network failure, gets
                                        // the fixed code 10000.
                                        if (e instanceof HttpException) {
                                            mutationResponseString = e.getMessage() + " " + ((HttpException) e).code();
                                            logMutationErrorData();
                                            syncFitnessDataControllerCallback.onError(new ApiException(new Throwable(e.getMessage()), ((HttpException) e).code(), e.getMessage()));
                                        } else {
                                            mutationResponseString = e.getMessage() + " 10000";
                                            logMutationErrorData();
                                            syncFitnessDataControllerCallback.onError(new ApiException(new Throwable(e.getMessage()), 10000, e.getMessage()));
                                        }
                                    }
                                });
                    } else {
                        // Same flow as the foreground branch, through the background endpoint and
                        // without the device-steps log.
                        graphQLRepository.syncFitnessDataBackground(localRepository.getUserId(), getGraphQLRequestBody(queryContainerBuilder))
                                .subscribeOn(appSchedulerProvider.io())
                                .observeOn(appSchedulerProvider.io())
                                .subscribe(new SingleObserver<ApiResponse<Void>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(ApiResponse<Void> voidApiResponse) {
                                        // Set before the null check for the same logging reason as
                                        // in the foreground branch.
                                        mutationResponseString = "ResponseData: " + voidApiResponse.getData();
                                        if (voidApiResponse.getData() != null) {
                                            databaseController.saveGoogleFitActivityData(fitActivityDataEntityList);
                                            databaseController.saveGoogleFitStepData(fitStepDataEntityList);
                                            databaseController.saveGoogleFitSleepData(fitSleepDataEntityList);
                                            databaseController.deleteAllExtraSensoryEntity();
                                            localRepository.putLastDataSyncTimeZone(getDateTimeUtilities().getCurrentTimeZone());
                                            localRepository.putLastDataSyncDate(getDateTimeUtilities().getTodayDate_yyyy_MM_dd());
                                            final String fetchedTimeZone = localRepository.getLastDataSyncTimeZone();
                                            final String fetchedDate = localRepository.getLastDataSyncDate();
                                            LOCK.open();
                                            isSyncing.set(false);
                                            syncFitnessDataControllerCallback.onSuccess();
                                        } else {
                                            LOCK.open();
                                            isSyncing.set(false);
                                            logMutationErrorData();
                                            syncFitnessDataControllerCallback.onError(new ApiException(new Throwable("Mutaion API response is null"), 10000, "Mutaion API response is null"));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LOCK.open();
                                        isSyncing.set(false);
                                        if (e instanceof HttpException) {
                                            mutationResponseString = e.getMessage() + " " + ((HttpException) e).code();
                                            logMutationErrorData();
                                            syncFitnessDataControllerCallback.onError(new ApiException(new Throwable(e.getMessage()), ((HttpException) e).code(), e.getMessage()));
                                        } else {
                                            mutationResponseString = e.getMessage() + " 10000";
                                            logMutationErrorData();
                                            syncFitnessDataControllerCallback.onError(new ApiException(new Throwable(e.getMessage()), 10000, e.getMessage()));
                                        }
                                    }
                                });
                    }
                }
            } else {
                LOCK.open();
                isSyncing.set(false);
                syncFitnessDataControllerCallback.onSuccess();
            }
        }
    }

    /**
     * Sums the step values of every record per calendar day, taken from the record's startTime.
     * For example, records starting on the same date with steps [100, 200] and [50] give 350 for
     * that date. An empty list gives an empty map.
     */
    public Map<LocalDate, Integer> getTotalStepsByDate(List<DeviceStepsDTO> deviceStepsList) {
        // Convert the list to a map where the key is the date, and the value is the total step count for that date
        return deviceStepsList.stream()
                .collect(Collectors.groupingBy(
                        dto -> ZonedDateTime.parse(dto.getStartTime()).toLocalDate(),
                        Collectors.summingInt(dto ->
                                dto.getStepsList().stream()
                                        .mapToInt(step -> step)
                                        .sum()
                        )
                ));
    }
}
