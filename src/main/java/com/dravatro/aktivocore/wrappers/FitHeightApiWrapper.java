/*
 * Reads daily height summaries from the Google Fit history API for the last signed-in account and
 * hands them back as a list of FitHeight through an RxJava Single. getHeightData chooses between a
 * Single that only reports a missing account and one that, when subscribed, builds a
 * one-day-bucket aggregate request, starts the asynchronous read and connects its success and
 * failure listeners to the emitter. On success the buckets are turned into FitHeight entries,
 * keeping only days with a nonzero average. Checked exceptions from the private steps are rethrown
 * unchecked so they can cross the static helpers used as Rx callbacks.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.googlefit.FitHeight;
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

public class FitHeightApiWrapper extends GoogleApiWrapper {
    private final String TAG = FitHeightApiWrapper.class.getSimpleName();

    public FitHeightApiWrapper(final Context context) {
        super(context);
    }

    /**
     * Returns null when queryHeightData rejects the time range, so the caller can report it as an
     * error. The account is looked up again here, at subscription time. If none is signed in by
     * then, requireNonNull throws NullPointerException, and requestHeightData passes it on to the
     * Single.
     */
    private Task<DataReadResponse> getHeightDataResponse(long startTime, long endTime) throws Exception {
        final DataReadRequest request = queryHeightData(startTime, endTime);
        if (request != null) {
            return Fitness.getHistoryClient(context,
                    Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context)))
                    .readData(request);
        }
        return null;
    }

    /**
     * Emits exactly one success. The list is empty when there are no buckets or when no bucket has
     * a nonzero average.
     */
    private static void convertHeightResponse(SingleEmitter emitter, DataReadResponse response) {
        final List<FitHeight> heightList = new ArrayList<>();
        if (response.getBuckets().size() > 0) {
            for (final Bucket bucket : response.getBuckets()) {
                // Reset for each bucket. If a bucket holds several points with an average field,
                // the last one read wins.
                float height = 0f;

                for (final DataSet set : bucket.getDataSets()) {
                    for (final DataPoint point : set.getDataPoints()) {
                        for (final Field field : point.getDataType().getFields()) {
                            String fitFieldDataType = field.getName();
                            // The summary's "average" is used, so a day with readings 1.70
                            // then 1.80 records 1.75.
                            if (fitFieldDataType.contentEquals("average")) {
                                height = point.getValue(field).asFloat();
                            }
                        }
                    }
                }

                // Zero also means "no reading", so days with no height data produce no entry.
                if (height != 0) {
                    FitHeight fitHeight = new FitHeight();
                    fitHeight.setStartTime(DateTimeUtilities.toISOString(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                    fitHeight.setEndTime(DateTimeUtilities.toISOString(bucket.getEndTime(TimeUnit.MILLISECONDS)));
                    fitHeight.setDataAnnotation(JsonUtils.getDataAnnotation(bucket));
                    fitHeight.setValue(height);
                    heightList.add(fitHeight);
                }
            }
        }
        emitter.onSuccess(heightList);
    }

    private void queueHeightRequest(long startTime, long endTime, SingleEmitter emitter) throws Exception {

        final Task<DataReadResponse> responseTask = getHeightDataResponse(startTime, endTime);

        // A null task means the range was empty or reversed. The emitter is still ended with an
        // error here; without this the Single would never terminate.
        if (responseTask != null) {
            responseTask
                    .addOnSuccessListener(
                            response -> onHeightResponse(emitter, response)
                    )
                    .addOnFailureListener(
                            emitter::onError
                    );
        } else {
            emitter.onError(new Exception("Height response task is null"));
        }
    }

    private static void notifyMissingAccount(SingleEmitter emitter) throws Exception {
        emitter.onError(new Exception("Google account is null"));
    }

    /**
     * Returns null when startTime is not before endTime, for example when both values are equal.
     * Otherwise it requests the height summary aggregate in one-day buckets over the range, with
     * both bounds in milliseconds.
     */
    private DataReadRequest queryHeightData(long startTime, long endTime) throws Exception {
        if (startTime >= endTime) {
            return null;
        }

        return new DataReadRequest
                .Builder()
                .aggregate(DataType.TYPE_HEIGHT, DataType.AGGREGATE_HEIGHT_SUMMARY)
                .bucketByTime(
                        1,
                        TimeUnit.DAYS
                )
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * The account is only checked when the Single is built. The read itself starts on
     * subscription, and each new subscription starts a new read.
     */
    public Single<List<FitHeight>> getHeightData(final long startTime, final long endTime) {
        if (isLastSignedInAccountNotNull()) {
            return Single.create(emitter -> requestHeightData(this, startTime, endTime, emitter));
        } else {
            return Single.create(FitHeightApiWrapper::reportMissingAccount);
        }
    }

    /**
     * Catches anything queueHeightRequest throws and rethrows it unchecked. RxJava's create
     * delivers an exception thrown from its subscribe callback as an error on the Single.
     */
    public static void requestHeightData(FitHeightApiWrapper wrapper,
                                         long startTime, long endTime,
                                         SingleEmitter emitter) {
        try {
            wrapper.queueHeightRequest(startTime, endTime, emitter);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Does the same wrapping for the missing-account path, because notifyMissingAccount declares
     * Exception.
     */
    public static void reportMissingAccount(SingleEmitter emitter) {
        try {
            notifyMissingAccount(emitter);
        } catch (Throwable et) {
            throw sneakyThrow(et);
        }
    }

    /**
     * Success callback of the read task; it only forwards the response and the emitter to the
     * converter.
     */
    public static void onHeightResponse(SingleEmitter emitter,
                                        DataReadResponse response) {
        convertHeightResponse(emitter, response);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
