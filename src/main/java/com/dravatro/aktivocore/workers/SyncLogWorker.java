/*
 * Uploads locally stored error logs through the ELK manager in one bulk request, then deletes the
 * stored logs once the upload completes. It runs as a WorkManager job that WorkUtils schedules
 * periodically or once.
 */
package com.dravatro.aktivocore.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravatro.aktivocore.controllers.DatabaseController;
import com.dravatro.aktivocore.db.DatabaseOperationsImpl;
import com.dravatro.aktivocore.db.entity.ErrorLogEntity;
import com.dravatro.aktivocore.managers.AktivoCoreElkManager;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SyncLogWorker extends Worker {

    final String TAG = "SyncLogWorker";

    public SyncLogWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        final AktivoCoreElkManager aktivoCoreElkManager = new AktivoCoreElkManager(getApplicationContext());
        final DatabaseController databaseController = new DatabaseController(new DatabaseOperationsImpl(getApplicationContext()));
        // Pending rows are read up front; an empty list ends the run without any network call.
        List<ErrorLogEntity> logs = databaseController.getLogsToSync();
        if (logs.isEmpty())
            return Result.success();
        for (ErrorLogEntity errorLogEntity : logs) {
            errorLogEntity.getTimestamp();
        }
        // The database rows are converted to ELK log form and sent as one Completable on the io
        // scheduler. subscribe returns at once, so doWork reaches its return before the upload
        // finishes, and the upload's outcome never changes the worker result.
        aktivoCoreElkManager.getElkManager().logBulkData(aktivoCoreElkManager.getElkLogFromDatabase(logs))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // Logs are deleted only after a successful upload, so a failed upload
                        // leaves them for the next run.
                        databaseController.deleteAllLogs();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; no retry is requested from WorkManager.
                        e.printStackTrace();
                    }
                });

        return Result.success();
    }
}
