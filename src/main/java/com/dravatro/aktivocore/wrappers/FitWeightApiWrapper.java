/*
 * Reads Google Fit weight history for a time range, aggregated into one bucket per day, and
 * returns one FitWeight for each day whose summary carries a nonzero average. The request is built
 * only for a non-empty forward range, and the read is started only if a signed-in account exists
 * when the method is called. The result arrives as an RxJava Single that completes from the Fit
 * task's success or failure listener, with each record holding the bucket's start and end times,
 * the average as its value and an annotation built from the bucket.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.googlefit.FitWeight;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.dravatro.aktivocore.utils.JsonUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class FitWeightApiWrapper extends GoogleApiWrapper {

  private final String         TAG = "FitWeightApiWrapper";

  public FitWeightApiWrapper(Context context) {
    super(context);
  }

  /**
   * Returns null unless startTime is strictly before endTime; the caller turns that null into an
   * error. Buckets are one day long, so a seven-day range gives up to seven buckets.
   */
  private DataReadRequest queryWeightData(long startTime, long endTime) throws Exception {
    if (startTime < endTime)
      return new DataReadRequest.Builder()
                     .aggregate(DataType.TYPE_WEIGHT, DataType.AGGREGATE_WEIGHT_SUMMARY)
                     .bucketByTime(1, TimeUnit.DAYS)
                     .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                     .build();
    else return null;
  }

  /**
   * The account check happens at call time, while the request and read run on subscription;
   * requireNonNull still guards against the account being gone by then.
   */
  public Single<List<FitWeight>> getWeightData(long startTime, long endTime) {
    return isLastSignedInAccountNotNull() ?
                   Single.create(emitter -> {
                     DataReadRequest request = queryWeightData(startTime, endTime);
                     if (request != null) {
                       GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
                       Objects.requireNonNull(account);
                       HistoryClient historyClient = Fitness.getHistoryClient(context, account);
                       Task<DataReadResponse> weightTask = historyClient.readData(request);

                       weightTask.addOnSuccessListener(dataReadResponse -> {
                         List<FitWeight> weightData = new ArrayList<>();

                         if (dataReadResponse.getBuckets().size() > 0) {
                           for (Bucket bucket : dataReadResponse.getBuckets()) {

                             List<DataSet> dataSets = bucket.getDataSets();
                             // Reset for every bucket so one day's weight never carries into the
                             // next.
                             float value = 0;

                             // The day's value is the summary's average weight for the bucket.
                             for (DataSet dataSet : dataSets) { // weight per day
                               for (DataPoint dataPoint : dataSet.getDataPoints()) {
                                 // The field is matched by its name, "average".
                                 for (Field field : dataPoint.getDataType().getFields())
                                   if (field.getName().contentEquals("average")) {
                                     // When several data points carry an average, each overwrites
                                     // the last, so the value kept comes from the final one.
                                     value =  dataPoint.getValue(field).asFloat();
                                   }
                               }
                             }

                             // Zero here means no average was found, so that day gets no record; a
                             // stored weight of exactly zero is dropped the same way. A week with
                             // weights on two days yields two records.
                             if(value != 0) {
                               final FitWeight weight = new FitWeight();
                               weight.setStartTime(DateTimeUtilities.toISOString(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                               weight.setEndTime(DateTimeUtilities.toISOString(bucket.getEndTime(TimeUnit.MILLISECONDS)));
                               weight.setDataAnnotation(JsonUtils.getDataAnnotation(bucket));
                               weight.setValue(value);
                               weightData.add(weight);
                             }
                           }
                         }
                         // The list may be empty when no bucket had a weight; that is still a
                         // success.
                         emitter.onSuccess(weightData);
                       });
                       // Read failures reach the subscriber as the Task's own exception.
                       weightTask.addOnFailureListener(emitter::onError);
                     } else {
                       emitter.onError(new Exception("Weight response task is null"));
                     }
                   }) :
                   Single.create(emitter -> emitter.onError(new Exception("Google account is null")));
  }

}
