/*
 * Runs as a WorkManager job that, once a user id is stored, reads analytics broadcast settings
 * saved as JSON in the local repository. It parses them into a field and sends an explicit
 * broadcast marking the start of a background sync. Parse and send failures are swallowed, so
 * those paths still return success.
 */
package com.dravatro.aktivocore.workers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravatro.aktivocore.data.models.analytics.FirebaseAnalyticsParams;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.utils.GsonFactory;
import com.google.gson.Gson;

public class SyncFitnessDataWorker extends Worker {

    public static final String TAG = "SyncFitnessDataWorker";
    /**
     * Shared Gson instance from GsonFactory, used to turn the stored JSON back into
     * FirebaseAnalyticsParams.
     */
    private final Gson gson;
    private FirebaseAnalyticsParams firebaseAnalyticsParams;

    public SyncFitnessDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.gson = GsonFactory.getGson();
    }

    @NonNull
    @Override
    public Result doWork() {
        // Work already stopped exits at once and is reported as success.
        if (isStopped())
            return Result.success();
        final LocalRepository localRepository1 = new LocalRepositoryImpl(getApplicationContext());
        // TextUtils.isEmpty treats a null or empty user id alike; either way the run ends as
        // success with nothing sent.
        if (TextUtils.isEmpty(localRepository1.getUserId()))
            return Result.success();
        Context context = getApplicationContext();
        // Errors from reading, parsing or broadcasting are caught below and ignored, so they never
        // turn into a failed result.
        try {

            LocalRepository localRepository;
            localRepository = new LocalRepositoryImpl(context);
            String firebaseParamsAsJsonString = localRepository.getFirebaseParamsInJson();
            // The params are optional: an empty or null JSON string skips the broadcast.
            if (!TextUtils.isEmpty(firebaseParamsAsJsonString)) {
                firebaseAnalyticsParams = gson.fromJson(firebaseParamsAsJsonString, FirebaseAnalyticsParams.class);
                sendDebugBroadcastMessageSyncStart(firebaseAnalyticsParams);
            }
        } catch (Exception ignored) {
        }

        return Result.success();
    }

    /**
     * Builds an explicit broadcast: the action, package, receiver class and required permission
     * all come from the stored params. The ARG_BG_SYNC_STATE extra carries BG_SYNC_STATE_START so
     * the receiver can tell start from success.
     */
    private void sendDebugBroadcastMessageSyncStart(FirebaseAnalyticsParams params) {
        Intent intent = new Intent();
        intent.setAction(params.getActionName());
        // Lets the broadcast reach a target package that is in the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra(WorkUtils.ARG_BG_SYNC_STATE, WorkUtils.BG_SYNC_STATE_START);
        intent.setPackage(params.getPackageName());
        intent.setClassName(params.getPackageName(), params.getReceiverName());
        getApplicationContext().sendBroadcast(intent, params.getCustomPermission());
    }

    /**
     * Same intent as the start message, but its extra holds BG_SYNC_STATE_SUCCESS under the same
     * ARG_BG_SYNC_STATE key.
     */
    private void sendDebugBroadcastMessageSyncSuccess(FirebaseAnalyticsParams params) {
        Intent intent = new Intent();
        intent.setAction(params.getActionName());
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra(WorkUtils.ARG_BG_SYNC_STATE, WorkUtils.BG_SYNC_STATE_SUCCESS);
        intent.setPackage(params.getPackageName());
        intent.setClassName(params.getPackageName(), params.getReceiverName());
        getApplicationContext().sendBroadcast(intent, params.getCustomPermission());
    }
}
