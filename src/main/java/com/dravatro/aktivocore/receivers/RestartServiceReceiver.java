/*
 * Starts ExtraSensoryService in the foreground, but only when a user id is stored and the service
 * is not already running; otherwise it returns without doing anything.
 */
package com.dravatro.aktivocore.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.services.ExtraSensoryService;
import com.dravatro.aktivocore.utils.AlarmUtils;

public class RestartServiceReceiver extends BroadcastReceiver {

    private final static String TAG = "RestartServiceReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String userId = new LocalRepositoryImpl(context).getUserId();
        // A null or empty stored user id stops here with a warning, so the service is never
        // started without one.
        if (TextUtils.isEmpty(userId)) {
            Log.w(TAG, "foreground service cannot service as userId is empty");
            return;
        }

        // Returning here avoids a second startForegroundService call while an instance is already
        // live.
        if(AlarmUtils.isServiceRunning(context, ExtraSensoryService.class)) {
            return;
        }
        Intent serviceIntent = new Intent(context, ExtraSensoryService.class);
        serviceIntent.putExtra("isForeground", true);
        // On API 26 and above, a service started this way must call startForeground shortly after
        // it starts, or the system stops it.
        context.startForegroundService(serviceIntent);
    }
}
