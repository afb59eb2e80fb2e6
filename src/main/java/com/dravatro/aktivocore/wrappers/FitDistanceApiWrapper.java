/*
 * Reads daily distance totals from the Google Fit history API and delivers them as an RxJava
 * Single of FitDistance records. getDistanceData checks for a signed-in account and then wraps
 * fetchDistanceResponse in Single.create, so the read happens only on subscription.
 * fetchDistanceResponse builds a one-day-bucket aggregate request over the range and hands the
 * task's result to buildDistanceList, or its failure to onError. Unlike the other aggregate
 * readers here, buildDistanceList emits one record for every bucket, including days with no
 * distance.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.googlefit.FitDistance;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.dravatro.aktivocore.utils.JsonUtils;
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

public class FitDistanceApiWrapper extends GoogleApiWrapper {


    private final String TAG = "FitDistanceApiWrapper";

    public FitDistanceApiWrapper(Context context) {
        super(context);
    }

    /**
     * Gives null only when the range yields no request. The account lookup throws
     * NullPointerException if nobody is signed in; inside Single.create that becomes an onError.
     */
    private Task<DataReadResponse> getDistanceDataResponse(long startTime, long endTime) throws Exception {
        DataReadRequest queryRequest = queryDistanceData(startTime, endTime);


        if (queryRequest != null) {
            return Fitness.getHistoryClient(context, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context))).readData(queryRequest);

        } else
            return null;
    }

    /**
     * Returns before any result arrives; the success or failure listener signals the emitter when
     * the task completes.
     */
    private void fetchDistanceResponse(long startTime, long endTime, SingleEmitter<List<FitDistance>> emitter) throws Exception {


        Task<DataReadResponse> response = getDistanceDataResponse(startTime, endTime);

        if (response != null) {

            response.addOnSuccessListener(dataResponse -> handleDistanceResponse(emitter, dataResponse))
                    .addOnFailureListener(emitter::onError);
        } else {

            // Only an empty or reversed time range leads here.
            emitter.onError(new Exception("Distance response task is null"));

        }
    }

    /**
     * Requires startTime < endTime; equal or reversed bounds return null. Otherwise each day of
     * the range becomes one bucket of summed distance deltas.
     */
    private DataReadRequest queryDistanceData(long startTime, long endTime) throws Exception {

        DataReadRequest query = null;

        if (startTime < endTime) {

            query = new DataReadRequest.Builder()
                    .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();
        }
        return query;
    }

    /**
     * The account check runs when this method is called. Either branch returns a cold Single that
     * does its work on subscription.
     */
    public Single<List<FitDistance>> getDistanceData(long startTime, long endTime) {

        if (isLastSignedInAccountNotNull()) {
            return Single.create(emitter -> fetchDistanceResponse(startTime, endTime, emitter));
        } else
            return Single.create(emitter -> signalNoGoogleAccount(emitter));

    }

    /**
     * Static wrapper that lets the fetch run where checked exceptions cannot be declared.
     * sneakyThrow rethrows them unchanged.
     */
    public static void runDistanceQuery(FitDistanceApiWrapper fitApiWrapper, long startTime, long endTime, SingleEmitter emitter) {
        try {
            fitApiWrapper.fetchDistanceResponse(startTime, endTime, emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void failDistanceNoAccount(SingleEmitter emitter) {
        try {
            signalNoGoogleAccount(emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void signalNoGoogleAccount(SingleEmitter emitter) throws Exception {
        emitter.onError(new Exception("Google account is null"));
    }


    public static void handleDistanceResponse(SingleEmitter<List<FitDistance>> emitter, DataReadResponse dataResponse) {


        buildDistanceList(emitter, dataResponse);


    }

    /**
     * Completes with onSuccess in every case; a response without buckets yields an empty list.
     */
    private static void buildDistanceList(SingleEmitter<List<FitDistance>> emitter, DataReadResponse dataReadResponse) {
        List<FitDistance> list = new ArrayList<>();

        if (dataReadResponse.getBuckets().size() > 0) {


            for (Bucket bucket : dataReadResponse.getBuckets()) {

                float distance = 0.0f;
                // The record gets its times and annotation before the data is scanned, so a bucket
                // with no "distance" field is still added, with its value left at whatever
                // FitDistance holds by default.
                FitDistance fitDistance = new FitDistance();
                fitDistance.setStartTime(DateTimeUtilities.toISOString(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                fitDistance.setEndTime(DateTimeUtilities.toISOString(bucket.getEndTime(TimeUnit.MILLISECONDS)));
                fitDistance.setDataAnnotation(JsonUtils.getDataAnnotation(bucket));
                for (DataSet dataSet : bucket.getDataSets()) {

                    for (DataPoint dp : dataSet.getDataPoints()) {

                        for (Field field : dp.getDataType().getFields()) {

                            // The "distance" values in the bucket are summed, and the value is set
                            // once the running total is non-zero. Example: 300.0 then 0.0
                            // gives 300.0, while 300.0 then 450.0 gives 750.0.
                            if (field.getName().contentEquals("distance")) {
                                distance += dp.getValue(field).asFloat();

                                if (distance != 0) {
                                    fitDistance.setValue(distance);

                                }
                            }
                        }
                    }

                }

                // Added unconditionally, so the list has exactly one entry per bucket, in the
                // response's bucket order.
                list.add(fitDistance);

            }


        }


        emitter.onSuccess(list);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, and T becomes RuntimeException at the call sites, so the throwable
        // propagates as-is without a wrapper.
        throw (T) thrown;
    }


}
