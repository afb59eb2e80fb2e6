/*
 * Reads step counts from the Google Fit History API for the last signed-in Google account and
 * returns them as RxJava Singles. Each read builds a request on one fixed derived step source,
 * grouped into day or minute buckets. parseStepsBucket and its listener turn the resulting Task
 * into a Single of FitStep records, one for each bucket with a nonzero count. Other methods chain
 * per-day minute reads for a week or a date range, build per-day FitDailyStep or FitStepDataEntity
 * records, and compare fresh data against checksums held in the database or local repository to
 * decide whether a sync is needed. stepsBucketString is instance state that every parsed response
 * overwrites.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravatro.aktivocore.data.models.googlefit.FitDailyStep;
import com.dravatro.aktivocore.data.models.googlefit.FitStep;
import com.dravatro.aktivocore.db.AktivoCoreDatabase;
import com.dravatro.aktivocore.db.entity.FitStepDataEntity;
import com.dravatro.aktivocore.utils.ChecksumUtils;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.dravatro.aktivocore.utils.JsonUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.LocalDate;

public class FitStepApiWrapper extends GoogleApiWrapper {

    private final String TAG = FitStepApiWrapper.class.getSimpleName();

    /**
     * Holds the toString of the buckets from the most recently parsed response; stays empty until
     * the first response is parsed.
     */
    private String stepsBucketString = "";

    public FitStepApiWrapper(Context context) {
        super(context);
    }

    /**
     * Every read in this class aggregates this derived step-count delta stream from the Play
     * services package, so each response carries aggregated buckets whose data points have a
     * "steps" field.
     */
    private DataSource getStepsFromGoogleFit() {
        return new DataSource.Builder()
                .setAppPackageName("com.google.android.gms")
                .setType(DataSource.TYPE_DERIVED)
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setStreamName("estimated_steps")
                .build();
    }

    /**
     * Returns null when the range is empty or reversed (for example startTime == endTime). The
     * null travels through getStepDataResponse into parseStepsBucket, which turns it into the
     * "Steps response task is null" error.
     */
    private DataReadRequest queryStepData(long startTime, long endTime) throws Exception {
        DataReadRequest readRequest = null;

        if (startTime < endTime) {
            readRequest = new DataReadRequest.Builder()
                    .aggregate(getStepsFromGoogleFit())
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();
        }
        return readRequest;
    }

    /**
     * Same as queryStepData but with one-minute buckets, so a full day can yield up to 1440
     * buckets.
     */
    private DataReadRequest queryPerMinuteStepData(long startTime, long endTime) throws Exception {
        DataReadRequest readRequest = null;

        if (startTime < endTime) {
            readRequest = new DataReadRequest.Builder()
                    .aggregate(getStepsFromGoogleFit())
                    .bucketByTime(1, TimeUnit.MINUTES)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();
        }
        return readRequest;
    }

    /**
     * Objects.requireNonNull throws NullPointerException when no Google account is signed in.
     * Callers either catch it into an error Single or throw it from inside an Rx callback, where
     * RxJava routes it to onError.
     */
    private Task<DataReadResponse> getStepDataResponse(long startTime, long endTime) throws Exception {
        DataReadRequest readRequest = queryStepData(startTime, endTime);
        if (readRequest != null) {
            GoogleSignInAccount googleAccount = GoogleSignIn.getLastSignedInAccount(context);
            return Fitness.getHistoryClient(context, Objects.requireNonNull(googleAccount))
                    .readData(readRequest);
        }
        return null;
    }

    /**
     * Per-minute counterpart of getStepDataResponse; a null request also yields a null Task here.
     */
    private Task<DataReadResponse> getPerMinuteStepDataResponse(long startTime, long endTime) throws Exception {
        DataReadRequest readRequest = queryPerMinuteStepData(startTime, endTime);
        if (readRequest != null) {
            GoogleSignInAccount googleAccount = GoogleSignIn.getLastSignedInAccount(context);
            return Fitness.getHistoryClient(context, Objects.requireNonNull(googleAccount))
                    .readData(readRequest);
        }
        return null;
    }

    public Single<List<FitStep>> getTodayStepsData() {
        // Without activity permission, no read is made and the returned Single fails with "Google
        // account is null".
        if (isGoogleFitActivityPermissionGranted()) {
            try {
                // The read starts here, when this method is called, not when the Single is
                // subscribed. The Single only attaches listeners to the running task. The +1 moves
                // the end one millisecond past getEndOfDayInMillis.
                return parseStepsBucket(getPerMinuteStepDataResponse(DateTimeUtilities.getBeforeDay(0)[0], DateTimeUtilities.getEndOfDayInMillis(new Date()) + 1));

            } catch (Exception e) {
                // Covers a missing account, because requireNonNull throws before any Task exists.
                e.printStackTrace();
                return Single.create(emitter -> todayStepsFetchError(emitter));
            }
        } else {
            return Single.create(emitter -> todayStepsAccountError(emitter));
        }
    }

    /**
     * Covers the same time window as getTodayStepsData but with one-day buckets, so each FitStep
     * carries a day-long bucket total rather than a single minute.
     */
    public Single<List<FitStep>> getTodayStepsCombinedData() {
        if (isGoogleFitActivityPermissionGranted()) {
            try {
                return parseStepsBucket(getStepDataResponse(DateTimeUtilities.getBeforeDay(0)[0], DateTimeUtilities.getEndOfDayInMillis(new Date()) + 1));

            } catch (Exception e) {
                e.printStackTrace();
                return Single.create(emitter -> todayStepsCombinedFetchError(emitter));
            }
        } else {
            return Single.create(emitter -> todayStepsCombinedAccountError(emitter));
        }
    }

    /**
     * Collects per-minute steps for seven consecutive day windows, then today's, into one list.
     * The reads run strictly one after another: each day's Task is created only inside the flatMap
     * of the previous day's result.
     */
    public Single<List<FitStep>> getLastWeekStepsData() {
        if (isGoogleFitActivityPermissionGranted()) {
            long startTime = DateTimeUtilities.getWeekBeforeStartTimeInMillis();
            // The first window runs from the week-before start to the start of the following day.
            long endTime = DateTimeUtilities.getStartOfNextDayInMillis(startTime);

            List<Long> dayStartList = new ArrayList<>(7);
            List<Long> dayEndList = new ArrayList<>(7);
            // Each window's end becomes the next window's start. If the first start is Monday
            // midnight, window 0 is Monday to Tuesday and window 6 is Sunday to Monday.
            for (int i = 0; i < 7; i++) {
                dayStartList.add(i, startTime);
                dayEndList.add(i, endTime);
                startTime = endTime;
                endTime = DateTimeUtilities.getStartOfNextDayInMillis(endTime);
            }

            // Today's per-minute read has already begun at this point; the seven day windows start
            // only after today's list arrives.
            return getTodayStepsData()
                    .observeOn(appSchedulerProvider.io())
                    .subscribeOn(appSchedulerProvider.io())
                    .flatMap(todayStepList -> new Function<List<FitStep>, SingleSource<? extends List<FitStep>>>() {

                        // This list belongs to the Function instance, and a new instance is made
                        // for each subscription, so every subscription collects into its own list.
                        private final List<FitStep> fitStepList = new ArrayList<>();

                        @Override
                        public SingleSource<? extends List<FitStep>> apply(List<FitStep> todaySteps) {
                            try {
                                // Window 0 is requested here; its result arrives in fetchDay1Body,
                                // so each fetchDayNBody adds the steps of window N-1 and requests
                                // window N.
                                Task<DataReadResponse> day1Task = getPerMinuteStepDataResponse(dayStartList.get(0), dayEndList.get(0));

                                return parseStepsBucket(day1Task).flatMap(new Function<List<FitStep>, SingleSource<? extends List<FitStep>>>() {
                                    @Override
                                    public SingleSource<? extends List<FitStep>> apply(List<FitStep> fitSteps) throws Exception {
                                        return fetchDay1Body(dayStartList, dayEndList, todaySteps, fitSteps);
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Only exceptions thrown while starting window 0 get this message;
                                // exceptions thrown in the later fetchDayNBody methods reach the
                                // subscriber unchanged through flatMap.
                                return Single.create(emitter -> lastWeekStepsFetchError(emitter));
                            }
                        }

                        private void lastWeekStepsFetchError(SingleEmitter<List<FitStep>> emitter) throws Exception {
                            emitter.onError(new Throwable("Error fetching last week steps data."));
                        }

                        private SingleSource<? extends List<FitStep>> fetchDay1Body(List<Long> startTimeList,
                                                                                    List<Long> endTimeList, List<FitStep> todaySteps, List<FitStep> noDaySteps) throws Exception {
                            // Appending here and in each following step keeps fitStepList in
                            // window order, oldest first.
                            fitStepList.addAll(noDaySteps);

                            Task<DataReadResponse> day1Task = getPerMinuteStepDataResponse(startTimeList.get(1), endTimeList.get(1));
                            return parseStepsBucket(day1Task).flatMap(new Function<List<FitStep>, SingleSource<? extends List<FitStep>>>() {
                                @Override
                                public SingleSource<? extends List<FitStep>> apply(List<FitStep> fitSteps) throws Exception {
                                    return fetchDay2Body(startTimeList, endTimeList, todaySteps, fitSteps);
                                }
                            });
                        }

                        private SingleSource<? extends List<FitStep>> fetchDay2Body(List<Long> startTimeList,
                                                                                    List<Long> endTimeList, List<FitStep> todaySteps, List<FitStep> day1Steps) throws Exception {
                            fitStepList.addAll(day1Steps);

                            Task<DataReadResponse> day2Task = getPerMinuteStepDataResponse(startTimeList.get(2), endTimeList.get(2));
                            return parseStepsBucket(day2Task).flatMap(new Function<List<FitStep>, SingleSource<? extends List<FitStep>>>() {
                                @Override
                                public SingleSource<? extends List<FitStep>> apply(List<FitStep> fitSteps) throws Exception {
                                    return fetchDay3Body(startTimeList, endTimeList, todaySteps, fitSteps);
                                }
                            });
                        }

                        private SingleSource<? extends List<FitStep>> fetchDay3Body(List<Long> startTimeList,
                                                                                    List<Long> endTimeList, List<FitStep> todaySteps, List<FitStep> day2Steps) throws Exception {
                            fitStepList.addAll(day2Steps);

                            Task<DataReadResponse> day3Task = getPerMinuteStepDataResponse(startTimeList.get(3), endTimeList.get(3));
                            return parseStepsBucket(day3Task).flatMap(new Function<List<FitStep>, SingleSource<? extends List<FitStep>>>() {
                                @Override
                                public SingleSource<? extends List<FitStep>> apply(List<FitStep> fitSteps) throws Exception {
                                    return fetchDay4Body(startTimeList, endTimeList, todaySteps, fitSteps);
                                }
                            });
                        }

                        private SingleSource<? extends List<FitStep>> fetchDay4Body(List<Long> startTimeList,
                                                                                    List<Long> endTimeList, List<FitStep> todaySteps, List<FitStep> day3Steps) throws Exception {
                            fitStepList.addAll(day3Steps);

                            Task<DataReadResponse> day4Task = getPerMinuteStepDataResponse(startTimeList.get(4), endTimeList.get(4));
                            return parseStepsBucket(day4Task).flatMap(new Function<List<FitStep>, SingleSource<? extends List<FitStep>>>() {
                                @Override
                                public SingleSource<? extends List<FitStep>> apply(List<FitStep> fitSteps) throws Exception {
                                    return fetchDay5Body(startTimeList, endTimeList, todaySteps, fitSteps);
                                }
                            });
                        }

                        private SingleSource<? extends List<FitStep>> fetchDay5Body(List<Long> startTimeList,
                                                                                    List<Long> endTimeList, List<FitStep> todaySteps, List<FitStep> day4Steps) throws Exception {
                            fitStepList.addAll(day4Steps);

                            Task<DataReadResponse> day5Task = getPerMinuteStepDataResponse(startTimeList.get(5), endTimeList.get(5));
                            return parseStepsBucket(day5Task).flatMap(new Function<List<FitStep>, SingleSource<? extends List<FitStep>>>() {
                                @Override
                                public SingleSource<? extends List<FitStep>> apply(List<FitStep> fitSteps) throws Exception {
                                    return fetchDay6Body(startTimeList, endTimeList, todaySteps, fitSteps);
                                }
                            });
                        }

                        private SingleSource<? extends List<FitStep>> fetchDay6Body(List<Long> startTimeList,
                                                                                    List<Long> endTimeList, List<FitStep> todaySteps, List<FitStep> day5Steps) throws Exception {
                            fitStepList.addAll(day5Steps);

                            Task<DataReadResponse> day6Task = getPerMinuteStepDataResponse(startTimeList.get(6), endTimeList.get(6));
                            return parseStepsBucket(day6Task).flatMap(new Function<List<FitStep>, SingleSource<? extends List<FitStep>>>() {
                                @Override
                                public SingleSource<? extends List<FitStep>> apply(List<FitStep> fitSteps) throws Exception {
                                    return fetchDayTasksSpan(todaySteps, fitSteps);
                                }
                            });
                        }

                        // Adds window 6 and then today's steps last, giving the order window 0 …
                        // window 6, today.
                        private SingleSource<? extends List<FitStep>> fetchDayTasksSpan(List<FitStep> todaySteps, List<FitStep> day6Steps) {
                            fitStepList.addAll(day6Steps);
                            fitStepList.addAll(todaySteps);

                            // The emitted value is the Function's own list object, not a copy.
                            return Single.create(emitter -> emitCollectedSteps(emitter));
                        }

                        private void emitCollectedSteps(SingleEmitter<List<FitStep>> emitter) throws Exception {
                            emitter.onSuccess(fitStepList);
                        }
                    }.apply(todayStepList));
        } else {
            // Lacking permission, nothing is read and the Single fails with "Steps permissions not
            // granted".
            return Single.create(emitter -> lastWeekStepsPermissionError(emitter));
        }
    }

    /**
     * The read happens only when the Single is subscribed, because customDailyFetchBody runs
     * inside Single.create.
     */
    public Single<ArrayList<FitDailyStep>> getCustomDailyStepsData(LocalDate startDate, LocalDate endDate) {
        if (isGoogleFitActivityPermissionGranted()) {
            return Single.create(emitter -> customDailyFetchBody(startDate, endDate, emitter));
        } else {
            return Single.create(emitter -> customDailyAccountError(emitter));
        }
    }

    /**
     * Deferred the same way; the read runs on subscription through lastWeekDailyFetchBody.
     */
    public Single<List<FitDailyStep>> getLastWeekDailyStepsData() {
        if (isGoogleFitActivityPermissionGranted()) {
            return Single.create(emitter -> lastWeekDailyFetchBody(emitter));
        } else {
            return Single.create(emitter -> lastWeekDailyAccountError(emitter));
        }
    }

    /**
     * The returned Single is not cached: each subscription calls parseStepsBucketListener again
     * and adds new listeners to the same Task. A Task that has already finished delivers its
     * result to the new listeners.
     */
    private Single<List<FitStep>> parseStepsBucket(Task<DataReadResponse> dataReadResponseTask) {
        if (dataReadResponseTask != null) {
            return Single.create(emitter -> parseStepsBucketListener(dataReadResponseTask, emitter));
        } else {
            return Single.create(emitter -> parseStepsBucketTaskNullError(emitter));
        }
    }

    /**
     * Listeners added without an Executor run on the Android main thread, so parsing and emission
     * happen there.
     */
    void parseStepsBucketListener(Task<DataReadResponse> dataReadResponseTask, SingleEmitter<List<FitStep>> emitter) throws Exception {
        dataReadResponseTask
                .addOnSuccessListener(dataReadResponse -> {
                    parseStepsBucketResponse(emitter, dataReadResponse);
                })
                .addOnFailureListener(throwable -> {
                    emitter.onError(throwable);
                });
    }

    static void parseStepsBucketTaskNullError(SingleEmitter<List<FitStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Steps response task is null"));
    }

    /**
     * A null response emits an empty list. A bucket whose steps are zero, or that has no data
     * points, adds nothing, so a per-minute read lists only minutes with steps; a day with steps
     * in three minutes yields three FitSteps.
     */
    void parseStepsBucketResponse(SingleEmitter<List<FitStep>> emitter, DataReadResponse dataReadResponse) {
        List<FitStep> fitStepList = new ArrayList<>();

        if (dataReadResponse != null) {
            // Overwritten by every parse, so after concurrent reads it holds whichever response
            // was parsed last.
            setStepsBucketString(dataReadResponse.getBuckets().toString());
            for (Bucket bucket : dataReadResponse.getBuckets()) {
                FitStep fitStep = new FitStep();
                for (DataSet dataSet : bucket.getDataSets()) {
                    List<DataPoint> dataPointList = dataSet.getDataPoints();
                    for (DataPoint dataPoint : dataPointList) {
                        for (Field field : dataPoint.getDataType().getFields()) {
                            if (field.getName().contentEquals("steps")) {
                                // A FitStep takes its start and end from its bucket, not from the
                                // data point, so its times follow the bucket size (one minute or
                                // one day).
                                int count = dataPoint.getValue(field).asInt();
                                if (count != 0) {
                                    fitStep.setValue((float) count);

                                    fitStep.setStartTime(DateTimeUtilities.toISOString((bucket.getStartTime(TimeUnit.MILLISECONDS))));
                                    fitStep.setEndTime(DateTimeUtilities.toISOString(bucket.getEndTime(TimeUnit.MILLISECONDS)));

                                    String stepsAnnotationString = JsonUtils.getDataAnnotation(bucket);
                                    fitStep.setDataAnnotation(stepsAnnotationString);

                                    fitStepList.add(fitStep);

                                }
                            }
                        }
                    }
                }
            }
        }
        emitter.onSuccess(fitStepList);
    }

    /**
     * Reads day buckets from the week-before start to the end of yesterday, so today is left out.
     * Everything runs only on subscription.
     */
    public Single<List<FitStepDataEntity>> getLastWeekStepsCombinedData() {
        if (isGoogleFitActivityPermissionGranted()) {
            return Single.create(new SingleOnSubscribe<List<FitStepDataEntity>>() {
                @Override
                public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<List<FitStepDataEntity>> emitter) throws Exception {
                    // Takes the current time, steps back one day, and ends at the end of that day.
                    long endTime = DateTimeUtilities.getEndOfDayInMillis(DateTimeUtilities.addDays(new Date(DateTimeUtilities.getCurrentDateAndTimeInMilis()), -1));
                    Task<DataReadResponse> lastWeekTask = getStepDataResponse(DateTimeUtilities.getWeekBeforeStartTimeInMillis(), endTime);

                    // A null Task means the range was empty, for example when the week-before
                    // start is not before the end of yesterday.
                    if (lastWeekTask != null) {
                        lastWeekTask
                                .addOnSuccessListener(dataReadResponse -> {
                                    lastWeekCombinedResponse(emitter, dataReadResponse);
                                })
                                .addOnFailureListener(emitter::onError);
                    } else emitter.onError(new Throwable("Steps response task is null"));
                }
            });
        } else {
            return Single.create(emitter -> lastWeekCombinedAccountError(emitter));
        }
    }

    /**
     * Turns each day bucket into a FitStepDataEntity whose checksum is the md5 of that day's
     * nonzero counts written one after another. A day with count 4321 hashes "4321"; a day with no
     * steps hashes an empty string.
     */
    private static void lastWeekCombinedResponse(SingleEmitter<List<FitStepDataEntity>> emitter, DataReadResponse dataReadResponse) {
        List<FitStepDataEntity> lastWeekFitSteps = new ArrayList<>();
        if (dataReadResponse.getBuckets().size() > 0) {
            // Ids count down from 7: the first bucket returned gets id 7 and each later bucket one
            // less. compareGoogleFitSteps relies on id 7 to find the stored entry that matches the
            // first Google entry.
            int dayId = 7;
            for (Bucket bucket : dataReadResponse.getBuckets()) {
                StringBuilder stepCounts = new StringBuilder();

                for (DataSet dataSet : bucket.getDataSets()) {
                    List<DataPoint> dataPointList = dataSet.getDataPoints();
                    for (DataPoint dataPoint : dataPointList) {
                        for (Field field : dataPoint.getDataType().getFields()) {
                            if (field.getName().contentEquals("steps")) {
                                int count = dataPoint.getValue(field).asInt();
                                if (count != 0) {
                                    stepCounts.append(count);
                                }
                            }
                        }
                    }
                }
                long dateInMilis = bucket.getStartTime(TimeUnit.MILLISECONDS);
                FitStepDataEntity dayFitSteps = new FitStepDataEntity();
                dayFitSteps.setId(dayId);
                dayFitSteps.setDate(dateInMilis);
                dayFitSteps.setChecksum(ChecksumUtils.md5(stepCounts.toString()));
                lastWeekFitSteps.add(dayFitSteps);
                --dayId;
            }
        }
        emitter.onSuccess(lastWeekFitSteps);
    }

    static void lastWeekCombinedAccountError(SingleEmitter<List<FitStepDataEntity>> emitter) throws Exception {
        emitter.onError(new Throwable("Google account is null"));
    }

    public String getStepsBucketString() {
        return stepsBucketString;
    }

    public void setStepsBucketString(String stepsBucketString) {
        this.stepsBucketString = stepsBucketString;
    }

    /**
     * The database field is assigned when this method is called, before subscription; the
     * comparison itself runs on subscription.
     */
    public Single<Boolean> compareGoogleFitStepsData(List<FitStepDataEntity> googleFitStepsData) {
        db = AktivoCoreDatabase.Companion.getDatabase(context);
        return Single.create(emitter -> compareGoogleFitSteps(googleFitStepsData, emitter));
    }

    // Emits true when the stored week data is missing or differs from the Google Fit data
    private void compareGoogleFitSteps(List<FitStepDataEntity> googleFitStepsData, SingleEmitter<Boolean> emitter) throws Exception {
        boolean isSynced = false;

        // With no stored rows, or no row with id 7, the result is true.
        List<FitStepDataEntity> savedLastWeekStepsData = db.fitStepDao().getFitStepDataList();
        if (!savedLastWeekStepsData.isEmpty()) {
            FitStepDataEntity savedFitSteps = db.fitStepDao().getFitStepData(7);

            if (savedFitSteps != null) {
                // An empty Google list gives false even though stored data exists.
                if (googleFitStepsData.isEmpty()) {
                    isSynced = false;
                } else if (savedFitSteps.getDate() != googleFitStepsData.get(0).getDate()) {
                    isSynced = true;
                } else {
                    // Pairs stored and Google entries by position and returns true at the first
                    // checksum mismatch. The Google list needs at least as many entries as the
                    // stored list; otherwise get(i) throws, and Single.create reports that as an
                    // error.
                    for (int i = 0; i < savedLastWeekStepsData.size(); i++) {
                        if (!savedLastWeekStepsData.get(i).getChecksum().equals(googleFitStepsData.get(i).getChecksum())) {
                            isSynced = true;
                            break;
                        } else {
                            isSynced = false;
                        }
                    }
                }
            } else isSynced = true;
        } else isSynced = true;

        emitter.onSuccess(isSynced);
    }

    public Single<Boolean> compareTodayStepsData(List<FitStep> todayFitSteps) {
        return Single.create(emitter -> compareTodayStepsSync(todayFitSteps, emitter));
    }

    /**
     * An empty list emits false and leaves the stored hash unchanged.
     */
    void compareTodayStepsSync(List<FitStep> todayFitSteps, SingleEmitter<Boolean> emitter) throws Exception {

        boolean isSynced = false;

        if (!todayFitSteps.isEmpty()) {

            String savedTodayChecksum = localRepository.getTodayLastSyncedStepsHash();

            StringBuilder stepsStringBuilder = new StringBuilder();
            for (FitStep stepItem : todayFitSteps) {
                // Each step adds its start time, end time and value with no separator, so the hash
                // changes when any step's timing or count changes, or a step is added or removed.
                stepsStringBuilder.append(stepItem.getStartTime()).append(stepItem.getEndTime()).append(stepItem.getValue());
            }

            String todayChecksum = ChecksumUtils.md5(stepsStringBuilder.toString());

            if (savedTodayChecksum.equals(todayChecksum)) {
                isSynced = false;
            } else isSynced = true;

            // The new hash is saved whether or not it matched, so calling again with the same
            // steps emits false.
            localRepository.putTodayLastSyncedStepsHash(todayChecksum);
        }
        emitter.onSuccess(isSynced);
    }

    /**
     * Reads per-minute steps for each date from startDate to endDate inclusive, one date at a
     * time, through recursiveStepsData.
     */
    public Single<List<FitStep>> getCustomStepsPerMinuteData(LocalDate startDate, LocalDate endDate) {
        List<LocalDate> dateList = new ArrayList<>(DateTimeUtilities.getDatesBetweenIncludingStartAndEndDate(startDate, endDate));

        return recursiveStepsData(dateList, new ArrayList<>(), 0);
    }

    /**
     * Appends each date's steps to the list it is given (the same list object throughout the
     * recursion) and recurses on the next index. For three dates: index 0 is read and appended,
     * then index 1, then index 2, and then the full list is emitted. Permission is checked again
     * on every step.
     */
    public Single<List<FitStep>> recursiveStepsData(List<LocalDate> dateList, List<FitStep> totalFitStepList, int index) {
        List<FitStep> allFitStepList = totalFitStepList;

        if (isGoogleFitActivityPermissionGranted()) {
            try {
                // With an empty dateList, get(0) throws IndexOutOfBoundsException; the catch below
                // turns that into an error Single.
                long startTime = DateTimeUtilities.getStartOfDayInMillis(dateList.get(index));
                long endTime = DateTimeUtilities.getStartOfNextDayInMillis(startTime);
                return parseStepsBucket(getPerMinuteStepDataResponse(startTime, endTime)).flatMap(new Function<List<FitStep>, SingleSource<? extends List<FitStep>>>() {
                    @Override
                    public SingleSource<? extends List<FitStep>> apply(@NonNull List<FitStep> fitSteps) throws Exception {
                        allFitStepList.addAll(fitSteps);

                        int nextIndex = index + 1;
                        if (nextIndex < dateList.size()) {
                            return recursiveStepsData(dateList, allFitStepList, nextIndex);
                        } else {
                            // Reached after the last date; emits the accumulated list itself.
                            return Single.create(emitter -> emitter.onSuccess(allFitStepList));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Catches a missing account or a bad index; either one becomes the error Single
                // from recursiveStepsPermissionError.
                return Single.create(emitter -> recursiveStepsPermissionError(emitter));
            }
        } else {
            return Single.create(emitter -> recursiveAccountError(emitter));
        }
    }

    static void recursiveAccountError(SingleEmitter<List<FitStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Steps permissions not granted"));
    }

    static void recursiveStepsPermissionError(SingleEmitter<List<FitStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Steps permissions not granted"));
    }

    /**
     * Reads day buckets from a year-before start up to the current moment. The read starts when
     * this method is called, not on subscription.
     */
    public Single<List<FitStep>> getLifetimeActivityStepsData() {
        if (isGoogleFitActivityPermissionGranted()) {
            try {
                return parseStepsBucket(getStepDataResponse(
                        DateTimeUtilities.getYearBeforeStartTimeInMillis(),
                        DateTimeUtilities.getCurrentDateAndTimeInMilis()));
            } catch (Exception e) {
                e.printStackTrace();
                return Single.create(emitter -> lifetimeFetchError(emitter));
            }
        } else {
            return Single.create(emitter -> lifetimeAccountError(emitter));
        }
    }

    /**
     * Each helper from here on fails its emitter with a fixed message. Several helpers share the
     * same text, so the message alone does not show which read failed.
     */
    static void lifetimeFetchError(SingleEmitter<List<FitStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Error fetching lifetime steps data."));
    }

    static void lifetimeAccountError(SingleEmitter<List<FitStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Google account is null"));
    }

    static void todayStepsCombinedFetchError(SingleEmitter<List<FitStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Error fetching today steps data."));
    }

    static void todayStepsCombinedAccountError(SingleEmitter<List<FitStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Google account is null"));
    }

    static void todayStepsFetchError(SingleEmitter<List<FitStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Error fetching today steps data."));
    }

    static void todayStepsAccountError(SingleEmitter<List<FitStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Google account is null"));
    }

    static void lastWeekStepsPermissionError(SingleEmitter<List<FitStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Steps permissions not granted"));
    }

    static void customDailyAccountError(SingleEmitter<ArrayList<FitDailyStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Google account is null"));
    }

    static void lastWeekDailyAccountError(SingleEmitter<List<FitDailyStep>> emitter) throws Exception {
        emitter.onError(new Throwable("Google account is null"));
    }

    /**
     * Runs on subscription. A missing account makes requireNonNull throw here, and Single.create
     * delivers that as onError.
     */
    private void customDailyFetchBody(LocalDate startDate, LocalDate endDate, SingleEmitter<ArrayList<FitDailyStep>> emitter) throws Exception {

        // startTime holds the end of endDate and endTime the start of startDate. The call below
        // passes them in reverse, so the request runs from the start of startDate to the end of
        // endDate. If startDate is after endDate, the range is empty and the task is null.
        long startTime = DateTimeUtilities.getEndOfDayInMillis(endDate);
        long endTime = DateTimeUtilities.getStartOfDayInMillis(startDate);

        Task<DataReadResponse> stepsTask = getStepDataResponse(endTime, startTime);
        if (stepsTask != null) {
            stepsTask
                    .addOnSuccessListener(dataReadResponse -> {
                        customDailyResponse(emitter, dataReadResponse);
                    })
                    .addOnFailureListener(emitter::onError);
        } else emitter.onError(new Throwable("Steps response task is null"));
    }

    /**
     * Builds one FitDailyStep for each day bucket with a nonzero count. Its reference date comes
     * from the bucket start without a time part.
     */
    private static void customDailyResponse(SingleEmitter<ArrayList<FitDailyStep>> emitter, DataReadResponse dataReadResponse) {
        ArrayList<FitDailyStep> fitDailyStepList = new ArrayList<>();

        if (dataReadResponse.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResponse.getBuckets()) {
                FitDailyStep fitDailyStep = new FitDailyStep();
                for (DataSet dataSet : bucket.getDataSets()) {
                    List<DataPoint> dataPointList = dataSet.getDataPoints();
                    for (DataPoint dataPoint : dataPointList) {
                        for (Field field : dataPoint.getDataType().getFields()) {
                            if (field.getName().contentEquals("steps")) {
                                int count = dataPoint.getValue(field).asInt();
                                if (count != 0) {
                                    fitDailyStep.setValue((float) count);
                                    fitDailyStep.setRefDate(DateTimeUtilities.toISOStringWithNoTimeValue((bucket.getStartTime(TimeUnit.MILLISECONDS))));
                                    // Both time zones are the device default at parse time, not
                                    // the zone in force when the steps were recorded.
                                    fitDailyStep.setStartTz(TimeZone.getDefault().getID());
                                    fitDailyStep.setEndTz(TimeZone.getDefault().getID());
                                    fitDailyStepList.add(fitDailyStep);

                                }
                            }
                        }
                    }
                }
            }
        }
        emitter.onSuccess(fitDailyStepList);
    }

    private void lastWeekDailyFetchBody(SingleEmitter<List<FitDailyStep>> emitter) throws Exception {

        // Unlike getLastWeekStepsCombinedData, this range runs to the end of today, so today's
        // partial total comes last.
        long endTime = DateTimeUtilities.getEndOfDayInMillis(new Date());
        long startTime = DateTimeUtilities.getWeekBeforeStartTimeInMillis();

        Task<DataReadResponse> lastWeekTask = getStepDataResponse(startTime, endTime);
        if (lastWeekTask != null) {

            lastWeekTask.addOnSuccessListener(dataReadResponse -> {
                lastWeekDailyResponse(emitter, dataReadResponse);
            }).addOnFailureListener(emitter::onError);
        } else
            emitter.onError(new Throwable("Steps response task is null"));
    }

    /**
     * Same conversion as customDailyResponse, applied to the week read; buckets without steps are
     * left out, so the list can have fewer days than the range.
     */
    private static void lastWeekDailyResponse(SingleEmitter<List<FitDailyStep>> emitter, DataReadResponse dataReadResponse) {
        List<FitDailyStep> lastWeekFitSteps = new ArrayList<>();

        if (dataReadResponse.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResponse.getBuckets()) {
                FitDailyStep dayFitSteps = new FitDailyStep();
                for (DataSet dataSet : bucket.getDataSets()) {
                    List<DataPoint> dataPointList = dataSet.getDataPoints();
                    for (DataPoint dataPoint : dataPointList) {
                        for (Field field : dataPoint.getDataType().getFields()) {
                            if (field.getName().contentEquals("steps")) {
                                int count = dataPoint.getValue(field).asInt();
                                if (count != 0) {
                                    dayFitSteps.setValue((float) count);
                                    dayFitSteps.setRefDate(DateTimeUtilities.toISOStringWithNoTimeValue((bucket.getStartTime(TimeUnit.MILLISECONDS))));
                                    dayFitSteps.setStartTz(TimeZone.getDefault().getID());
                                    dayFitSteps.setEndTz(TimeZone.getDefault().getID());
                                    lastWeekFitSteps.add(dayFitSteps);

                                }
                            }
                        }
                    }
                }
            }
        }

        emitter.onSuccess(lastWeekFitSteps);
    }
}
