/*
 * Scheduling helpers for the background WorkManager jobs: background sync, monitoring,
 * fitness-data sync, event sync and log sync. Each periodic job is enqueued as unique work named
 * after its worker class and tagged with a TAG_ constant. Each unregister call cancels by that
 * tag, so it also cancels the one-time requests from syncEvents and syncLogs that share it.
 * canExtraSensoryServiceRun reads stored personalization JSON and uses isWithinSleepZone to decide
 * whether to start the sensor service. It then registers the monitor worker with the configured
 * intervals.
 */
package com.dravatro.aktivocore.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dravatro.aktivocore.data.models.personalize.Personalizations;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.utils.AlarmUtils;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.dravatro.aktivocore.utils.GsonFactory;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;


import org.joda.time.LocalTime;

public class WorkUtils {

    public static final String TAG_SYNC_EVENTS_WORKER = "sync_events_worker";

    public static final String TAG_SYNC_LOG_WORKER = "sync_log_worker";

    /**
     * Intent extra key for the broadcasts that SyncFitnessDataWorker sends; the two values below
     * mark sync start (0) and success (1).
     */
    public static final String ARG_BG_SYNC_STATE = "bg_sync_state";
    public static final int BG_SYNC_STATE_START = 0;
    public static final int BG_SYNC_STATE_SUCCESS = 1;

    public static final String TAG_BG_SYNC_WORKER = "bg_sync_worker";
    /**
     * Given in minutes (180 = 3 hours); registerBgSyncWorker itself takes its interval as a
     * seconds argument.
     */
    public static final int REPEAT_INTERVAL_BG_SYNC_WORKER_MINUTES = 180;

    public static final String TAG_MONITOR_WORKER = "monitor_worker";

    public static final String TAG_SYNC_FITNESS_DATA_WORKER = "sync_fitness_data_worker";

    /**
     * Used as the repeat interval for both the log worker and the events worker.
     */
    public static final int REPEAT_INTERVAL_SYNC_LOG_WORKER_HOURS = 6;
    public static final int REPEAT_INTERVAL_FITNESS_DATA_SYNC_WORKER_HOURS = 4;
    public static final int REPEAT_INTERVAL_MONITOR_WORKER_MINUTES = 30;

    /**
     * Compared against diffTime(bedtime, wake) in minutes: 1140 minutes is 19 hours, and 1140 + 2
     * × 150 = 1440, the minutes in a day.
     */
    public static final int MAX_SLEEP_ZONE_RANGE = 1140;
    /**
     * Margin added before bedtime and after wake time to build the sleep window.
     */
    public static final int SLEEP_ZONE_RANGE_MINUTES = 150;

    /**
     * Interval is in seconds with a fixed 5-minute flex, so each run falls in the last 5 minutes
     * of its period; WorkManager raises intervals below its 15-minute minimum. REPLACE cancels any
     * existing schedule of this unique name, so a new interval takes effect right away.
     */
    public static void registerBgSyncWorker(Context context, int intervalSeconds) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(BgSyncWorker.class,
                intervalSeconds, TimeUnit.SECONDS,
                5, TimeUnit.MINUTES
        ).addTag(TAG_BG_SYNC_WORKER)
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniquePeriodicWork(BgSyncWorker.class.getSimpleName(), ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
    }

    public static void stopBgSyncWorker(Context context) {
        WorkManager manager = WorkManager.getInstance(context);
        manager.cancelAllWorkByTag(TAG_BG_SYNC_WORKER);
    }

    /**
     * Both arguments are seconds unboxed from Integer, so a null argument throws
     * NullPointerException. KEEP leaves an existing schedule untouched, so new values apply only
     * when no monitor work is enqueued.
     */
    public static void registerMonitorWorker(Context context, Integer repeatInterval, Integer flexInterval) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(MonitorWorker.class,
                repeatInterval, TimeUnit.SECONDS,
                flexInterval, TimeUnit.SECONDS
        ).addTag(TAG_MONITOR_WORKER)
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniquePeriodicWork(MonitorWorker.class.getSimpleName(), ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
    }

    public static void unRegisterMonitorWorker(Context context) {
        WorkManager manager = WorkManager.getInstance(context);
        manager.cancelAllWorkByTag(TAG_MONITOR_WORKER);
    }

    /**
     * A 4-hour interval with a 2-hour flex lets a run start from hour 2 to hour 4 of each period,
     * and only on a connected network. KEEP preserves an existing schedule.
     */
    public static void registerFitnessDataSyncWorker(Context context) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(SyncFitnessDataWorker.class,
                REPEAT_INTERVAL_FITNESS_DATA_SYNC_WORKER_HOURS, TimeUnit.HOURS,
                2, TimeUnit.HOURS
        ).addTag(TAG_SYNC_FITNESS_DATA_WORKER)
                .setConstraints(
                        new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build())
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniquePeriodicWork(SyncFitnessDataWorker.class.getSimpleName(), ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
    }

    public static void unRegisterFitnessDataSyncWorker(Context context) {
        WorkManager manager = WorkManager.getInstance(context);
        manager.cancelAllWorkByTag(TAG_SYNC_FITNESS_DATA_WORKER);
    }

    /**
     * Takes its 6-hour interval from REPEAT_INTERVAL_SYNC_LOG_WORKER_HOURS with a 3-hour flex, so
     * runs fall from hour 3 to hour 6 of each period.
     */
    public static void registerSyncEventsWorker(Context context) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(SyncEventsWorker.class,
                REPEAT_INTERVAL_SYNC_LOG_WORKER_HOURS, TimeUnit.HOURS,
                3, TimeUnit.HOURS
        ).addTag(TAG_SYNC_EVENTS_WORKER)
                .setConstraints(
                        new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build())
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniquePeriodicWork(SyncEventsWorker.class.getSimpleName(), ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
    }

    /**
     * This also cancels pending one-time syncEvents requests, since they carry the same tag.
     */
    public static void unRegisterSyncEventsWorker(Context context) {
        WorkManager manager = WorkManager.getInstance(context);
        manager.cancelAllWorkByTag(TAG_SYNC_EVENTS_WORKER);
    }

    /**
     * A 6-hour interval with a 4-hour flex: runs may fall anywhere from hour 2 to hour 6 of each
     * period, and only on a connected network.
     */
    public static void registerSyncLogWorker(Context context) {
        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(SyncLogWorker.class,
                REPEAT_INTERVAL_SYNC_LOG_WORKER_HOURS, TimeUnit.HOURS,
                4, TimeUnit.HOURS
        ).addTag(TAG_SYNC_LOG_WORKER)
                .setConstraints(
                        new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build())
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniquePeriodicWork(SyncLogWorker.class.getSimpleName(), ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest);
    }

    public static void unregisterSyncLogWorker(Context context) {
        WorkManager manager = WorkManager.getInstance(context);
        manager.cancelAllWorkByTag(TAG_SYNC_LOG_WORKER);
    }

    /**
     * A one-time request that is not unique: each call enqueues another run once a network is
     * available, alongside any periodic events work.
     */
    public static void syncEvents(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // Create work request
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(SyncEventsWorker.class)
                .setConstraints(constraints)
                .addTag(TAG_SYNC_EVENTS_WORKER)
                .build();
        WorkManager.getInstance(context).enqueue(workRequest);
    }

    /**
     * Same pattern as syncEvents, for SyncLogWorker; repeated calls queue separate runs.
     */
    public static void syncLogs(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        // Create work request
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(SyncLogWorker.class)
                .setConstraints(constraints)
                .addTag(TAG_SYNC_LOG_WORKER)
                .build();
        WorkManager.getInstance(context).enqueue(workRequest);
    }

    /**
     * Threeten overload. The sensor service starts only when the current time is in the sleep
     * window and the extra-sensory flag is set. The monitor worker is registered with the
     * configured default and flexi values, used as repeat and flex seconds.
     */
    public static void canExtraSensoryServiceRun(@NonNull Context context, @NonNull org.threeten.bp.LocalTime sleepScheduledBedtime, @NonNull org.threeten.bp.LocalTime sleepScheduledWakeTime) {
        LocalRepository localRepository = new LocalRepositoryImpl(context);
        Gson gson = GsonFactory.getGson();
        Personalizations personalizations = gson.fromJson(localRepository.getPersonalizations(), Personalizations.class);
        // Gson returns null for null or empty input, so missing stored data falls back to a
        // default Personalizations.
        if (personalizations == null)
            personalizations = new Personalizations();
        boolean isExtraSensoryWorkerEnabled = personalizations.getAndroidFilter().getWorkerConfigs().isExtraSensoryWorkerEnabled();
        if (isWithinSleepZone(sleepScheduledBedtime, sleepScheduledWakeTime) && isExtraSensoryWorkerEnabled) {
            AlarmUtils.registerSensorService(context);
        }
        // Because registerMonitorWorker uses KEEP, these configured values take effect only when
        // no monitor work is already enqueued.
        WorkUtils.registerMonitorWorker(context,
                personalizations.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().getWorkerInitialDelays().getDefault(),
                personalizations.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().getWorkerInitialDelays().getFlexiInterval()
        );
    }

    /**
     * Same flow for Joda LocalTime; the call below resolves to the Joda isWithinSleepZone
     * overload.
     */
    public static void canExtraSensoryServiceRun(@NonNull Context context, @NonNull LocalTime sleepScheduledBedtime, @NonNull LocalTime sleepScheduledWakeTime) {
        LocalRepository localRepository = new LocalRepositoryImpl(context);
        Gson gson = GsonFactory.getGson();
        Personalizations personalizations = gson.fromJson(localRepository.getPersonalizations(), Personalizations.class);
        if (personalizations == null)
            personalizations = new Personalizations();
        boolean isExtraSensoryWorkerEnabled = personalizations.getAndroidFilter().getWorkerConfigs().isExtraSensoryWorkerEnabled();
        if (isWithinSleepZone(sleepScheduledBedtime, sleepScheduledWakeTime) && isExtraSensoryWorkerEnabled) {
            AlarmUtils.registerSensorService(context);
        }
        WorkUtils.registerMonitorWorker(context,
                personalizations.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().getWorkerInitialDelays().getDefault(),
                personalizations.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().getWorkerInitialDelays().getFlexiInterval()
        );
    }

    /**
     * The window runs from 150 minutes before bedtime to 150 minutes after wake time. Bedtime
     * 23:00 and wake 07:00 give 20:30 to 09:30, and LocalTime arithmetic wraps at midnight, so a
     * 01:00 bedtime starts the window at 22:30. A diffTime of at least 1140 minutes returns true
     * without checking the clock.
     */
    public static boolean isWithinSleepZone(org.threeten.bp.LocalTime sleepScheduledBedtime, org.threeten.bp.LocalTime sleepScheduledWakeTime) {
        long diffMinutes = DateTimeUtilities.diffTime(sleepScheduledBedtime, sleepScheduledWakeTime);
        if (diffMinutes >= MAX_SLEEP_ZONE_RANGE) {
            return true;
        }
        org.threeten.bp.LocalTime upperSleepZone = sleepScheduledBedtime.plusMinutes(-SLEEP_ZONE_RANGE_MINUTES);
        org.threeten.bp.LocalTime lowerSleepZone = sleepScheduledWakeTime.plusMinutes(SLEEP_ZONE_RANGE_MINUTES);
        Calendar calendar = Calendar.getInstance();
        // The current time comes from Calendar in the default time zone, truncated to the minute.
        org.threeten.bp.LocalTime currentTime = org.threeten.bp.LocalTime.of(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        return DateTimeUtilities.isTimeBetweenTwoTime(upperSleepZone, lowerSleepZone, currentTime);
    }

    /**
     * Joda counterpart; LocalTime.now() keeps seconds and milliseconds, unlike the
     * minute-truncated time in the threeten version.
     */
    public static boolean isWithinSleepZone(LocalTime sleepScheduledBedtime, LocalTime sleepScheduledWakeTime) {
        long diffMinutes = DateTimeUtilities.diffTime(sleepScheduledBedtime, sleepScheduledWakeTime);
        if (diffMinutes >= MAX_SLEEP_ZONE_RANGE) {
            return true;
        }
        LocalTime upperSleepZone = sleepScheduledBedtime.minusMinutes(SLEEP_ZONE_RANGE_MINUTES);
        LocalTime lowerSleepZone = sleepScheduledWakeTime.plusMinutes(SLEEP_ZONE_RANGE_MINUTES);
        LocalTime currentTime = LocalTime.now();
        return DateTimeUtilities.isTimeBetweenTwoTime(upperSleepZone, lowerSleepZone, currentTime);
    }

}
