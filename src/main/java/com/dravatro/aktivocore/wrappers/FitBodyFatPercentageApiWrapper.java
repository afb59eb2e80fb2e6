/*
 * Reads daily body-fat-percentage summaries from the Google Fit history API and delivers them as
 * an RxJava Single of FitBodyFatPercentage records. getBodyFatPercentageData checks for a
 * signed-in account, then defers the work into Single.create, so the read starts only on
 * subscription. On subscribe, fetchBodyFatPercentageResponse builds a one-day-bucket aggregate
 * request, starts the read and ties the task's success and failure listeners to the emitter. On
 * success, buildBodyFatPercentages turns each bucket with a non-zero average into one record.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.googlefit.FitBodyFatPercentage;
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

public class FitBodyFatPercentageApiWrapper extends GoogleApiWrapper {


    private final String TAG = "FitBodyFatPercentageApiWrapper";

    public FitBodyFatPercentageApiWrapper(Context context) {
        super(context);
    }

    /**
     * Returns null only when the range is rejected. When reached from getBodyFatPercentageData, a
     * missing account makes Objects.requireNonNull throw inside the Single.create lambda, which
     * RxJava reports through onError.
     */
    private Task<DataReadResponse> getBodyFatPercentageDataResponse(long startTime, long endTime) throws Exception {
        DataReadRequest queryRequest = queryBodyFatPercentageData(startTime, endTime);


        if (queryRequest != null) {
            return Fitness.getHistoryClient(context, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context))).readData(queryRequest);

        } else
            return null;
    }

    /**
     * The listeners fire when the task completes, so this method returns before the emitter is
     * signalled.
     */
    private void fetchBodyFatPercentageResponse(long startTime, long endTime, SingleEmitter<List<FitBodyFatPercentage>> emitter) throws Exception {


        Task<DataReadResponse> response = getBodyFatPercentageDataResponse(startTime, endTime);

        if (response != null) {

            response.addOnSuccessListener(dataResponse -> handleBodyFatPercentageResponse(emitter, dataResponse))
                    .addOnFailureListener(emitter::onError);
        } else {


            emitter.onError(new Exception("Steps response task is null"));
        }
    }

    /**
     * Returns null unless startTime < endTime. For example, start 1000 and end 1000 give null,
     * which the caller turns into an error. Otherwise the request yields one bucket per day of the
     * range, each holding a body-fat summary.
     */
    private DataReadRequest queryBodyFatPercentageData(long startTime, long endTime) throws Exception {

        DataReadRequest query = null;

        if (startTime < endTime) {

            query = new DataReadRequest.Builder()
                    .aggregate(DataType.TYPE_BODY_FAT_PERCENTAGE, DataType.AGGREGATE_BODY_FAT_PERCENTAGE_SUMMARY)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();
        }
        return query;
    }

    /**
     * The account is checked when this method is called, not at subscription.
     */
    public Single<List<FitBodyFatPercentage>> getBodyFatPercentageData(long startTime, long endTime) {


        if (isLastSignedInAccountNotNull()) {
            return Single.create(emitter -> fetchBodyFatPercentageResponse(startTime, endTime, emitter));
        }

        return Single.create(emitter -> signalNoGoogleAccount(emitter));
    }

    /**
     * Static form of the fetch for callers whose lambda cannot throw checked exceptions.
     * sneakyThrow passes any exception on unwrapped.
     */
    public static void runBodyFatPercentageQuery(FitBodyFatPercentageApiWrapper fitApiWrapper, long startTime, long endTime, SingleEmitter emitter) {
        try {
            fitApiWrapper.fetchBodyFatPercentageResponse(startTime, endTime, emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void failBodyFatPercentageNoAccount(SingleEmitter emitter) {
        try {
            signalNoGoogleAccount(emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void signalNoGoogleAccount(SingleEmitter emitter) throws Exception {
        emitter.onError(new Exception("Google account is null"));
    }

    public static void handleBodyFatPercentageResponse(SingleEmitter<List<FitBodyFatPercentage>> emitter, DataReadResponse dataResponse) {
        buildBodyFatPercentages(emitter, dataResponse);
    }

    /**
     * Always ends with onSuccess, so a response with no buckets yields an empty list rather than
     * an error.
     */
    private static void buildBodyFatPercentages(SingleEmitter<List<FitBodyFatPercentage>> emitter, DataReadResponse dataReadResponse) {
        List<FitBodyFatPercentage> list = new ArrayList<>();

        if (dataReadResponse.getBuckets().size() > 0) {

            for (Bucket bucket : dataReadResponse.getBuckets()) {

                // Within one day the summary's "average" value is used; readings are averaged.
                // Example: readings of 22.5 then 21.5 give 22.0.
                FitBodyFatPercentage bodyFatPercentage = null;
                // 0.0f doubles as "no reading": a bucket with no "average" field, or one whose
                // average is exactly 0.0, is left out of the list.
                float percentage = 0.0f;

                for (DataSet dataSet : bucket.getDataSets()) {
                    for (DataPoint dp : dataSet.getDataPoints()) {

                        for (Field field : dp.getDataType().getFields()) {
                            if (field.getName().contentEquals("average")) {

                                // Overwrites rather than accumulates, so if a bucket holds several
                                // data points only the last average is kept.
                                percentage = dp.getValue(field).asFloat();
                            }
                        }
                    }
                }

                if (percentage != 0.0f) {
                    bodyFatPercentage = new FitBodyFatPercentage();

                    bodyFatPercentage.setStartTime(DateTimeUtilities
                            .toISOString(bucket.getStartTime(TimeUnit.MILLISECONDS)));

                    bodyFatPercentage.setEndTime(DateTimeUtilities
                            .toISOString(bucket.getEndTime(TimeUnit.MILLISECONDS)));

                    bodyFatPercentage.setDataAnnotation(JsonUtils
                            .getDataAnnotation(bucket));

                    bodyFatPercentage.setValue(percentage);

                    list.add(bodyFatPercentage);

                }

            }


        }
        emitter.onSuccess(list);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so this is not checked at run time. T is inferred as
        // RuntimeException at the call sites, so the original throwable is rethrown unchanged. The
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
