/*
 * Reads pending events from the local database, stamps any event lacking a device id with the
 * stored one, and sends them to the backend through EventsTracker. The upload runs asynchronously
 * on the IO scheduler, so doWork returns success before the result arrives. Stored events are
 * deleted only when the tracker reports that every event synced; errors are logged to ELK.
 */
package com.dravatro.aktivocore.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.dravatro.aktivocore.controllers.DatabaseController;
import com.dravatro.aktivocore.controllers.EventsTracker;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.db.DatabaseOperationsImpl;
import com.dravatro.aktivocore.db.entity.EventsEntity;
import com.dravatro.aktivocore.utils.DateTimeUtilities;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

// Worker class to sync the events with the backend
public class SyncEventsWorker extends BaseWorker {
  private final String TAG = "SyncEventsWorker";

  public SyncEventsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @NonNull
  @Override
  public Result doWork() {

    DatabaseController databaseController = new DatabaseController(new DatabaseOperationsImpl(getApplicationContext()));
    // The timestamp captured here is passed both to getEventsToSync and, later, to
    // deleteAllEvents, so both calls receive the same value.
    String authorization = DateTimeUtilities.getCurrentDate_yyyy_MM_dd_T_HH_mm_ss_sss_Z();
    List<EventsEntity> eventsToSync = databaseController.getEventsToSync(authorization);

    // With nothing to send, no device id is created and no tracker is built.
    if (eventsToSync.isEmpty()) {
      return Result.success();
    }

    eventsToSync.size();

    EventsTracker eventsTracker = new EventsTracker(getApplicationContext());
    LocalRepository localRepository = new LocalRepositoryImpl(getApplicationContext());
    // A random UUID is generated once and persisted, so later runs reuse the same id.
    if (localRepository.getDeviceId().isEmpty()) {
      localRepository.putDeviceId(UUID.randomUUID().toString());
    }

    // Existing non-empty device ids on events are left unchanged.
    for (EventsEntity event : eventsToSync) {
      if (event.getDeviceId().isEmpty()) {
        event.setDeviceId(localRepository.getDeviceId());
      }
    }

    eventsTracker.syncEvents(eventsToSync).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new SingleObserver<Boolean>() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {

          }

          @Override
          public void onSuccess(@NonNull Boolean isAllEventsSynced) {
            // On false the events stay in the database, so a later run sends them again.
            if (isAllEventsSynced) {
              databaseController.deleteAllEvents(authorization);
            }
          }

          @Override
          public void onError(@NonNull Throwable e) {
            StringBuilder elkLogMessage = new StringBuilder();
            elkLogMessage.append(TAG)
                .append(", onError: ")
                .append(e.getMessage())
                .append("\n")
                .append(Arrays.toString(e.getStackTrace()));

            sendElkLogMessage(elkLogMessage); // ELK Message
          }
        });

    // Success is reported even if the upload later fails.
    return Result.success();
  }
}
