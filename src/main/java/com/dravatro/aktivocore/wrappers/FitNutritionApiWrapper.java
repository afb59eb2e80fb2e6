/*
 * Reads nutrition records from the Google Fit history API for the last signed-in account and hands
 * them back as a list of FitNutrition through an RxJava Single. Unlike an aggregate read, the
 * request asks for raw nutrition data grouped into one-day buckets, and each data point can become
 * its own entry. getNutritionData chooses between a Single that reports a missing account and one
 * that starts the asynchronous read on subscription and routes its outcome to the emitter. The
 * converter is an instance method, so the success callback passes the wrapper along with the
 * emitter.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.googlefit.FitNutrition;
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

public class FitNutritionApiWrapper extends GoogleApiWrapper {
    private final String TAG = FitNutritionApiWrapper.class.getSimpleName();

    public FitNutritionApiWrapper(final Context context) {
        super(context);
    }

    /**
     * Gives null when queryNutritionData rejects the range. A signed-in account is required again
     * at this point; if it is missing, requireNonNull throws NullPointerException, which reaches
     * the Single as an error.
     */
    private Task<DataReadResponse> getNutritionDataResponse(long startTime, long endTime) throws Exception {
        final DataReadRequest request = queryNutritionData(startTime, endTime);
        if (request != null) {
            return Fitness.getHistoryClient(context,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context)))
                    .readData(request);
        }
        return null;
    }

    /**
     * Emits one success holding every collected entry, or an empty list when nothing qualifies.
     */
    private void convertNutritionResponse(SingleEmitter emitter, DataReadResponse response) {
        final List<FitNutrition> nutritionList = new ArrayList<>();
        if (response.getBuckets().size() > 0) {
            for (final Bucket bucket : response.getBuckets()) {
                // These three are reset per bucket but not per data point. Once one point in a
                // bucket sets meal_type, each later point in that bucket is also added. Any of the
                // three fields a point lacks keep the value from an earlier point in the same
                // bucket.
                Integer mealType = null;
                String foodItem;
                String nutrients;

                // Empty strings stand in for a missing food item or nutrients field.
                foodItem = "";
                nutrients = "";

                for (final DataSet set : bucket.getDataSets()) {
                    for (final DataPoint point : set.getDataPoints()) {
                        for (final Field field : point.getDataType().getFields()) {
                            String fitFieldDataType = field.getName();
                            if (fitFieldDataType.contentEquals("meal_type")) {
                                mealType = point.getValue(field).asInt();
                            }
                            if (fitFieldDataType.contentEquals("food_item")) {
                                foodItem = point.getValue(field).asString();
                            }
                            if (fitFieldDataType.contentEquals("nutrients")) {
                                // Stores the Value's string form rather than reading it as a map.
                                nutrients = point.getValue(field).toString();
                            }
                        }
                        // Runs after each data point's fields are read, so a bucket with three
                        // qualifying points gives three entries. All three share the bucket's
                        // start time, end time and annotation.
                        if (mealType != null) {
                            FitNutrition fitNutrition = new FitNutrition();
                            fitNutrition.setStartTime(DateTimeUtilities.toISOString(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                            fitNutrition.setEndTime(DateTimeUtilities.toISOString(bucket.getEndTime(TimeUnit.MILLISECONDS)));
                            fitNutrition.setDataAnnotation(JsonUtils.getDataAnnotation(bucket));
                            fitNutrition.setMealType(mealType);
                            fitNutrition.setFoodItem(foodItem);
                            fitNutrition.setNutrientsMapString(nutrients);
                            nutritionList.add(fitNutrition);
                        }
                    }
                }
            }
        }
        emitter.onSuccess(nutritionList);
    }

    private void queueNutritionRequest(long startTime, long endTime, SingleEmitter emitter) throws Exception {
        final Task<DataReadResponse> responseTask = getNutritionDataResponse(startTime, endTime);

        // The task is null only for an empty or reversed range. That case still terminates the
        // Single, through onError.
        if (responseTask != null) {
            responseTask
                    .addOnSuccessListener(
                            response -> onNutritionResponse(this, emitter, response)
                    )
                    .addOnFailureListener(
                            emitter::onError
                    );
        } else {
            emitter.onError(new Exception("Nutrition response task is null"));
        }
    }

    private static void notifyMissingAccount(SingleEmitter emitter) throws Exception {
        emitter.onError(new Exception("Google account is null"));
    }

    /**
     * Returns null if startTime is not before endTime. Otherwise it reads raw TYPE_NUTRITION data
     * rather than an aggregate, in one-day buckets, with bounds in milliseconds.
     */
    private DataReadRequest queryNutritionData(long startTime, long endTime) throws Exception {
        if (startTime >= endTime) {
            return null;
        }

        return new DataReadRequest
                .Builder()
                .read(DataType.TYPE_NUTRITION)
                .bucketByTime(
                        1,
                        TimeUnit.DAYS
                )
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * The account is checked here, but the read only starts on subscription, and every subscriber
     * triggers a new read.
     */
    public Single<List<FitNutrition>> getNutritionData(final long startTime, final long endTime) {
        if (isLastSignedInAccountNotNull()) {
            return Single.create(emitter -> requestNutritionData(this, startTime, endTime, emitter));
        } else {
            return Single.create(FitNutritionApiWrapper::reportMissingAccount);
        }
    }

    /**
     * Rethrows any checked exception from queueNutritionRequest unchecked. RxJava's create then
     * reports it as an error on the Single.
     */
    public static void requestNutritionData(FitNutritionApiWrapper wrapper,
                                            long startTime, long endTime,
                                            SingleEmitter emitter) {
        try {
            wrapper.queueNutritionRequest(startTime, endTime, emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Applies the same rethrow to the missing-account helper, which declares Exception.
     */
    public static void reportMissingAccount(SingleEmitter emitter) {
        try {
            notifyMissingAccount(emitter);
        } catch (Throwable et) {
            throw sneakyThrow(et);
        }
    }

    /**
     * Takes the wrapper explicitly because convertNutritionResponse is an instance method, unlike
     * the static converters used for the other data types.
     */
    public static void onNutritionResponse(FitNutritionApiWrapper wrapper, SingleEmitter emitter,
                                           DataReadResponse response) {
        wrapper.convertNutritionResponse(emitter, response);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
