/*
 * Reads daily heart-rate averages from the Google Fit history API over a past week, a past year or
 * a caller-given range, and delivers them as an RxJava Single of FitHearRate records rounded to
 * whole beats. Each public getter builds the aggregate request and starts the read as soon as it
 * is called; parseHeartRateBucket then wraps the running task in Single.create.
 * attachHeartRateListeners sends the result to buildHeartRateRates or the failure to onError.
 * buildHeartRateRates also stores the buckets' text form in hearRateBucketString, which
 * getHearRateBucketString returns afterwards.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.googlefit.FitHearRate;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class FitHearRateApiWrapper extends GoogleApiWrapper {

    /**
     * Overwritten by each successful read, so it holds the text of the most recent response's
     * buckets; it stays "" until one arrives.
     */
    private String hearRateBucketString = "";

    public FitHearRateApiWrapper(Context context) {
        super(context);
    }

    /**
     * No range check here, unlike the other readers, and the read request is issued immediately
     * rather than at subscription.
     */
    private Task<DataReadResponse> getHeartRateDataResponse(long startTime, long endTime) {

        DataReadRequest queryRequest = queryHearRateData(startTime, endTime);

        return Fitness.getHistoryClient(context, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context)))
                .readData(queryRequest);

    }

    /**
     * The task may already be running or finished; listeners added later still fire once it has
     * completed.
     */
    private Single<List<FitHearRate>> parseHeartRateBucket(Task<DataReadResponse> response) {
        return Single.create(emitter -> attachHeartRateListeners(response, emitter));
    }

    /**
     * A null response still completes with an empty list rather than an error.
     */
    private void buildHeartRateRates(SingleEmitter<List<FitHearRate>> emitter, DataReadResponse dataReadResponse) {

        List<FitHearRate> list = new ArrayList<>();

        if (dataReadResponse != null) {


            setHearRateBucketString(dataReadResponse.getBuckets().toString());

            for (Bucket bucket : dataReadResponse.getBuckets()) {
                float avgHR = 0.0f;
                FitHearRate hearRate = new FitHearRate();

                // Buckets without a heart-rate summary data set give null here and contribute no
                // record.
                DataSet hrDataSet = bucket.getDataSet(DataType.AGGREGATE_HEART_RATE_SUMMARY);

                if (hrDataSet != null) {
                    if (hrDataSet.getDataPoints().size() > 0) {
                        for (DataPoint dp : hrDataSet.getDataPoints()) {
                            for (Field field : dp.getDataType().getFields()) {
                                if (field.getName().contentEquals("average")) {
                                    // 0.0f marks a missing reading, so days whose average is 0.0
                                    // are skipped.
                                    avgHR = dp.getValue(field).asFloat();
                                    if (avgHR != 0.0f) {

                                        // Math.round gives the nearest whole beat, as a float. For
                                        // example, 72.6 becomes 73.0 and 72.4 becomes 72.0.
                                        hearRate.setValue((float) Math.round(avgHR));
                                        hearRate.setStartTime(DateTimeUtilities.toISOString(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                                        hearRate.setEndTime(DateTimeUtilities.toISOString(bucket.getEndTime(TimeUnit.MILLISECONDS)));
                                        list.add(hearRate);

                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        emitter.onSuccess(list);

    }

    /**
     * Static entry that attaches the listeners for a task the caller already holds.
     */
    public static void runHeartRateTaskWait(FitHearRateApiWrapper fitApiWrapper, Task<DataReadResponse> response, SingleEmitter emitter) {
        fitApiWrapper.attachHeartRateListeners(response, emitter);
    }

    public static void handleHeartRateResponse(FitHearRateApiWrapper fitApiWrapper, SingleEmitter emitter, DataReadResponse dataResponse) {
        fitApiWrapper.buildHeartRateRates(emitter, dataResponse);
    }

    private void attachHeartRateListeners(Task<DataReadResponse> responseTask, SingleEmitter emitter) {
        responseTask.addOnSuccessListener(dataResponse -> buildHeartRateRates(emitter, dataResponse))
                .addOnFailureListener(emitter::onError);
    }

    /**
     * The single-type aggregate makes Google Fit choose its default summary type, which
     * buildHeartRateRates then looks up by AGGREGATE_HEART_RATE_SUMMARY.
     */
    private DataReadRequest queryHearRateData(long startTime, long endTime) {

        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_HEART_RATE_BPM)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

    }

    /**
     * The read covers from the value returned by getWeekBeforeStartTimeInMillis up to the current
     * time. It is guarded by the activity-permission check, not the account check.
     */
    public Single<List<FitHearRate>> getWeekHearRateData() {
        if (isGoogleFitActivityPermissionGranted()) {
            return parseHeartRateBucket(getHeartRateDataResponse(DateTimeUtilities.getWeekBeforeStartTimeInMillis(), DateTimeUtilities.getCurrentDateAndTimeInMilis()));
        } else {
            return Single.create(emitter -> emitter.onError(new Exception("Google account is null")));
        }
    }

    public Single<List<FitHearRate>> getCustomHearRateData(long startTime, long endTime) {
        if (isGoogleFitActivityPermissionGranted()) {

            return parseHeartRateBucket(getHeartRateDataResponse(startTime, endTime));

        } else {
            return Single.create(emitter -> emitter.onError(new Exception("Google account is null")));
        }
    }

    /**
     * Uses the account check, unlike the week and custom variants. The range starts at the value
     * returned by getYearBeforeStartTimeInMillis.
     */
    public Single<List<FitHearRate>> getLifetimeActivityHearRateData() {
        if (isLastSignedInAccountNotNull()) {
            return parseHeartRateBucket(getHeartRateDataResponse(DateTimeUtilities.getYearBeforeStartTimeInMillis(), DateTimeUtilities.getCurrentDateAndTimeInMilis()));
        } else {
            return Single.create(emitter -> emitter.onError(new Exception("Google account is null")));
        }
    }


    public String getHearRateBucketString() {
        return hearRateBucketString;
    }

    public void setHearRateBucketString(String hearRateBucketString) {
        this.hearRateBucketString = hearRateBucketString;
    }


}
