/*
 * Reads daily calories-expended totals from the Google Fit history API and delivers them as an
 * RxJava Single of FitCalories records. getCaloriesData checks for a signed-in account, then
 * defers to fetchCaloriesResponse inside Single.create, so the read starts only on subscription.
 * fetchCaloriesResponse builds a one-day-bucket aggregate request, starts the read and routes the
 * task's outcome to the emitter. On success, buildCalorieList sums the "calories" values per
 * bucket and keeps the non-zero totals.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.googlefit.FitCalories;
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

public class FitCaloriesApiWrapper extends GoogleApiWrapper {


    private final String TAG = "FitCaloriesApiWrapper";

    public FitCaloriesApiWrapper(Context context) {
        super(context);
    }

    /**
     * Returns null only for an empty or reversed range. A missing account makes
     * Objects.requireNonNull throw, which becomes onError when reached through Single.create.
     */
    private Task<DataReadResponse> getCaloriesDataResponse(long startTime, long endTime) throws Exception {
        DataReadRequest queryRequest = queryCaloriesData(startTime, endTime);

        if (queryRequest != null) {
            return Fitness.getHistoryClient(context, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context))).readData(queryRequest);

        } else
            return null;
    }

    /**
     * Returns once the listeners are attached; the emitter is signalled later, when the task
     * completes.
     */
    private void fetchCaloriesResponse(long startTime, long endTime, SingleEmitter<List<FitCalories>> emitter) throws Exception {

        Task<DataReadResponse> response = getCaloriesDataResponse(startTime, endTime);
        if (response != null) {

            response.addOnSuccessListener(dataResponse -> handleCaloriesResponse(emitter, dataResponse))
                    .addOnFailureListener(emitter::onError);
        } else {
            // Reached only when startTime is not before endTime, the one case that leaves the
            // request null.
            emitter.onError(new Exception("Calories response task is null"));
        }
    }

    /**
     * Each bucket covers one day of the range, so a three-day range gives up to three buckets. For
     * example, start 5000 and end 4000 return null instead of a request.
     */
    private DataReadRequest queryCaloriesData(long startTime, long endTime) throws Exception {

        DataReadRequest mQuery = null;

        if (startTime < endTime) {

            mQuery = new DataReadRequest.Builder()
                    .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();
        }
        return mQuery;
    }

    /**
     * Both branches return a cold Single, and the account check happens at call time rather than
     * at subscription.
     */
    public Single<List<FitCalories>> getCaloriesData(long startTime, long endTime) {
        if (isLastSignedInAccountNotNull()) {
            return Single.create(emitter -> fetchCaloriesResponse(startTime, endTime, emitter));
        } else {
            return Single.create(emitter -> signalNoGoogleAccount(emitter));
        }

    }

    /**
     * Static, non-throwing form of the fetch. Checked exceptions escape through sneakyThrow
     * unwrapped.
     */
    public static void runCaloriesQuery(FitCaloriesApiWrapper fitApiWrapper, long startTime, long endTime, SingleEmitter emitter) {
        try {
            fitApiWrapper.fetchCaloriesResponse(startTime, endTime, emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void failCaloriesNoAccount(SingleEmitter emitter) {
        try {
            signalNoGoogleAccount(emitter);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void signalNoGoogleAccount(SingleEmitter emitter) throws Exception {
        emitter.onError(new Exception("Google account is null"));
    }

    public static void handleCaloriesResponse(SingleEmitter<List<FitCalories>> emitter, DataReadResponse dataResponse) {
        buildCalorieList(emitter, dataResponse);
    }

    /**
     * Always completes with onSuccess, even when the response has no buckets, in which case the
     * list is empty.
     */
    private static void buildCalorieList(SingleEmitter<List<FitCalories>> emitter, DataReadResponse dataReadResponse) {
        List<FitCalories> list = new ArrayList<>();
        if (dataReadResponse.getBuckets().size() > 0) {

            for (Bucket bucket : dataReadResponse.getBuckets()) {
                FitCalories calories;
                float totalCalorie = 0.0f;

                for (DataSet dataSet : bucket.getDataSets()) {
                    for (DataPoint dp : dataSet.getDataPoints()) {

                        for (Field field : dp.getDataType().getFields()) {
                            if (field.getName().contentEquals("calories")) {

                                // Every "calories" value in every data set of the bucket is added.
                                // For example, 1200.5 and 300.0 give 1500.5.
                                totalCalorie += dp.getValue(field).asFloat();
                            }
                        }
                    }
                }


                // A day whose total is exactly 0 produces no record, so the list may hold fewer
                // entries than there are buckets.
                if (totalCalorie != 0) {
                    calories = new FitCalories();
                    calories.setStartTime(DateTimeUtilities.toISOString(bucket.getStartTime(TimeUnit.MILLISECONDS)));

                    calories.setEndTime(DateTimeUtilities.toISOString(bucket.getEndTime(TimeUnit.MILLISECONDS)));

                    calories.setDataAnnotation(JsonUtils.getDataAnnotation(bucket));
                    calories.setValue(totalCalorie);

                    list.add(calories);
                }

            }


        }
        emitter.onSuccess(list);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, and T resolves to RuntimeException at the call sites, so
        // the exception leaves the method as thrown.
        throw (T) thrown;
    }


}
