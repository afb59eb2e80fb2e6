/*
 * Reads activity-segment history from the Google Fit history client and turns it into activity
 * lists or per-day checksums for change detection. Each public read checks the activity
 * permission, builds a time-ranged request, and wraps the pending Fit task in an RxJava Single
 * that emits when the task completes. The seven-day read hashes each day's buckets into entities
 * keyed by days ago. The two compare methods check such checksums, or a hash of today's
 * activities, against what was stored earlier. Errors, including a missing signed-in account,
 * arrive as Single errors rather than thrown exceptions.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravatro.aktivocore.data.models.googlefit.FitActivity;
import com.dravatro.aktivocore.db.AktivoCoreDatabase;
import com.dravatro.aktivocore.db.entity.FitActivityDataEntity;
import com.dravatro.aktivocore.utils.ChecksumUtils;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.dravatro.aktivocore.utils.JsonUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class FitActivityApiWrapper extends GoogleApiWrapper {
    private final String TAG = "FitActivityApiWrapper";
    /**
     * Holds the toString of the bucket list from the most recent successful parseActivitiesBuckets
     * read; it starts empty until a read completes.
     */
    private String activityBucketString = "";

    public FitActivityApiWrapper(Context context) {
        super(context);
    }

    public void setActivityBucketString(String bucketString) {
        this.activityBucketString = bucketString;
    }

    public String getActivityBucketString() {
        return this.activityBucketString;
    }

    private DataReadRequest queryActivityData(long startTime, long endTime) throws Exception {
        DataReadRequest request = null;
        // A request is built only for a non-empty, forward range, so equal or reversed times give
        // null; callers then get a null task and the "Activity response task is null" error.
        // Buckets are cut per activity segment, with one second as the minimum segment duration.
        if (startTime < endTime)
            request = new DataReadRequest.Builder()
                    .read(DataType.TYPE_ACTIVITY_SEGMENT)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .bucketByActivitySegment(1, TimeUnit.SECONDS)
                    .build();
        return request;
    }

    /**
     * The Fit read starts here, when the method is called, not when the returned Single is
     * subscribed.
     */
    private Task<DataReadResponse> getActivityDataResponse(long startTime, long endTime) throws Exception {
        DataReadRequest request = queryActivityData(startTime, endTime);
        if (request != null) {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
            // Without a signed-in account this throws NullPointerException, which the public
            // methods' catch blocks turn into an error Single.
            Objects.requireNonNull(account);
            return Fitness
                    .getHistoryClient(context, account)
                    .readData(request);
        } else
            return null;

    }

    /**
     * Emits true when the stored last-week activity checksums differ from the given ones.
     */
    public Single<Boolean> compareGoogleFitActivityData(List<FitActivityDataEntity> list) {
        // The database is fetched now, but the DAO queries below run only when the Single is
        // subscribed.
        db = AktivoCoreDatabase.Companion.getDatabase(context);
        return Single.create(emitter -> {
            List<FitActivityDataEntity> googleFitActivityList = db.fitActivityDao().getGoogleFitActivityList();
            // Starts as true, so it stays true when nothing is stored or no entity is stored for
            // key 7 (seven days ago).
            boolean changed = true;
            if (!googleFitActivityList.isEmpty()) {
                FitActivityDataEntity googleFitActivity = db.fitActivityDao().getGoogleFitActivity(7);
                if (googleFitActivity != null) {
                    // An empty fresh list counts as unchanged, so an empty read never forces a
                    // resync.
                    if (list.isEmpty()) {
                        changed = false;
                    } else if (googleFitActivity.getDate() == list.get(0).getDate()) {
                        changed = false;
                        for (int i = 0; i < googleFitActivityList.size(); i++) {
                            if (!googleFitActivityList.get(i).getChecksum().equals(list.get(i).getChecksum())) {
                                changed = true;
                                break;
                            }
                        }
                    }
                }
            }
            emitter.onSuccess(changed);
        });
    }

    /**
     * Emits true when today's activities (without the latest one) hash differently from the last synced ones.
     */
    public Single<Boolean> compareTodayActivityData(List<FitActivity> list) {
        return Single.create(emitter -> {
            boolean changed;
            // With one activity or none, there is nothing left after dropping the last one, so it
            // reports unchanged and stores no hash.
            if (list.size() > 1) {
                // This removes the last element from the caller's list, so the caller sees one
                // fewer activity afterwards. For example, three activities A, B, C leave A and B
                // to be hashed.
                list.remove(list.size() - 1);
                String todayLastSyncedActivityHash = localRepository.getTodayLastSyncedActivityHash();
                StringBuilder builder = new StringBuilder();
                for (FitActivity activity : list) {
                    builder.append(activity.getStartDate());
                    builder.append(activity.getEndDate());
                    builder.append(activity.getType());
                }
                String hash = ChecksumUtils.md5(builder.toString());
                // The new hash is stored whether or not it changed, so a second call with the same
                // activities returns false.
                changed = !todayLastSyncedActivityHash.equals(hash);
                localRepository.putTodayLastSyncedActivityHash(hash);
            } else {
                changed = false;
            }
            emitter.onSuccess(changed);
        });
    }

    public Single<List<FitActivity>> getCustomActivityCombinedData(long startDate, long endDate) {
        try {
            // Each public read follows this pattern: without permission it returns an error
            // Single, and a thrown exception becomes an error Single with a method-specific
            // message.
            if (isGoogleFitActivityPermissionGranted()) {
                // If startDate is not before endDate, the task is null and the Single fails with
                // the null-task error.
                Task<DataReadResponse> task = getActivityDataResponse(startDate, endDate);
                return parseActivitiesBuckets(task);
            } else
                return Single.create(emitter -> emitter.onError(new Throwable("Google account is null")));
        } catch (Exception e) {
            e.printStackTrace();
            return Single.create(emitter -> emitter.onError(new Throwable("Error fetching custom date combined activity data")));
        }

    }


    public Single<List<FitActivity>> getTodayActivityData() {
        try {
            if (isGoogleFitActivityPermissionGranted()) {
                Task<DataReadResponse> task = getActivityDataResponse(
                        DateTimeUtilities.getBeforeDay(0)[0],
                        DateTimeUtilities.getCurrentDateAndTimeInMilis());
                // The flatMap emits the same list unchanged, so the result matches
                // parseActivitiesBuckets.
                return parseActivitiesBuckets(task)
                        .flatMap(activities -> Single.<List<FitActivity>>create(emitter -> emitter.onSuccess(activities)));
            } else
                return Single.create(emitter -> emitter.onError(new Throwable("Google account is null")));
        } catch (Exception e) {
            e.printStackTrace();
            return Single.create(emitter -> emitter.onError(new Throwable("Error fetching today activity data")));
        }
    }

    public Single<List<FitActivity>> getLastWeekActivityCombinedData() {
        try {
            if (isGoogleFitActivityPermissionGranted()) {
                Task<DataReadResponse> task = getActivityDataResponse(
                        DateTimeUtilities.getWeekBeforeStartTimeInMillis(),
                        DateTimeUtilities.getCurrentDateAndTimeInMilis());
                return parseActivitiesBuckets(task);
            } else
                return Single.create(emitter -> emitter.onError(new Throwable("Google account is null")));
        } catch (Exception e) {
            e.printStackTrace();
            return Single.create(emitter -> emitter.onError(new Throwable("Error fetching last week combined activity data")));
        }
    }

    public Single<List<FitActivityDataEntity>> getLastWeekActivitySeparateData() {
        try {
            if (isGoogleFitActivityPermissionGranted()) {
                // All seven Fit reads start at once, each over the two-element range from
                // getBeforeDay for that day offset, and each day becomes a concatenated string for
                // hashing.
                SingleSource<String> s1 = parseActivitiesBucketsJSON(getActivityDataResponse(DateTimeUtilities.getBeforeDay(-7)[0], DateTimeUtilities.getBeforeDay(-7)[1]));
                SingleSource<String> s2 = parseActivitiesBucketsJSON(getActivityDataResponse(DateTimeUtilities.getBeforeDay(-6)[0], DateTimeUtilities.getBeforeDay(-6)[1]));
                SingleSource<String> s3 = parseActivitiesBucketsJSON(getActivityDataResponse(DateTimeUtilities.getBeforeDay(-5)[0], DateTimeUtilities.getBeforeDay(-5)[1]));
                SingleSource<String> s4 = parseActivitiesBucketsJSON(getActivityDataResponse(DateTimeUtilities.getBeforeDay(-4)[0], DateTimeUtilities.getBeforeDay(-4)[1]));
                SingleSource<String> s5 = parseActivitiesBucketsJSON(getActivityDataResponse(DateTimeUtilities.getBeforeDay(-3)[0], DateTimeUtilities.getBeforeDay(-3)[1]));
                SingleSource<String> s6 = parseActivitiesBucketsJSON(getActivityDataResponse(DateTimeUtilities.getBeforeDay(-2)[0], DateTimeUtilities.getBeforeDay(-2)[1]));
                SingleSource<String> s7 = parseActivitiesBucketsJSON(getActivityDataResponse(DateTimeUtilities.getBeforeDay(-1)[0], DateTimeUtilities.getBeforeDay(-1)[1]));
                // The zip order maps s1 (seven days ago) to key 7 and s7 (yesterday) to key 1. A
                // failed day read is an error, so one failed day fails the zip.
                return Single.zip(s1, s2, s3, s4, s5, s6, s7,
                        (String json7, String json6, String json5, String json4, String json3, String json2, String json1) ->
                                new HashMap<Integer, String>() {
                                    {
                                        put(7, json7);
                                        put(6, json6);
                                        put(5, json5);
                                        put(4, json4);
                                        put(3, json3);
                                        put(2, json2);
                                        put(1, json1);
                                    }
                                })
                        .observeOn(appSchedulerProvider.io())
                        .subscribeOn(appSchedulerProvider.io())
                        .map(dataMap -> {
                            // one checksum entity per day, keyed by the number of days ago
                            List<FitActivityDataEntity> entities = new ArrayList<>();
                            // The map always holds keys 7 to 1 from the zip, so one entity is made
                            // per day in order 7 down to 1.
                            if (dataMap.size() == 7) {
                                for (int day = 7; day > 0; day--) {
                                    // The start of the day is computed again here from the same
                                    // offset and stored as the entity's date, which
                                    // compareGoogleFitActivityData matches against.
                                    long dayStart = DateTimeUtilities.getBeforeDay(-day)[0];
                                    String bucketJson = dataMap.get(day);
                                    Objects.requireNonNull(bucketJson);
                                    // The entity stores only the md5 of the day's string, not the
                                    // raw buckets, so any change in a bucket's times or activity
                                    // changes the checksum.
                                    String checksum = ChecksumUtils.md5(bucketJson);
                                    entities.add(new FitActivityDataEntity(day, dayStart, checksum));
                                }
                            }
                            return entities;
                        })
                        .flatMap(Single::just);
            } else
                return Single.create(emitter -> emitter.onError(new Throwable("Google account is null")));
        } catch (Exception e) {
            e.printStackTrace();
            return Single.create(emitter -> emitter.onError(new Throwable("Error fetching last week separate activity data")));
        }
    }

    public Single<List<FitActivity>> getLifetimeActivityData() {
        try {
            if (isGoogleFitActivityPermissionGranted()) {
                // The range runs from getYearBeforeStartTimeInMillis up to the current time, in a
                // single read.
                Task<DataReadResponse> task = getActivityDataResponse(
                        DateTimeUtilities.getYearBeforeStartTimeInMillis(),
                        DateTimeUtilities.getCurrentDateAndTimeInMilis());
                return parseActivitiesBuckets(task);
            } else
                return Single.create(emitter -> emitter.onError(new Throwable("Google account is null")));
        } catch (Exception e) {
            e.printStackTrace();
            return Single.create(emitter -> emitter.onError(new Throwable("Error fetching lifetime activity data.")));
        }

    }

    /**
     * The returned Single is lazy: listeners are added to the task only when it is subscribed.
     * Because a Task calls listeners added after it has completed, a late subscription still
     * receives the result.
     */
    private Single<List<FitActivity>> parseActivitiesBuckets(Task<DataReadResponse> task) {
        if (task != null) {
            return Single.create(new SingleOnSubscribe<List<FitActivity>>() {
                @Override
                public void subscribe(SingleEmitter<List<FitActivity>> emitter) throws Exception {
                    task.addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                        @Override
                        public void onSuccess(DataReadResponse dataReadResponse) {
                            List<FitActivity> activities = new ArrayList<>();
                            // Updates the shared activityBucketString as a side effect, so it
                            // reflects whichever read finished last.
                            setActivityBucketString(dataReadResponse.getBuckets().toString());
                            // Each bucket from the segment request becomes one FitActivity with
                            // ISO start and end times, its activity type and annotation data, kept
                            // in bucket order.
                            for (Bucket bucket : dataReadResponse.getBuckets()) {
                                FitActivity activity = new FitActivity();
                                activity.setStartDate(DateTimeUtilities.toISOString(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                                activity.setEndDate(DateTimeUtilities.toISOString(bucket.getEndTime(TimeUnit.MILLISECONDS)));
                                // The activity name comes straight from the bucket, so
                                // compareTodayActivityData hashes these same names.
                                activity.setType(bucket.getActivity());
                                activity.setDataAnnotation(JsonUtils.getDataAnnotation(bucket));
                                activities.add(activity);
                            }
                            emitter.onSuccess(activities);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                            // A failed read is reported as an error, like a null task.
                            emitter.onError(e);
                        }
                    });
                }
            });
        } else {
            return Single.create(emitter -> emitter.onError(new Throwable("Activity response task is null")));
        }

    }

    /**
     * Builds a plain string, not JSON, by joining each bucket's start millis, end millis and
     * activity. For example, a walking bucket from 1000 to 5000 adds "10005000walking". The string
     * only feeds the checksum.
     */
    private Single<String> parseActivitiesBucketsJSON(Task<DataReadResponse> task) {
        if (task != null)
            return Single.create(emitter -> task.addOnSuccessListener(dataReadResponse -> {
                StringBuilder builder = new StringBuilder();
                for (Bucket bucket : dataReadResponse.getBuckets()) {
                    builder.append(bucket.getStartTime(TimeUnit.MILLISECONDS));
                    builder.append(bucket.getEndTime(TimeUnit.MILLISECONDS));
                    builder.append(bucket.getActivity());
                }
                emitter.onSuccess(builder.toString());
            }).addOnFailureListener(e -> {
                e.printStackTrace();
                emitter.onError(e);
            }));
        else
            return Single.create(emitter -> emitter.onError(new Throwable("Activity response task is null")));
    }

}
