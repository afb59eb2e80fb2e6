/*
 * Reads Google Fit sleep sessions for a time range and turns each sleep segment into a FitSleep
 * record, or into one consolidated record for a session data set that has no segments. Results
 * come back as RxJava Singles that finish from the Fit task's success or failure listener. A
 * second path hashes one day's records into a FitSleepDataEntity; recursiveSleepEntityData chains
 * these day by day, and compareGoogleFitSleepData checks the result against rows stored in the
 * database. compareTodaySleepData instead keeps a single MD5 of today's records in
 * localRepository, reports whether it changed and overwrites it on each call.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.googlefit.FitSleep;
import com.dravatro.aktivocore.db.AktivoCoreDatabase;
import com.dravatro.aktivocore.db.entity.FitSleepDataEntity;
import com.dravatro.aktivocore.utils.ChecksumUtils;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.dravatro.aktivocore.utils.JsonUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.SessionsClient;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.LocalDate;

public class FitSleepApiWrapper extends GoogleApiWrapper {

  private final String         TAG = "FitHeightApiWrapper";
  /**
   * Indexed directly by the segment type integer from Google Fit, so type 5 gives "Deep sleep"; a
   * type outside 0 to 6 makes the list lookup throw.
   */
  private final ArrayList<String> SLEEP_STAGE_NAMES = new ArrayList<String>() {{
    add("Unused");
    add("Awake (during sleep)");
    add("Sleep");
    add("Out-of-bed");
    add("Light sleep");
    add("Deep sleep");
    add("REM sleep");
  }};

  public FitSleepApiWrapper(Context context) {
    super(context);
  }

  /**
   * Returns null unless startTime is strictly before endTime, so an empty or reversed range builds no request.
   * Callers turn that null into an error.
   */
  private SessionReadRequest querySleepData(long startTime, long endTime) throws Exception {
    if (startTime < endTime)
      return new SessionReadRequest.Builder()
                    .readSessionsFromAllApps()
                    .includeSleepSessions()
                    .read(DataType.TYPE_SLEEP_SEGMENT)
                    .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();
    else return null;
  }

  /**
   * Permission is checked when this method is called, not when the Single is subscribed. The
   * request, sign-in lookup and read all run on subscription; a missing account makes
   * requireNonNull throw inside create, which reaches the subscriber as an error.
   */
  public Single<List<FitSleep>> getSleepData(long startTime, long endTime) {
    return isGoogleFitSleepPermissionGranted() ? Single.create(emitter -> {
      SessionReadRequest request = querySleepData(startTime, endTime);
      if (request != null) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        Objects.requireNonNull(account);
        SessionsClient sessionsClient = Fitness.getSessionsClient(context, account);
        Task<SessionReadResponse> sleepTask = sessionsClient.readSession(request);

        sleepTask.addOnSuccessListener(sessionReadResponse -> {
          List<FitSleep> sleepData = new ArrayList<>();
          FitSleep       sleepRecord;

          // Each data point becomes its own record; a data set with no points yields one record
          // spanning the whole session instead.
          if (sessionReadResponse.getSessions().size() > 0) {
            for (Session session : sessionReadResponse.getSessions()) {
              if (!sessionReadResponse.getDataSet(session).isEmpty()) {

                for (DataSet dataSet : sessionReadResponse.getDataSet(session)) {

                  if (!dataSet.getDataPoints().isEmpty()) {
                    /* DATA POINT */
                    for (DataPoint dataPoint : dataSet.getDataPoints()) {
                      sleepRecord = createFitSleepRecordForServer(dataPoint);
                      sleepData.add(sleepRecord);
                    }
                  } else { // If the data set has no sleep stages
                    sleepRecord = createFitSleepRecordForServer(session, dataSet);
                    sleepData.add(sleepRecord);
                  }
                }
              }
            }
          }
          // Emitted even when no sessions were found, so an empty list means no sleep in the
          // range, not a failure.
          emitter.onSuccess(sleepData);
        });
        // Failures of the Fit read are passed on unchanged as the Single's error.
        sleepTask.addOnFailureListener(emitter::onError);
      } else {
        emitter.onError(new Exception("Sleep response task is null"));
      }
    }) : Single.create(emitter -> emitter.onError(new Exception("Google account is null")));
  }

  /**
   * Runs the same read as getSleepData, but instead of returning records it joins their fields
   * into one string and emits only its MD5. index and time are stored in the entity as given, so a
   * caller can tell which day the checksum belongs to.
   */
  public Single<FitSleepDataEntity> getSleepEntityData(long time, long timeInc, int index) {
    return isGoogleFitSleepPermissionGranted() ? Single.create(emitter -> {
      SessionReadRequest request = querySleepData(time, timeInc);
      if (request != null) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        Objects.requireNonNull(account);
        SessionsClient sessionsClient = Fitness.getSessionsClient(context, account);
        Task<SessionReadResponse> sleepTask = sessionsClient.readSession(request);

        sleepTask.addOnSuccessListener(sessionReadResponse -> {
          String   sleepSha = "";
          FitSleep sleepRecord;

          if (sessionReadResponse.getSessions().size() > 0) {
            for (Session session : sessionReadResponse.getSessions()) {
              if (!sessionReadResponse.getDataSet(session).isEmpty()) {

                for (DataSet dataSet : sessionReadResponse.getDataSet(session)) {

                  // Reset for each data set, so a consolidated record is added only for sets
                  // without points, never for the whole session.
                  boolean backup = false;
                  if (!dataSet.getDataPoints().isEmpty()) {
                    /* DATA POINT */
                    for (DataPoint dataPoint : dataSet.getDataPoints()) {
                      sleepRecord = createFitSleepRecordForServer(dataPoint);
                      // Each record is appended, so the string hashed covers every record read.
                      sleepSha += sleepRecord.getStartTime()+sleepRecord.getEndTime()+ sleepRecord.getSleepStageVal()+ sleepRecord.getSleepStage()+ sleepRecord.getSleepDesc();
                    }
                  } else backup = true; // If the data set has no sleep stages

                  if (backup) {
                    sleepRecord = createFitSleepRecordForServer(session, dataSet);
                    sleepSha += sleepRecord.getStartTime()+sleepRecord.getEndTime()+ sleepRecord.getSleepStageVal()+ sleepRecord.getSleepStage()+ sleepRecord.getSleepDesc();
                  }
                }
              }
            }
          }
          // With no sessions the string stays empty, so every day without sleep gets the same
          // checksum.
          FitSleepDataEntity sleepDataEntity = new FitSleepDataEntity(index, time, ChecksumUtils.md5(sleepSha));
          emitter.onSuccess(sleepDataEntity);
        });
        sleepTask.addOnFailureListener(emitter::onError);
      } else {
        emitter.onError(new Exception("Sleep response task is null"));
      }
    }) : Single.create(emitter -> emitter.onError(new Exception("Google account is null")));
  }

  /**
   * An empty list gives false and leaves the stored hash alone. Otherwise the stored hash is
   * replaced whether or not it differs, so calling twice with the same list returns true at most
   * once.
   */
  public Single<Boolean> compareTodaySleepData(List<FitSleep> sleepData) {
    return Single.create(emitter -> {
      boolean hasNewData = false;

      if (!sleepData.isEmpty()) {
        /* MD5 hash of today's sleep records, compared with the last synced one */
        final String       hash        = localRepository.getTodayLastSyncedSleepHash();
        String sleepShaString = "";

        StringBuilder builder = new StringBuilder();
        // Fields are joined in the same order as in getSleepEntityData; changing that order
        // changes every hash and makes each stored hash look new.
        for (FitSleep data : sleepData)
          builder.append(data.getStartTime())
                  .append(data.getEndTime())
                  .append(data.getSleepStageVal())
                  .append(data.getSleepStage())
                  .append(data.getSleepDesc());
        sleepShaString = ChecksumUtils.md5(builder.toString());

        // equals is called on the stored hash, so it has to be non-null here.
        hasNewData = !hash.equals(sleepShaString);
        localRepository.putTodayLastSyncedSleepHash(sleepShaString);
      }
      emitter.onSuccess(hasNewData);
    });
  }

  public Single<List<FitSleep>> getTodaySleepData() {
    long[] daysStart   = DateTimeUtilities.getBeforeDay(-1);
    long   todayStart  = daysStart[0];
    long   todayNow    = DateTimeUtilities.getCurrentDateAndTimeInMilis();

    // The range runs from the first value of getBeforeDay(-1) up to the current moment.
    return getSleepData(todayStart, todayNow);
  }

  public Single<List<FitSleep>> getSleep() {
    long lastWeekStart = DateTimeUtilities.getWeekBeforeStartTimeInMillis();
    long todayNow      = DateTimeUtilities.getCurrentDateAndTimeInMilis();

    // Uses the same range and read as getLastWeekSleepCombinedData.
    return getSleepData(lastWeekStart, todayNow);
  }

  public Single<List<FitSleep>> getLastWeekSleepCombinedData() {
    long lastWeekStart = DateTimeUtilities.getWeekBeforeStartTimeInMillis();
    long todayNow      = DateTimeUtilities.getCurrentDateAndTimeInMilis();

    return getSleepData(lastWeekStart, todayNow);
  }

  public Single<List<FitSleepDataEntity>> getCustomSleepEntityPerDayData(LocalDate startDate, LocalDate endDate) {
    // Starts the day-by-day chain at the first date with a fresh result list.
    return recursiveSleepEntityData(new ArrayList<>(DateTimeUtilities.getDatesBetweenIncludingStartAndEndDate(startDate, endDate)), new ArrayList<>(), 0);
  }

  /**
   * Each day is read only after the previous day's Single succeeds, through flatMap, so requests
   * run one after another and the first failure ends the whole chain. The same list is filled and
   * emitted at the end. Days are numbered dates.size() - index: with 7 dates, the first day gets 7
   * and the last gets 1. An empty dates list makes dates.get throw, which is caught below and
   * turned into an error.
   */
  public Single<List<FitSleepDataEntity>> recursiveSleepEntityData(List<LocalDate> dates, List<FitSleepDataEntity> list, int index) {
    if (isGoogleFitSleepPermissionGranted()) {
      try {
        long startOfDay  = DateTimeUtilities.getStartOfDayInMillis(dates.get(index));
        // A day is taken as the span from its start up to the start of the next day.
        long endOfDay    = DateTimeUtilities.getStartOfNextDayInMillis(startOfDay);
        return getSleepEntityData(startOfDay, endOfDay, dates.size() - index).flatMap(data -> {
          list.add(data);
          final int nextIndex = index + 1;
          if (nextIndex < dates.size()) return recursiveSleepEntityData(dates, list, nextIndex);
          return Single.create(emitter -> emitter.onSuccess(list));
        });
      }catch (Exception e) {
        e.printStackTrace();
        return Single.create(emitter -> emitter.onError(new Exception("Sleep permissions not granted")));
      }
    } else return Single.create(emitter -> emitter.onError(new Exception("Sleep permissions not granted")));
  }

  /**
   * db is assigned when this method is called, but the queries run on subscription. The result is
   * true when nothing is stored, when the row fetched with 7 is absent, or when its date differs
   * from the first new item's date; an empty item list gives false.
   */
  public Single<Boolean> compareGoogleFitSleepData(List<FitSleepDataEntity> sleepEntityItems) {
    db = AktivoCoreDatabase.Companion.getDatabase(context);
    return Single.create(emitter -> {
      boolean hasNewData = true;

      final List<FitSleepDataEntity> sleepDataEntityList = db.fitSleepDao().getFitSleepDataList();

      if (!sleepDataEntityList.isEmpty()) {
        FitSleepDataEntity sleepDataEntity = db.fitSleepDao().getFitSleepData(7);
        if (sleepDataEntity != null) {
          if (!sleepEntityItems.isEmpty()) {
            if (sleepDataEntity.getDate() != sleepEntityItems.get(0).getDate()) {
              emitter.onSuccess(true);
              return;
            }
            // Checksums are compared by position up to the shorter list, so both lists must be in
            // the same day order; entries beyond the shorter length are ignored. For example,
            // stored [a, b, c] against new [a, b, x] gives true.
            for (int i = 0; i < sleepDataEntityList.size() && i < sleepEntityItems.size(); i++) {
              if (sleepDataEntityList.get(i).getChecksum().equals(sleepEntityItems.get(i).getChecksum())) hasNewData = false;
              else {
                hasNewData = true;
                break;
              }
            }
            emitter.onSuccess(hasNewData);
          } else {
            emitter.onSuccess(false);
          }
        } else {
          emitter.onSuccess(hasNewData);
        }
      } else {
        emitter.onSuccess(hasNewData);
      }
    });
  }

  /**
   * Builds one record from a single segment: its integer type picks the name from
   * SLEEP_STAGE_NAMES, start and end are turned into ISO strings, and the annotation comes from
   * the data point itself.
   */
  private FitSleep createFitSleepRecordForServer(DataPoint dataPoint) {
    final int    sleepStage     = dataPoint.getValue(Field.FIELD_SLEEP_SEGMENT_TYPE).asInt();
    final String sleepStageName = SLEEP_STAGE_NAMES.get(sleepStage);
    final FitSleep sleep = new FitSleep();
    sleep.setStartTime(DateTimeUtilities.toISOString(dataPoint.getStartTime(TimeUnit.MILLISECONDS)));
    sleep.setEndTime(DateTimeUtilities.toISOString(dataPoint.getEndTime(TimeUnit.MILLISECONDS)));
    sleep.setType(sleepStage);
    sleep.setSleepDesc(sleepStageName);
    sleep.setDataAnnotation(JsonUtils.getDataAnnotation(dataPoint));
    return sleep;
  }

  /**
   * Used for data sets without segments: the times come from the session, not the data set, and
   * the type is the fixed value 999 with a fixed name. The parameter named dataPoint is a Session.
   */
  private FitSleep createFitSleepRecordForServer(Session dataPoint, DataSet dataSet) {
    final int    sleepStage     = 999; // Generic sleep stage type
    final String sleepStageName = "Consolidated Sleep"; // Consolidated Google Fit Sleep Stage name

    final FitSleep sleep = new FitSleep();
    sleep.setStartTime(DateTimeUtilities.toISOString(dataPoint.getStartTime(TimeUnit.MILLISECONDS)));
    sleep.setEndTime(DateTimeUtilities.toISOString(dataPoint.getEndTime(TimeUnit.MILLISECONDS)));
    sleep.setType(sleepStage);
    sleep.setSleepDesc(sleepStageName);
    sleep.setDataAnnotation(JsonUtils.getDataAnnotation(dataSet));
    return sleep;
  }

}
