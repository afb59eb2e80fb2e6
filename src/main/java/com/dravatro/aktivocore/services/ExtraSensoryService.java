/*
 * Samples motion and ambient state in one-minute cycles and stores the results in the Room
 * database. A single-thread scheduler wakes just after each minute boundary. It first hands a copy
 * of the accelerometer and gyroscope samples gathered in the previous cycle to the data
 * controller. The resulting points are written through the DAO. It then restarts motion sampling
 * for about 30 seconds and takes one light and one proximity reading into a fresh DiscreteData
 * snapshot. The lists, the per-minute discrete map and initialTimestamp are shared by the sensor
 * callback thread and the scheduler thread. onStartCommand must install onSensorCallback before
 * any light or proximity event arrives.
 */
package com.dravatro.aktivocore.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.dravatro.aktivocore.controllers.ExtraSensoryDataController;
import com.dravatro.aktivocore.data.models.motionsensors.BatteryState;
import com.dravatro.aktivocore.data.models.motionsensors.ConnectState;
import com.dravatro.aktivocore.data.models.motionsensors.DiscreteData;
import com.dravatro.aktivocore.data.models.motionsensors.ExtraSensorData;
import com.dravatro.aktivocore.data.models.motionsensors.RawSensorData;
import com.dravatro.aktivocore.data.models.motionsensors.RingerModeState;
import com.dravatro.aktivocore.data.models.motionsensors.ScreenBrightness;
import com.dravatro.aktivocore.data.models.motionsensors.ScreenState;
import com.dravatro.aktivocore.data.models.userprofile.UserProfile;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.db.AktivoCoreDatabase;
import com.dravatro.aktivocore.db.entity.ExtraSensoryDataEntity;
import com.dravatro.aktivocore.managers.UserProfileManager;
import com.dravatro.aktivocore.receivers.BatteryStatusReceiver;
import com.dravatro.aktivocore.utils.AlarmUtils;
import com.dravatro.aktivocore.utils.DateTimeUtilities;
import com.dravatro.aktivocore.utils.DiscreteDataUtils;
import com.dravatro.aktivocore.utils.MotionSensorUtils.VectorUnit;
import com.dravatro.aktivocore.workers.WorkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.LocalTime;

/**
 * Runs as a started service, optionally promoted to foreground, and also receives the sensor
 * events it registers for itself.
 */
public class ExtraSensoryService extends JobIntentService implements SensorEventListener {

    public static final String IS_FOREGROUND = "isForeground";
    public static final String SEED_KEY = "SEED_KEY";
    public static final int SENSOR_SERVICE_REQUEST_CODE = 0;
    public static final int FOREGROUND_NOTIFICATION_ID = 1;
    /**
     * Sampling period in microseconds: 20000 µs gives about 50 samples per second, which is why
     * sample counts are later divided by 50 to get seconds of data.
     */
    public static final int VECTOR_SENSOR_DELAY_CUSTOM = 20000;
    /**
     * Period in seconds between scheduler runs, measured from the end of one run to the start of
     * the next.
     */
    public static final int FREQUENCY_SCHEDULER = 60;
    /**
     * Passed as severityType to onSensorCallback so it can tell a light reading from a proximity
     * reading.
     */
    private static final int TYPE_SENSOR_AMBIENT = 1;
    private static final int TYPE_SENSOR_PROXIMITY = 2;
    public static final String ACTION_STOP = "stop";
    private static final String TAG = ExtraSensoryService.class.getSimpleName();
    private long mSeed;
    private Random mGenerator;
    /**
     * Start of the current sampling window; reset on every scheduler run and used both for the
     * 30-second cutoff and as the minute key for discrete data.
     */
    private long initialTimestamp = 0;
    /**
     * Motion samples arriving more than this many seconds after initialTimestamp stop all sensor
     * listeners until the next scheduler run.
     */
    private static final int MAXIMUM_RUNTIME_SEC = 30;
    private ScheduledExecutorService scheduler;
    /**
     * Static flag set true at the end of onStartCommand and false in onTaskRemoved and onDestroy.
     */
    public static boolean IS_EXTRA_SENSORY_SERVICE_RUNNING = false;
    private Sensor mLight;
    private Sensor mProximity;
    private Sensor mAccelerometer;
    private Sensor mGyroscope;
    private boolean isForeground = false;
    private SensorManager mSensorManager;
    /**
     * Accelerometer samples for the current cycle; run() copies it before processing, and
     * processRawData clears it only when points were produced.
     */
    private List<VectorUnit> acceleratorList = new ArrayList<>();
    private List<VectorUnit> gyroList = new ArrayList<>();
    /**
     * Discrete snapshots keyed by start-of-minute epoch millis of initialTimestamp, filled by
     * onSensorCallback and read by the data controller.
     */
    private Map<Long, DiscreteData> discreteDataMap = new HashMap<>();
    /**
     * Snapshot being filled in the current cycle; replaced by setDiscreteData before light and
     * proximity are registered, so late readings land in the new object.
     */
    private DiscreteData discreteData;
    private Gson gson = new GsonBuilder().create();
    private BatteryStatusReceiver batteryBroadcastReceiver;
    private Intent batteryStatusIntent;
    private OnSensorCallback onSensorCallback;
    /**
     * Both flags are set only when both light and proximity sensors exist; the snapshot is stored
     * once both are true, and then both are cleared for the next cycle.
     */
    private boolean ambientValueReceived = false;
    private boolean proximityValueReceived = false;
    private ExtraSensoryDataController dataController = new ExtraSensoryDataController(getBaseContext());


    /**
     * Removes this listener from one sensor only, so one-shot light or proximity reads end without
     * stopping motion sampling.
     */
    private void unregisterSensorListener(Sensor sensor) {
        sensor.getName();
        if (mSensorManager != null)
            mSensorManager.unregisterListener(this, sensor);
    }

    /*
    * Try to register Sensors
    * */
    private void registerSensorListener() {
        // Sensors are looked up once; getDefaultSensor returns null on devices without that
        // sensor, hence the later null checks.
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            mProximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mGyroscope = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        }
        if (mSensorManager != null) {
            // Removing every registration first keeps repeated calls from stacking listeners;
            // light and proximity are registered afterwards by the caller.
            mSensorManager.unregisterListener(this);
            if (mAccelerometer != null)
                mSensorManager.registerListener(this, mAccelerometer, VECTOR_SENSOR_DELAY_CUSTOM);
            if (mGyroscope != null)
                mSensorManager.registerListener(this, mGyroscope, VECTOR_SENSOR_DELAY_CUSTOM);
        }
    }

    private void unregisterSensorListener() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    /*
     * Adding Sensor data to the list
     * */
    private void addToMotionDataList(boolean isAccelerometer, SensorEvent event) {
        // Samples are dropped once the 30-second window is over, and that first late sample turns
        // off every listener, light and proximity included.
        if (!hasExceededAllowedRuntime()) {
            RawSensorData rawSensorData = new RawSensorData();
            rawSensorData.setTimestamp(System.currentTimeMillis());
            if (isAccelerometer) {
                // Each axis is divided by a gravity-sized constant, so a device at rest reads
                // roughly 1 on the vertical axis instead of about 9.8.
                rawSensorData.setX((float) (event.values[0] / 9.806613580198487));
                rawSensorData.setY((float) (event.values[1] / 9.806613580198487));
                rawSensorData.setZ((float) (event.values[2] / 9.806613580198487));
                acceleratorList.add(rawSensorData);
            } else {
                rawSensorData.setX(event.values[0]);
                rawSensorData.setY(event.values[1]);
                rawSensorData.setZ(event.values[2]);
                gyroList.add(rawSensorData);
            }
        } else {
            unregisterSensorListener();
        }
    }

    /**
     * One-shot read: onSensorChanged unregisters the light sensor on its first event.
     */
    private void getAmbientLightSensor() {
        registerSensor(mLight, SensorManager.SENSOR_DELAY_FASTEST);
    }

    private void getProximitySensorValue() {
        registerSensor(mProximity, SensorManager.SENSOR_DELAY_FASTEST);
    }

    /**
     * Assumes mSensorManager was already set by registerSensorListener, which run() calls first.
     */
    private void registerSensor(Sensor sensor, int samplingPeriodUs) {
        mSensorManager.registerListener(this, sensor, samplingPeriodUs);
    }

    /*
     * Set Discrete Values from sensors and internal components
     * */
    private void setDiscreteData() {
        // A new object is built every cycle so entries already placed in discreteDataMap keep
        // their own values.
        discreteData = new DiscreteData();
        discreteData.setAppState(discreteData.getCurrentAppState());
        // Battery fields stay unset when no battery intent was captured.
        BatteryState batteryState = checkBatteryStatus();
        if (batteryState != null) {
            discreteData.setBatteryLevel(batteryState.getBatteryLevel());
            discreteData.setBatteryState(batteryState.getState());
            discreteData.setBatteryPlugged(batteryState.getBatteryPowerSource());
        }
        ConnectState connectState = new ConnectState(ExtraSensoryService.this);
        discreteData.setConnectivityState(connectState.getConnectState());
        RingerModeState ringerModeState = new RingerModeState();
        discreteData.setRingerMode(ringerModeState.getRingerMode(ExtraSensoryService.this));
        ScreenState screenState = new ScreenState(ExtraSensoryService.this);
        discreteData.setScreenState(screenState.getScreenState());
        ScreenBrightness screenBrightness = new ScreenBrightness(ExtraSensoryService.this);
        discreteData.setBrightness(screenBrightness.getBrightness());
    }

    /*
    * Check Battery Status
    * */
    private BatteryState checkBatteryStatus() {
        // batteryStatusIntent is the sticky broadcast returned by registerReceiver, and it is
        // assigned only in onStartCommand. The values are those of that moment, and each extra
        // falls back to -1 when absent.
        if (batteryStatusIntent != null) {
            int status = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int plugged = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            int currentPercentage = batteryStatusIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            String powerSourceString = DiscreteDataUtils.getBatteryStatusString(status);
            String batteryPowerSource = DiscreteDataUtils.getPowerSourceString(plugged);

            // The EXTRA_STATUS string and the EXTRA_PLUGGED string are passed to BatteryState in
            // that order.
            return new BatteryState(powerSourceString, currentPercentage, batteryPowerSource);
        }
        return null;
    }


    /**
     * Returns an empty id when the manager is null; otherwise both the id and the visible name
     * come from the same repository value.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(LocalRepository localRepository, NotificationManager notificationManager) {
        String channelId = "";
        if (notificationManager != null) {
            channelId = localRepository.getNotificationChannelName();
            String channelName = localRepository.getNotificationChannelName();
            NotificationChannel chan = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_NONE);
            // The channel is built with IMPORTANCE_NONE but raised to low before registration, so
            // it is created as a low-importance channel.
            chan.setImportance(NotificationManager.IMPORTANCE_LOW);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(chan);
        }
        return channelId;
    }


    /*
     * Start Foreground Services with Ongoing Notification
     * Name of the Notification can be Changed
     * Also a smallIcon can be Changed for the same
     * */
    private void startForegroundService() {
        // Builds an ongoing notification whose title, text and icons all come from the local
        // repository, then promotes the service under FOREGROUND_NOTIFICATION_ID.
        LocalRepository localRepository = new LocalRepositoryImpl(this);
        Intent notificationIntent = new Intent();
        // The content intent wraps an empty Intent, created immutable.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = createNotificationChannel(localRepository, notificationManager);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        Notification notification = notificationBuilder.setSmallIcon(localRepository.getNotificationForSmallIcon())
                .setLargeIcon(getLargeIcon(localRepository))
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .setContentTitle(localRepository.getNotificationTitle())
                .setContentText(localRepository.getNotificationDescription())
                .build();
        startForeground(FOREGROUND_NOTIFICATION_ID, notification);
    }

    /**
     * Decodes the same drawable resource used for the small icon as the large bitmap.
     */
    private Bitmap getLargeIcon(LocalRepository localRepository) {
        return BitmapFactory.decodeResource(getResources(), localRepository.getNotificationForSmallIcon());
    }

    /*
    * Start the Repetitive Task Every 60 Seconds
    * */
    private void startRecurrentListener() {
        // Any earlier scheduler is shut down so a repeated onStartCommand leaves only one
        // recurring task.
        if (scheduler != null)
            scheduler.shutdown();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        long endOfMinuteMillis = DateTimeUtilities.getEndOfMinute(null).getTime();
        double timeDelayToScheduleExecutor = endOfMinuteMillis - System.currentTimeMillis();
        // The first run is aligned just past the next minute boundary. For example, if 42,700 ms
        // remain, ceil gives 43 and the initial delay becomes 1 + 43 = 44 seconds.
        double delayToSchedule = Math.ceil(timeDelayToScheduleExecutor / 1000.0) + 1.0;
        long scheduler_delay = 1;
        if (delayToSchedule > 0) {
            scheduler_delay += (long) Math.ceil((endOfMinuteMillis - System.currentTimeMillis()) / 1000.0);
        }
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // mSensorManager is null on the very first run, so the first cycle only starts
                // collecting and processes nothing.
                if (mSensorManager != null) {
                    try {
                        // Copies are processed so the live lists can keep receiving events during
                        // processing.
                        ArrayList<VectorUnit> vectorAccData = new ArrayList<>(acceleratorList);
                        ArrayList<VectorUnit> vectorGyroData = new ArrayList<>(gyroList);
                        // The catch keeps a processing failure from cancelling later executions,
                        // since a scheduled task that throws is not run again.
                        checkWeightageAndProcess(vectorAccData, vectorGyroData);
                    } catch (Exception e) {
                        // processing errors are ignored
                    }
                }
                // Resetting the timestamp before re-registering opens a new 30-second window;
                // processing above still sees the previous cycle's timestamp.
                initialTimestamp = System.currentTimeMillis();
                registerSensorListener();
                setDiscreteData();
                // Reads whichever of light and proximity exist; the callback stores the snapshot
                // after one reading if only one sensor is present, or after both otherwise.
                if (mProximity != null && mLight != null) {
                    getAmbientLightSensor();
                    getProximitySensorValue();
                } else if (mLight != null) {
                    getAmbientLightSensor();
                } else {
                    getProximitySensorValue();
                }
                checkForWakeupTime();

            }
        }, scheduler_delay, FREQUENCY_SCHEDULER, TimeUnit.SECONDS);
    }

    /**
     * Runs at the end of every cycle. With no user id, the alarm and monitor worker are
     * unregistered, and the checks below still run.
     */
    private void checkForWakeupTime() {
        LocalRepository localRepository = new LocalRepositoryImpl(this);
        if (TextUtils.isEmpty(localRepository.getUserId())) {
            AlarmUtils.unregisterSensorService(this);
            WorkUtils.unRegisterMonitorWorker(this);
        }
        LocalTime bedTime = localRepository.getBedTime();
        LocalTime wakeTime = localRepository.getWakeTime();
        // Stored bed and wake times are used directly; otherwise the profile is fetched on the io
        // scheduler and saved before the same check.
        if (bedTime != null && wakeTime != null) {
            stopForegroundService(bedTime, wakeTime);
        } else {
            UserProfileManager userProfileManager = new UserProfileManager(this);
            userProfileManager
                    .getUserProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new SingleObserver<UserProfile>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(@NonNull UserProfile userProfile) {
                            // If the profile has no bed or wake time, nothing is stored and
                            // nothing is stopped.
                            if (userProfile.getBedTime() == null || userProfile.getWakeTime() == null) {
                                return;
                            }
                            localRepository.putBedTime(Objects.requireNonNull(userProfile.getBedTime()));
                            localRepository.putWakeTime(Objects.requireNonNull(userProfile.getWakeTime()));
                            LocalTime bedTime = localRepository.getBedTime();
                            LocalTime wakeTime = localRepository.getWakeTime();
                            if (bedTime != null && wakeTime != null) {
                                stopForegroundService(bedTime, wakeTime);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    /**
     * Only unregisters the sensor-service alarm through AlarmUtils when the current time is
     * outside the bed-to-wake zone; it does not call stopForeground itself.
     */
    private void stopForegroundService(LocalTime bedTime, LocalTime wakeTime) {
        boolean withinSleepZone = WorkUtils.isWithinSleepZone(bedTime, wakeTime);
        if (!withinSleepZone) {
            AlarmUtils.unregisterSensorService(this);
        }
    }

    /**
     * The generator starts unseeded; onBind may reseed it from the binding intent.
     */
    public ExtraSensoryService() {
        mGenerator = new Random();
    }

    /**
     * method for clients
     */
    public int getRandomInt() {
        // Returns a value from 0 to 99 from the possibly seeded generator.
        return mGenerator.nextInt(100);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {

    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Marks the service as not running and sets the shared app state to INACTIVE; the
        // scheduler and listeners are left as they are.
        IS_EXTRA_SENSORY_SERVICE_RUNNING = false;
        DiscreteData.currentAppState = "INACTIVE";

    }

    /**
     * Receives exactly one light or proximity event per registration, with severityType set to
     * TYPE_SENSOR_AMBIENT or TYPE_SENSOR_PROXIMITY.
     */
    public interface OnSensorCallback {
        void onSensorValueReceived(int severityType, SensorEvent event);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Starting the window here lets motion samples be accepted right away, before the first
        // scheduler run.
        initialTimestamp = System.currentTimeMillis();
        // START_STICKY restarts can deliver a null intent, which is treated as not foreground.
        if (intent != null && intent.getBooleanExtra(IS_FOREGROUND, false)) {
            isForeground = true;
            startForegroundService();
        }
        onSensorCallback = (severityType, event) -> {
            // When either sensor is missing, the first reading from the other stores the snapshot
            // under the start of initialTimestamp's minute.
            if (mLight == null || mProximity == null) {
                if (mLight != null) {
                    discreteData.setLight(event.values[0]);
                    discreteDataMap.put(DateTimeUtilities.getStartOfMinuteInMillis(initialTimestamp), discreteData);
                } else {
                    discreteData.setProximity(event.values[0]);
                    discreteDataMap.put(DateTimeUtilities.getStartOfMinuteInMillis(initialTimestamp), discreteData);
                }
            } else {
                // With both sensors present, the snapshot goes into the map only after the second
                // of the two readings arrives, whatever their order.
                if (severityType == TYPE_SENSOR_AMBIENT) {
                    discreteData.setLight(event.values[0]);
                    ambientValueReceived = true;
                    if (proximityValueReceived) {
                        discreteDataMap.put(DateTimeUtilities.getStartOfMinuteInMillis(initialTimestamp), discreteData);
                        ambientValueReceived = false;
                        proximityValueReceived = false;
                    }
                } else {
                    discreteData.setProximity(event.values[0]);
                    proximityValueReceived = true;
                    if (ambientValueReceived) {
                        discreteDataMap.put(DateTimeUtilities.getStartOfMinuteInMillis(initialTimestamp), discreteData);
                        ambientValueReceived = false;
                        proximityValueReceived = false;
                    }
                }
            }
        };
        // The callback is assigned above first, because onSensorChanged calls it without a null
        // check.
        startRecurrentListener();
        // A receiver left over from an earlier start is removed before a new one is registered, so
        // receivers do not pile up.
        if (batteryBroadcastReceiver != null)
            unregisterReceiver(batteryBroadcastReceiver);
        batteryBroadcastReceiver = new BatteryStatusReceiver();
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryStatusIntent = registerReceiver(batteryBroadcastReceiver, batteryFilter);
        IS_EXTRA_SENSORY_SERVICE_RUNNING = true;
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Seeding from the intent makes getRandomInt return a repeatable sequence for clients that
        // pass the same seed.
        if (intent.hasExtra(SEED_KEY)) {
            mSeed = intent.getLongExtra(SEED_KEY, 0);
            mGenerator.setSeed(mSeed);
        }
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The scheduler is shut down first so no new cycle re-registers sensors while the
        // receiver, listeners and notification are removed.
        IS_EXTRA_SENSORY_SERVICE_RUNNING = false;

        if (scheduler != null)
            scheduler.shutdown();
        if (batteryBroadcastReceiver != null)
            unregisterReceiver(batteryBroadcastReceiver);
        unregisterSensorListener();
        stopForeground(true);
        stopSelf();
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Light and proximity are one-shot and are unregistered before their callback, while
        // gyroscope and accelerometer keep streaming into the lists.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_LIGHT:
                unregisterSensorListener(mLight);
                onSensorCallback.onSensorValueReceived(TYPE_SENSOR_AMBIENT, event);
                break;
            case Sensor.TYPE_GYROSCOPE:
                addToMotionDataList(false, event);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                addToMotionDataList(true, event);
                break;
            case Sensor.TYPE_PROXIMITY:
                unregisterSensorListener(mProximity);
                onSensorCallback.onSensorValueReceived(TYPE_SENSOR_PROXIMITY, event);
                break;
            default:
                event.sensor.getName().concat(": " + new Gson().toJson(event.values));
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Rounds to whole seconds: 30,400 ms gives 30 and is still allowed, while 30,500 ms gives 31
     * and exceeds the limit.
     */
    private int timeLapsesInSec() {
        return Math.round((System.currentTimeMillis() - initialTimestamp) / 1000f);
    }


    public boolean hasExceededAllowedRuntime() {
        int timeLapsesInSeconds = timeLapsesInSec();
        return timeLapsesInSeconds > MAXIMUM_RUNTIME_SEC;
    }


    /**
     * The list order is taken as time order, so its first and last elements bound the window. If
     * both fall in the same formatted time, the whole copy is stored with weightage equal to the
     * span in seconds. For example, a span from 12:00:00.5 to 12:00:29.8 gives 29.
     */
    private void checkWeightageAndProcess(
            List<VectorUnit> accelerometerData,
            List<VectorUnit> gyroData) {
        if (accelerometerData.isEmpty()) {
            Log.w(TAG, "accelerometer list is empty");
            return;
        }
        long startTimestamp = accelerometerData.get(0).getTimestamp();
        long lastTimestamp = accelerometerData.get(accelerometerData.size() - 1).getTimestamp();
        String startTimeStampString = DateTimeUtilities.toISOStringForExtraSensory(startTimestamp);
        String lastTimeStampString = DateTimeUtilities.toISOStringForExtraSensory(lastTimestamp);
        int weightage = getWeightAge(startTimestamp, lastTimestamp);
        if (startTimeStampString.equalsIgnoreCase(lastTimeStampString)) {
            processRawData(accelerometerData, gyroData, weightage, null);
            return;
        }
        Map<String, Integer> weightMap = new HashMap<>();
        // Counts accelerometer samples per formatted timestamp; only the first and last buckets
        // are used below.
        for (VectorUnit vectorUnit : accelerometerData) {
            String time = DateTimeUtilities.toISOStringForExtraSensory(vectorUnit.getTimestamp());
            if (weightMap.get(time) == null) {
                weightMap.put(time, 1);
            } else {
                weightMap.put(time, weightMap.get(time) + 1);
            }
        }
        int startMinuteCount = (weightMap.get(startTimeStampString) == null) ? 0 : weightMap.get(startTimeStampString);
        int endMinuteCount = (weightMap.get(lastTimeStampString) == null) ? 0 : weightMap.get(lastTimeStampString);
        // The bucket with more samples wins. If it is the earlier one, that minute may replace a
        // previously stored record.
        if (startMinuteCount >= endMinuteCount) {
            String isoTime = DateTimeUtilities.toISOString(DateTimeUtilities.getStartOfMinuteInMillis(startTimestamp));
            checkPreviousRecordWeightageAndProcess(
                    isoTime,
                    startMinuteCount,
                    accelerometerData,
                    gyroData
            );
            return;
        }
        // The later bucket's samples are taken by index. With 600 in the start bucket and 900 in
        // the end bucket, accelerometer samples 600 to 1499 are kept and weightage is
        // round(900/50) = 18. Gyroscope samples are sliced by the accelerometer counts and capped
        // at the gyroscope list size.
        List<VectorUnit> accgyroData = endMinuteCount == 0 ? gyroData : gyroData.size() < endMinuteCount ? gyroData : gyroData.subList(startMinuteCount, Math.min(gyroData.size(), startMinuteCount + endMinuteCount));
        List<VectorUnit> accelData = accelerometerData.size() < endMinuteCount ? accelerometerData : accelerometerData.subList(startMinuteCount, Math.min(accelerometerData.size(), startMinuteCount + endMinuteCount));
        int lastweightage = Math.round((endMinuteCount / 50f));
        String isoTime = DateTimeUtilities.toISOString(DateTimeUtilities.getStartOfMinuteInMillis(lastTimestamp));
        processRawData(
                accelData,
                accgyroData,
                lastweightage,
                isoTime
        );
    }


    /**
     * weightage arrives as a sample count and is turned into seconds at 50 Hz, so 1200 samples
     * give 24.
     */
    private void checkPreviousRecordWeightageAndProcess(String timeString,
                                                        @Nullable Integer weightage,
                                                        List<VectorUnit> accelerometerData,
                                                        List<VectorUnit> gyroData) {
        ExtraSensoryDataEntity extraSensoryData = AktivoCoreDatabase.Companion.getDatabase(this).extraSensoryDataDao().getExtraSensoryData(timeString);
        int newWeightage = Math.round((weightage / 50f));
        // An existing record for the minute is replaced only if its weightage is known and lower.
        // Otherwise nothing is written, and the live lists are not cleared here.
        if (extraSensoryData != null) {
            if (extraSensoryData.getWeightage() != null
                    && extraSensoryData.getWeightage() < newWeightage) {
                deleteExtraSensoryRecord(timeString);
                // Keeps the first weightage samples, which are the earlier bucket's samples when
                // the lists are in time order.
                List<VectorUnit> accgyroData = weightage == 0 ? gyroData : gyroData.size() < weightage ? gyroData : gyroData.subList(0, weightage);
                List<VectorUnit> accelData = accelerometerData.size() > weightage ? accelerometerData.subList(0, weightage) : accelerometerData;
                processRawData(
                        accelData,
                        accgyroData,
                        newWeightage,
                        timeString
                );

            }

        } else {
            List<VectorUnit> accgyroData = weightage == 0 ? gyroData : gyroData.size() < weightage ? gyroData : gyroData.subList(0, weightage);
            List<VectorUnit> accelData = accelerometerData.size() > weightage ? accelerometerData.subList(0, weightage) : accelerometerData;
            processRawData(
                    accelData,
                    accgyroData,
                    newWeightage,
                    timeString
            );
        }
    }

    /**
     * Deletes the stored record whose key is the given minute string.
     */
    private void deleteExtraSensoryRecord(String oldTimeString) {
        AktivoCoreDatabase.Companion.getDatabase(this).extraSensoryDataDao().deleteExtraSensoryData(oldTimeString);
    }

    /**
     * Whole seconds between two epoch-millisecond timestamps, truncated toward zero.
     */
    private int getWeightAge(long startTimestamp, long lastTimestamp) {
        return (int) ((lastTimestamp - startTimestamp) / 1000);
    }


    /*
     * Get Extra Sensory data Points & Insert Into RoomDb
     * */
    private void processRawData(List<VectorUnit> accelerometerData,
                                List<VectorUnit> gyroData,
                                @Nullable Integer weightage,
                                @Nullable String oldTimeString) {
        // Runs on the scheduler thread, so the synchronous DAO inserts below stay off the main
        // thread.
        List<ExtraSensorData> dataPoints = dataController.getDataPoints(accelerometerData,
                gyroData,
                discreteDataMap);
        Date date = new Date();
        for (ExtraSensorData data : dataPoints) {
            // Points without discrete data take the snapshot stored for the minute of
            // initialTimestamp, which still refers to the cycle being processed because run()
            // resets it afterwards.
            if (data.getDiscreteData() == null) {
                date.setTime(initialTimestamp);
                long longMinute = DateTimeUtilities.getStartOfMinute(date).getTime();
                DiscreteData discreteData = discreteDataMap.get(longMinute);
                data.setDiscreteData(discreteData);
            }
            String timestamp = data.getTimestamp();
            // A non-empty minute key from the weightage checks overrides each point's own
            // timestamp, so every point of this batch is stored under that minute.
            String key = !TextUtils.isEmpty(oldTimeString) ? oldTimeString : timestamp;
            ExtraSensoryDataEntity dataEntity = new ExtraSensoryDataEntity(
                    key,
                    gson.toJson(data.getAccelerometerData()),
                    gson.toJson(data.getGyroscopeData()),
                    gson.toJson(data.getDiscreteData()),
                    weightage
            );
            AktivoCoreDatabase.Companion.getDatabase(this).extraSensoryDataDao().insert(dataEntity);
        }
        // Buffers are cleared only when at least one point was produced; otherwise samples keep
        // accumulating into the next cycle.
        if (dataPoints.size() > 0) {
            acceleratorList.clear();
            gyroList.clear();
            discreteDataMap.clear();
        }
    }


    /*
    * Binder giving clients access to this service
    * */
    private final IBinder mBinder = new ExtraSensoryBinder();

    /**
     * Handed out by onBind so bound clients can call the service instance directly, for example
     * getRandomInt.
     */
    public class ExtraSensoryBinder extends Binder {
        public ExtraSensoryService getService() {
            return ExtraSensoryService.this;
        }
    }


}
