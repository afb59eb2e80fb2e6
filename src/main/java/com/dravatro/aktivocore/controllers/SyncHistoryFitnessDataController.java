/*
 * Syncs one fixed window of fitness history from FitManagerController to a GraphQL backend and
 * reports the outcome for a job id. postData starts collectData, which zips five fetches into a
 * FitData; addDataAnnotationHashing then swaps each record's annotation for its MD5 key; syncData
 * builds the mutation variables; getGraphQLRequestBody serializes them. The hashed payload and the
 * last mutation response are kept in fields so the error logger can upload them. isSyncing and
 * LOCK guard syncData on this instance. Fetch or hashing failures end as GoogleFitApiException and
 * mutation failures as ApiException, and both are logged remotely only when a log base URL is
 * configured.
 */
package com.dravatro.aktivocore.controllers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Context;
import android.os.ConditionVariable;

import com.dravatro.aktivocore.data.models.googlefit.FitActivity;
import com.dravatro.aktivocore.data.models.googlefit.FitData;
import com.dravatro.aktivocore.data.models.googlefit.FitDataAnnotation;
import com.dravatro.aktivocore.data.models.googlefit.FitSleep;
import com.dravatro.aktivocore.data.models.googlefit.FitStep;
import com.dravatro.aktivocore.data.repositories.GraphQLRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.exceptions.ApiException;
import com.dravatro.aktivocore.exceptions.GoogleFitApiException;
import com.dravatro.aktivocore.managers.AktivoCoreElkManager;
import com.dravatro.aktivocore.network.ApiResponse;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;
import com.dravatro.aktivocore.utils.ChecksumUtils;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.dravatro.aktivocore.utils.GsonFactory;
import com.dravatro.aktivocore.utils.config.ConfigUtils;
import com.dravatro.aktivocore.utils.graphqlconverter.QueryContainerBuilder;
import com.dravatro.aktivoelk.managers.ElkManager;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;


import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import retrofit2.HttpException;

public class SyncHistoryFitnessDataController {

    private final LocalRepository localRepository;
    private final GraphQLRepository graphQLRepository;
    private final FitManagerController fitManagerController;
    private final AppSchedulerProvider appSchedulerProvider;
    /**
     * Start and end of the history window. They are fixed per instance, so each controller syncs
     * exactly one window.
     */
    private final LocalDateTime startDateTime;
    private final LocalDateTime endDateTime;
    private final String jobId;
    /**
     * Chooses the foreground or background repository call and the syncSource value. It must be
     * non-null, because syncData unboxes it.
     */
    private final Boolean isForeground;
    private final SyncHistoryFitnessDataControllerCallback syncHistoryFitnessDataControllerCallback;
    private final String TAG = SyncHistoryFitnessDataController.class.getSimpleName();
    /**
     * Content type for the mutation body. The JSON is built as bytes in getGraphQLRequestBody and
     * tagged with this type.
     */
    private final MediaType MEDIA_TYPE =
            MediaType.parse("application/json; charset=UTF-8");
    /**
     * Starts empty and becomes "ResponseData: " plus the response data once a mutation returns. It
     * is uploaded as the last entry of the mutation error log.
     */
    private String mutationResponseString = "";
    /**
     * JSON of the hashed FitData, set just before syncData runs. logMutationErrorData rewrites its
     * double quotes to single quotes in place, so the field stays altered afterwards.
     */
    private String googleFitDataString = "";


    /**
     * Starts open, is closed when a sync begins and is reopened before every callback. Within this
     * class it is only closed and opened, never waited on.
     */
    private final ConditionVariable LOCK = new ConditionVariable(true);

    private final AktivoCoreElkManager aktivoCoreElkManager;
    private final ConfigUtils configUtils;
    /**
     * Set by compareAndSet at the start of syncData and cleared on every exit path, so overlapping
     * calls on one instance do nothing.
     */
    private final AtomicBoolean isSyncing = new AtomicBoolean(false);

    /**
     * The ELK manager and ConfigUtils are built from the context here. Everything else is
     * injected, and the window and job id cannot change after construction.
     */
    public SyncHistoryFitnessDataController(Context context,
                                            FitManagerController fitManagerController,
                                            GraphQLRepository graphQLRepository,
                                            LocalRepository localRepository,
                                            AppSchedulerProvider appSchedulerProvider,
                                            LocalDateTime startDateTime,
                                            LocalDateTime endDateTime,
                                            String jobId,
                                            Boolean isForeground,
                                            SyncHistoryFitnessDataControllerCallback syncHistoryFitnessDataControllerCallback) {

        this.fitManagerController = fitManagerController;
        this.graphQLRepository = graphQLRepository;
        this.localRepository = localRepository;
        this.appSchedulerProvider = appSchedulerProvider;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.jobId = jobId;
        this.isForeground = isForeground;
        this.syncHistoryFitnessDataControllerCallback = syncHistoryFitnessDataControllerCallback;
        this.aktivoCoreElkManager = new AktivoCoreElkManager(context);
        this.configUtils = new ConfigUtils(context);

    }

    /**
     * Returns at once. The result arrives later through the callback, on a thread from
     * appSchedulerProvider.io().
     */
    public void postData(){
        collectData();
    }

    /**
     * zip waits for all five fetches. If any of them fails, it skips buildFitData and goes to
     * onError. Fetching and observing both run on the io scheduler.
     */
    private void collectData(){
        Single.zip(
                fitManagerController.getCustomFitActivityData(startDateTime, endDateTime),
                fitManagerController.getCustomFitStepData(startDateTime, endDateTime),
                fitManagerController.getCustomSleepData(startDateTime, endDateTime),
                fitManagerController.getCustomHeartRateData(startDateTime, endDateTime),
                fitManagerController.getCustomDailyStepsData(startDateTime, endDateTime),
                this::buildFitData
        )
                .subscribeOn(appSchedulerProvider.io())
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
                        // The original throwable is only printed here. The callback receives a new
                        // GoogleFitApiException with a fixed message, so the caller cannot see the
                        // underlying cause.
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api data fetch error");
                        syncHistoryFitnessDataControllerCallback.onError(jobId, new GoogleFitApiException(new Throwable("Google fit api data fetch error")));
                    }
                });
    }

    /**
     * The heart-rate and daily-step lists arrive as raw types. They are stored in FitData
     * unchanged.
     */
    private FitData buildFitData(List<FitActivity> fitActivityList,
                                                 List<FitStep> fitStepsList,
                                                 List<FitSleep> fitSleepList, List fitHeartRateList,
                                 ArrayList fitDailyStepsList) throws Exception {

        // These calls discard their results. If any list is null, they throw NullPointerException,
        // which zip delivers to onError in collectData.
        fitActivityList.size();
        fitStepsList.size();
        fitSleepList.size();
        fitHeartRateList.size();
        fitDailyStepsList.size();

        return (new FitData(fitActivityList, fitStepsList, fitSleepList, fitHeartRateList, fitDailyStepsList));
    }


    /**
     * Runs the hashing Single and passes its result on to syncData. The same FitData object
     * travels through every stage.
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
                    public void onSuccess(FitData fitData) {
                        // The payload is serialized after hashing and before syncing, so a later
                        // mutation error log shows exactly what was sent, with annotation hashes
                        // in place.
                        googleFitDataString = GsonFactory.getGson().toJson(fitData, FitData.class);
                        syncData(fitData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        logGoogleFitApiError("Google fit api data annotation hashing error");
                        syncHistoryFitnessDataControllerCallback.onError(jobId,
                                new GoogleFitApiException(new Throwable("Google fit api data annotation hashing error")));
                    }
                });
    }

    /**
     * Mutates the given FitData in place. For each activity, step and sleep record, the annotation
     * text is replaced by its MD5 key, and the key-to-text pair is stored in a map. Example: three
     * activities with annotation "a" and one step with "b" leave the records holding md5("a")
     * three times and md5("b") once, plus two FitDataAnnotation entries. Heart-rate and daily-step
     * lists are not touched. An exception thrown inside the lambda reaches the observer's onError.
     */
    private Single<FitData> processDataAnnotationHashing(FitData fitData) {
        return Single.create((SingleEmitter<FitData> emitter) -> {
            HashMap<String, String> dataAnnoMap = new HashMap<>();
            ArrayList<FitDataAnnotation> dataAnnoList = new ArrayList<>();

            String key;
            for (FitActivity fitActivity : fitData.getFitActivityList()) {
                key = ChecksumUtils.md5(fitActivity.getDataAnnotation());
                // Equal annotation texts give equal keys, so the map keeps one entry per distinct
                // text.
                dataAnnoMap.put(key, fitActivity.getDataAnnotation());
                fitActivity.setDataAnnotation(key);
            }

            for (FitStep fitStep : fitData.getFitStepList()) {
                key = ChecksumUtils.md5(fitStep.getDataAnnotation());
                dataAnnoMap.put(key, fitStep.getDataAnnotation());
                fitStep.setDataAnnotation(key);
            }

            for (FitSleep fitSleep : fitData.getFitSleepList()) {
                key = ChecksumUtils.md5(fitSleep.getDataAnnotation());
                dataAnnoMap.put(key, fitSleep.getDataAnnotation());
                fitSleep.setDataAnnotation(key);
            }

            // HashMap iteration order decides the order of the annotation list, not the order of
            // the records.
            for (Map.Entry<String, String> entry : dataAnnoMap.entrySet()) {
                dataAnnoList.add(new FitDataAnnotation(entry.getKey(), entry.getValue()));
            }

            fitData.setDataAnnotationList(dataAnnoList);
            emitter.onSuccess(fitData);
        });
    }


    private void syncData(FitData fitData) {

        // Only one sync runs per instance at a time. A second call while the flag is set returns
        // without any callback, so the caller hears nothing for that call. The flag and LOCK are
        // reset before every callback below.
        if (isSyncing.compareAndSet(false, true)) {
            // Closed before any check, so every branch below must reopen it. Each branch does so
            // before calling back.
            LOCK.close();

            // A missing FitData, activity list or step list counts as success with nothing posted.
            if (fitData == null || fitData.getFitActivityList() == null || fitData.getFitStepList() == null) {
                LOCK.open();
                isSyncing.set(false);
                syncHistoryFitnessDataControllerCallback.onSuccess(jobId);
            } else {
                // Both lists empty also reports success without a request. This holds even when
                // sleep or daily-step data exist; for example, 0 activities, 0 steps and 5 sleeps
                // post nothing.
                if (fitData.getFitActivityList().isEmpty() && fitData.getFitStepList().isEmpty()) {
                    LOCK.open();
                    isSyncing.set(false);
                    syncHistoryFitnessDataControllerCallback.onSuccess(jobId);
                } else {

                    processDataAnnotationHashing(fitData);
                    QueryContainerBuilder builder = new QueryContainerBuilder();
                    builder.addVariable("activities", fitData.getFitActivityList());
                    // heartRates and extraSensoryData are always sent as empty lists. The schema
                    // declares them non-null, so an empty list satisfies it.
                    builder.addVariable("heartRates", new ArrayList<>());
                    builder.addVariable("steps", fitData.getFitStepList());
                    builder.addVariable("dailySteps", fitData.getFitDailyStepList());
                    builder.addVariable("extraSensoryData", new ArrayList<>());
                    builder.addVariable("isLifetime", false);

                    // endDateTime is read in the device's default zone. With a null preferred
                    // offset, ofLocal shifts a time in a DST gap forward and uses the earlier
                    // offset in an overlap. The resulting epoch milliseconds go through
                    // getStartOfNextDayInMillis and are formatted by toISOString.
                    builder.addVariable("currTime", DateTimeUtilities.toISOString(
                            DateTimeUtilities.getStartOfNextDayInMillis(
                                    ZonedDateTime.ofLocal(this.endDateTime, ZoneId.systemDefault(), null).toInstant().toEpochMilli())));
                    // Sends the device's default zone id, such as "Europe/Paris", alongside
                    // currTime.
                    builder.addVariable("timezone", TimeZone.getDefault().getID());
                    builder.addVariable("dataAnnotations", fitData.getDataAnnotationList());
                    builder.addVariable("sleeps", fitData.getFitSleepList());
                    builder.addVariable("syncSource", isForeground ? "androidhistfg" : "androidhistbg");
                    builder.addVariable("deviceId", localRepository.getDeviceId());
                    // The two branches differ only in the repository method called. Their success
                    // and error handling is identical, so any change to one must be mirrored in
                    // the other.
                    if (isForeground) {
                        graphQLRepository.syncFitnessDataForeground(localRepository.getUserId(), getGraphQLRequestBody(builder))
                                .subscribeOn(appSchedulerProvider.io())
                                .observeOn(appSchedulerProvider.io())
                                .subscribe(new SingleObserver<ApiResponse<Void>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(ApiResponse<Void> voidApiResponse) {
                                        // Recorded before the null check so the error log includes
                                        // the response text. A missing body reads as
                                        // "ResponseData: null".
                                        mutationResponseString = "ResponseData: " + voidApiResponse.getData();
                                        if (voidApiResponse.getData() != null) {
                                            // The flag and LOCK are cleared before the callback. A
                                            // callback that calls postData again on this instance
                                            // is therefore not ignored.
                                            LOCK.open();
                                            isSyncing.set(false);
                                            syncHistoryFitnessDataControllerCallback.onSuccess(jobId);
                                        } else {
                                            LOCK.open();
                                            isSyncing.set(false);
                                            logMutationErrorData();
                                            syncHistoryFitnessDataControllerCallback.onError(jobId,
                                                    new ApiException(new Throwable("Mutaion API response is null"),
                                                            10000,
                                                            "Mutaion API response is null"));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The payload and bucket strings are logged before the
                                        // callback. Retrofit HTTP failures keep their status code;
                                        // any other throwable is reported with code 10000.
                                        LOCK.open();
                                        isSyncing.set(false);
                                        logMutationErrorData();
                                        if (e instanceof HttpException) {
                                            syncHistoryFitnessDataControllerCallback.onError(jobId,
                                                    new ApiException(new Throwable(e.getMessage()),
                                                            ((HttpException) e).code(),
                                                            e.getMessage()));
                                        } else {
                                            syncHistoryFitnessDataControllerCallback.onError(jobId,
                                                    new ApiException(new Throwable(e.getMessage()),
                                                            10000,
                                                            e.getMessage()));
                                        }
                                    }
                                });
                    } else {
                        // Background counterpart of the foreground call above; success and error
                        // handling are the same.
                        graphQLRepository.syncFitnessDataBackground(localRepository.getUserId(), getGraphQLRequestBody(builder))
                                .subscribeOn(appSchedulerProvider.io())
                                .observeOn(appSchedulerProvider.io())
                                .subscribe(new SingleObserver<ApiResponse<Void>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(ApiResponse<Void> voidApiResponse) {
                                        mutationResponseString = "ResponseData: " + voidApiResponse.getData();
                                        // A null data field is treated as failure here too,
                                        // exactly as in the foreground branch.
                                        if (voidApiResponse.getData() != null) {
                                            LOCK.open();
                                            isSyncing.set(false);
                                            syncHistoryFitnessDataControllerCallback.onSuccess(jobId);
                                        } else {
                                            LOCK.open();
                                            isSyncing.set(false);
                                            logMutationErrorData();
                                            syncHistoryFitnessDataControllerCallback.onError(jobId,
                                                    new ApiException(new Throwable("Mutaion API response is null"),
                                                            10000,
                                                            "Mutaion API response is null"));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Same ordering as the foreground branch: reset the flag
                                        // and lock, log, then call back with the HTTP status or
                                        // 10000.
                                        LOCK.open();
                                        isSyncing.set(false);
                                        logMutationErrorData();
                                        if (e instanceof HttpException) {
                                            syncHistoryFitnessDataControllerCallback.onError(jobId,
                                                    new ApiException(new Throwable(e.getMessage()),
                                                            ((HttpException) e).code(),
                                                            e.getMessage()));
                                        } else {
                                            syncHistoryFitnessDataControllerCallback.onError(jobId,
                                                    new ApiException(new Throwable(e.getMessage()),
                                                            10000,
                                                            e.getMessage()));
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * Attaches the fixed mutation text to the variables gathered in syncData and serializes the
     * container with complex map-key serialization. Variables marked "!" in the query are
     * non-null, which is why syncData fills them with empty lists rather than leaving them out.
     */
    private RequestBody getGraphQLRequestBody(QueryContainerBuilder builder) {
        String query = "mutation updateGoogleFitActivities($activities: [GoogleFitActivity!]!,\n" +
                "    $extraSensoryData: [ExtraSensoryRecord!]!, $heartRates: [TimedValue!]!, $steps: [TimedValue!]!, $dailySteps: [SerialDayValue!], $sleeps: [GoogleFitRawSleep!], $deviceSteps: [Steps!], $isLifetime: Boolean!,\n" +
                "  $currTime: DateTimeUtc!, $timezone: String!, $dataAnnotations: [MemberAnnotation!]!, $syncSource: SyncSource,\n" +
                "  $deviceId: String!) {\n\n" +
                "  updateGooglefitActivities(activities: $activities, extraSensoryData: $extraSensoryData, heartRates: $heartRates, steps: $steps,\n" +
                "    dailySteps: $dailySteps, sleeps: $sleeps, deviceSteps: $deviceSteps, isLifetime: $isLifetime, currTime: $currTime, timezone: $timezone, dataAnnotations: $dataAnnotations, syncSource: $syncSource, deviceId: $deviceId) {\n" +
                "    ok\n" +
                "  }\n" +
                "}";
        QueryContainerBuilder.QueryContainer container = builder.setQuery(query).build();

        String jsonString = GsonFactory.getGsonWithComplexMapKeySerializationEnabled().toJson(container);
        // String.getBytes uses the platform default charset, which on Android is UTF-8 and matches
        // MEDIA_TYPE.
        return RequestBody.create(jsonString.getBytes(), MEDIA_TYPE);

    }


    /**
     * Fire-and-forget upload of one message at "debug" level. Nothing is sent when the configured
     * log base URL is empty. Upload failures are only printed and never reach the sync callback.
     */
    private void logGoogleFitApiError(String errorMsg) {
        if (!configUtils.getConfigData().getLogPlatformConfigData().getBaseUrl().isEmpty()) {
            ElkManager elkManager = aktivoCoreElkManager.getElkManager();
            ArrayList<String> strings = new ArrayList<>();
            strings.add(errorMsg);
            elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(strings, "debug"))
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

    }


    /**
     * Uploads five debug entries in order: payload JSON, activity bucket string, steps bucket
     * string, heart-rate bucket string and mutation response. It runs only when a log base URL is
     * configured and does not wait for the upload.
     */
    private void logMutationErrorData() {
        if (!configUtils.getConfigData().getLogPlatformConfigData().getBaseUrl().isEmpty()) {
            ElkManager elkManager = aktivoCoreElkManager.getElkManager();
            // Stored back into the field, so the quote rewrite persists for any later log and is
            // applied again harmlessly.
            googleFitDataString = googleFitDataString.replace("\"", "\'");
            ArrayList<String> strings = new ArrayList<>();
            // Each entry is trimmed and capped at 1000 characters. For example, a 2500-character
            // payload logs only its first 1000 characters, and a 40-character one logs whole.
            if (googleFitDataString.trim().length() > 1000)
                strings.add(googleFitDataString.trim().substring(0, 1000));
            else
                strings.add(googleFitDataString.trim());

            if (fitManagerController.getActivityBucketString().trim().length() > 1000)
                strings.add(fitManagerController.getActivityBucketString().trim().substring(0, 1000));
            else
                strings.add(fitManagerController.getActivityBucketString().trim());

            if (fitManagerController.getStepsBucketString().trim().length() > 1000)
                strings.add(fitManagerController.getStepsBucketString().trim().substring(0, 1000));
            else
                strings.add(fitManagerController.getStepsBucketString().trim());

            if (fitManagerController.getHearRateBucketString().trim().length() > 1000)
                strings.add(fitManagerController.getHearRateBucketString().substring(0, 1000));
            else
                strings.add(fitManagerController.getHearRateBucketString());

            // Added uncapped. This is the empty string if no mutation response ever arrived.
            strings.add(mutationResponseString);

            elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(strings, "debug"))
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

    }


    /**
     * onSuccess also fires when nothing was posted because the data were missing or empty. onError
     * receives GoogleFitApiException for fetch or hashing failures and ApiException for mutation
     * failures. Calls arrive on the io scheduler's thread.
     */
    public interface SyncHistoryFitnessDataControllerCallback {
        void onSuccess(String jobId);

        void onError(String jobId, Throwable throwable);
    }

}
