/*
 * Starts and stops the sensing pipeline. registerSensorService requires granted permissions, then
 * broadcasts to RestartServiceReceiver, which starts ExtraSensoryService in the foreground if it
 * is not already running, and schedules the monitor and fitness-sync workers.
 * unregisterSensorService stops the service and unregisters the sync worker. isServiceRunning is
 * shared with the receiver so that a second instance is not started.
 */
package com.dravatro.aktivocore.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dravatro.aktivocore.data.models.personalize.Personalizations;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.receivers.RestartServiceReceiver;
import com.dravatro.aktivocore.services.ExtraSensoryService;
import com.dravatro.aktivocore.workers.WorkUtils;
import com.dravatro.aktivocore.wrappers.PermissionsCheckWrapper;

import java.util.List;

public class AlarmUtils {

    public final static String TAG = "AlarmUtils";
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {

        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

        if(activityManager == null)
            return false;

        // Since API 26, getRunningServices lists only the caller's own services, which covers this
        // app's ExtraSensoryService.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
        for(ActivityManager.RunningServiceInfo runningService : runningServiceInfos) {
            // Matches on the fully qualified class name, and the first match returns true.
            if(serviceClass.getName().equals(runningService.service.getClassName()))
                return true;
        }
        return false;
    }

    private static void registerMonitorWorker(Context context) {
        LocalRepository localRepository = new LocalRepositoryImpl(context);
        Personalizations personalizationsData = new Personalizations();
        // An empty stored string keeps a default Personalizations; otherwise the stored JSON is
        // parsed. In either case, the getter chain below needs every nested config object to be
        // non-null.
        if(!localRepository.getPersonalizations().isEmpty()) {
            personalizationsData = GsonFactory.getGson().fromJson(localRepository.getPersonalizations(), Personalizations.class);
        }
        // Passes the default and flexi-interval initial delays taken from the mutation worker
        // config.
        WorkUtils.registerMonitorWorker(context,
                personalizationsData.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().getWorkerInitialDelays().getDefault(),
                personalizationsData.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().getWorkerInitialDelays().getFlexiInterval());
    }

    public static void registerSensorService(Context context) {
        PermissionsCheckWrapper permissionsWrapper = new PermissionsCheckWrapper(context);
        // Nothing is started or scheduled unless the wrapper reports that every permission it
        // checks is granted.
        if(!permissionsWrapper.hasPermissionsGranted()) {
            Log.w(TAG, "all device permissions are not granted before starting extra sensory service");
            return;
        }

        // The service start goes first, then the monitor worker, then the fitness sync worker.
        restartSensorServiceImmediately(context);
        registerMonitorWorker(context);

        WorkUtils.registerFitnessDataSyncWorker(context);
    }

    public static void restartSensorServiceImmediately(Context context) {
            Intent intent = new Intent(context, RestartServiceReceiver.class);
            // Sends the start through RestartServiceReceiver so its user-id and already-running
            // checks apply here too.
            context.sendBroadcast(intent);
    }

    public static void unregisterSensorService(Context context) {

        Intent intent = new Intent(context, ExtraSensoryService.class);
        // Stops the service directly, not through the receiver.
        context.stopService(intent);

        WorkUtils.unRegisterFitnessDataSyncWorker(context);
    }

}
