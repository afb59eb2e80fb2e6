/*
 * Reads daily hydration totals from the Google Fit history API for the last signed-in account and
 * hands them back as a list of FitHydration through an RxJava Single. getHydrationData either
 * returns a Single that fails at once with a missing-account error, or one that, on subscription,
 * builds an aggregate request with one-day buckets, starts the asynchronous read and forwards its
 * result or failure to the emitter. The converter sums every volume value in a bucket and keeps
 * only days whose total is nonzero. Private steps declare Exception, and the public static helpers
 * rethrow it unchecked so Rx can pass it on as an error.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.googlefit.FitHydration;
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

public class FitHydrationApiWrapper extends GoogleApiWrapper {
    private final String TAG = FitHydrationApiWrapper.class.getSimpleName();

    public FitHydrationApiWrapper(final Context context) {
        super(context);
    }

    /**
     * Returns null for a rejected range. It fetches the signed-in account again instead of relying
     * on the earlier check, so an account that is gone by subscription time fails with
     * NullPointerException from requireNonNull.
     */
    private Task<DataReadResponse> getHydrationDataResponse(long startTime, long endTime) throws Exception {
        final DataReadRequest request = queryHydrationData(startTime, endTime);
        if (request != null) {
            return Fitness.getHistoryClient(context,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context)))
                    .readData(request);
        }
        return null;
    }

    /**
     * Ends the Single with a single success, possibly an empty list, once all buckets are
     * processed.
     */
    private static void convertHydrationResponse(SingleEmitter emitter, DataReadResponse response) {
        final List<FitHydration> hydrationList = new ArrayList<>();
        if (response.getBuckets().size() > 0) {
            for (final Bucket bucket : response.getBuckets()) {
                // Starts at zero for each day so that totals never carry over between buckets.
                float hydration = 0f;

                for (final DataSet set : bucket.getDataSets()) {
                    for (final DataPoint point : set.getDataPoints()) {
                        for (final Field field : point.getDataType().getFields()) {
                            String fitFieldDataType = field.getName();
                            // Only the "volume" field counts. When a day has several points, they
                            // are added together: 0.25 then 0.5 records 0.75.
                            if (fitFieldDataType.contentEquals("volume")) {
                                hydration += point.getValue(field).asFloat();
                            }
                        }
                    }
                }

                // Days without entries, and days whose volumes sum to exactly 0, are dropped from
                // the result.
                if (hydration != 0) {
                    FitHydration fitHydration = new FitHydration();
                    fitHydration.setStartTime(DateTimeUtilities.toISOString(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                    fitHydration.setEndTime(DateTimeUtilities.toISOString(bucket.getEndTime(TimeUnit.MILLISECONDS)));
                    fitHydration.setDataAnnotation(JsonUtils.getDataAnnotation(bucket));
                    fitHydration.setValue(hydration);
                    hydrationList.add(fitHydration);
                }
            }
        }
        emitter.onSuccess(hydrationList);
    }

    private void queueHydrationRequest(long startTime, long endTime, SingleEmitter emitter) throws Exception {

        final Task<DataReadResponse> responseTask = getHydrationDataResponse(startTime, endTime);

        // A null task comes only from an empty or reversed range. Reporting it through onError
        // keeps the Single from hanging without a result.
        if (responseTask != null) {
            responseTask
                    .addOnSuccessListener(
                            response -> onHydrationResponse(emitter, response)
                    )
                    .addOnFailureListener(
                            emitter::onError
                    );
        } else {
            emitter.onError(new Exception("Hydration response task is null"));
        }
    }

    private static void notifyMissingAccount(SingleEmitter emitter) throws Exception {
        emitter.onError(new Exception("Google account is null"));
    }

    /**
     * Rejects ranges where startTime is not before endTime, for example 5 and 5. Valid ranges ask
     * for the hydration aggregate, split into one-day buckets, with times in milliseconds.
     */
    private DataReadRequest queryHydrationData(long startTime, long endTime) throws Exception {
        if (startTime >= endTime) {
            return null;
        }

        return new DataReadRequest
                .Builder()
                .aggregate(DataType.TYPE_HYDRATION, DataType.AGGREGATE_HYDRATION)
                .bucketByTime(
                        1,
                        TimeUnit.DAYS
                )
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * The account check runs once, when this method is called. The read is deferred until
     * subscription and repeats for every subscriber.
     */
    public Single<List<FitHydration>> getHydrationData(final long startTime, final long endTime) {
        if (isLastSignedInAccountNotNull()) {
            return Single.create(emitter -> requestHydrationData(this, startTime, endTime, emitter));
        } else {
            return Single.create(FitHydrationApiWrapper::reportMissingAccount);
        }
    }

    /**
     * Rethrows whatever queueHydrationRequest throws without wrapping it. An exception that leaves
     * Single.create's callback this way arrives as an error signal.
     */
    public static void requestHydrationData(FitHydrationApiWrapper wrapper,
                                            long startTime, long endTime,
                                            SingleEmitter emitter) {
        try {
            wrapper.queueHydrationRequest(startTime, endTime, emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Wraps the missing-account helper the same way, since it declares a checked exception.
     */
    public static void reportMissingAccount(SingleEmitter emitter) {
        try {
            notifyMissingAccount(emitter);
        } catch (Throwable et) {
            throw sneakyThrow(et);
        }
    }

    /**
     * Listener entry point for a successful read; the conversion and the emitting both happen in
     * convertHydrationResponse.
     */
    public static void onHydrationResponse(SingleEmitter emitter,
                                        DataReadResponse response) {
        convertHydrationResponse(emitter, response);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
