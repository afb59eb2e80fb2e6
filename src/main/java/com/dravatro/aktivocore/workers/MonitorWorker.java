package com.dravatro.aktivocore.workers;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dravatro.aktivocore.controllers.SyncConfigController;
import com.dravatro.aktivocore.data.models.personalize.Personalizations;
import com.dravatro.aktivocore.data.models.syncfitnessdata.DataSourceSyncInfo;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.managers.AktivoCoreElkManager;
import com.dravatro.aktivocore.managers.SyncManager;
import com.dravatro.aktivocore.network.ResultData;
import com.dravatro.aktivocore.services.ExtraSensoryService;
import com.dravatro.aktivocore.utils.AlarmUtils;
import com.dravatro.aktivocore.utils.GsonFactory;
import com.dravatro.aktivocore.utils.config.ConfigUtils;
import com.dravatro.aktivoelk.managers.ElkManager;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.threeten.bp.LocalTime;


/**
 * Runs when online and a user id is stored. It syncs the personalize config, then fitness data,
 * then starts or stops ExtraSensoryService. Every path returns success, so WorkManager never gets
 * a failure or retry result from it.
 */
public class MonitorWorker extends Worker {

  public static final String TAG = "MonitorWorker";

  public MonitorWorker(
      @NonNull Context context,
      @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
  }

  /**
   * Retrieves user personalized configuration settings.
   * This method reads the user's personalized settings from the provided {@link LocalRepository}.
   * If the settings are not found, a default configuration is returned.
   *
   * @param localRepository The repository used to access user settings data.
   * @return A {@link Personalizations} object containing the user's personalized configurations.
   */
  private Personalizations getPersonalizations(LocalRepository localRepository) {
    // The stored JSON is parsed with the shared Gson instance. A null result falls back to a new
    // Personalizations, so callers always get an object to chain getters on.
    Personalizations personalizations = GsonFactory.getGson().fromJson(
        localRepository.getPersonalizations(), Personalizations.class
    );
    return personalizations == null ? new Personalizations() : personalizations;
  }

  /**
   * Checks whether the device has an active and valid internet connection.
   * <p>
   * Uses {@link ConnectivityManager} to examine the current network capabilities.
   * A valid internet connection is confirmed if the device is connected via Wi-Fi, Cellular, or Ethernet.
   * </p>
   *
   * @param context The application context used to access system services.
   * @return {@code true} if the device has an available and internet-capable network,
   * {@code false} otherwise.
   */
  private boolean isNetworkConnected(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    Network activeNetwork = connectivityManager.getActiveNetwork();
    // No active network, or no capabilities for it, counts as offline.
    if (activeNetwork == null) {
      return false;
    }

    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
    if (capabilities == null) {
      return false;
    }

    // Only the transport type is tested. Any of cellular, Wi-Fi or Ethernet passes, and every
    // other transport returns false.
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
  }

  /**
   * Sends a bulk log message to Elastic (ELK stack) for debugging or monitoring purposes.
   * <p>
   * This method logs the generated message as a single entry in a bulk log list and pushes it to the Elastic endpoint.
   * It subscribes on the IO scheduler and observes the result on another IO scheduler to avoid blocking the main thread.
   *
   * @param messageData A {@link StringBuilder} containing the message to be logged.
   */
  private void sendElkLogMessage(StringBuilder messageData) {
    AktivoCoreElkManager aktivoCoreElkManager = new AktivoCoreElkManager(getApplicationContext());
    ElkManager elkManager = aktivoCoreElkManager.getElkManager();
    // Every message from this worker goes out at debug level as a one-element bulk list.
    String level = "debug";

    ArrayList<String> bulkDataList = new ArrayList<>();
    bulkDataList.add(messageData.toString());

    // The call is fire-and-forget and returns before delivery. A failure only prints a stack
    // trace.
    elkManager.logBulkData(aktivoCoreElkManager.getElkLogList(bulkDataList, level))
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(new CompletableObserver() {
          @Override
          public void onSubscribe(@NonNull Disposable d) {

          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(@NonNull Throwable e) {
            e.printStackTrace();
          }
        });
  }

  /**
   * Starts or stops the {@link ExtraSensoryService} based on the current time
   * falling within the user's defined sleep schedule (bed time to wake time).
   *
   * @param bedTime    The user's designated bed time.
   * @param wakeTime   The user's designated wake time.
   * @param appContext The application context used to start/stop services.
   */
  private void startOrStopService(LocalTime bedTime, LocalTime wakeTime, Context appContext) {
    // Inside the sleep window the service is registered only if it is not already running, so
    // repeated runs do not start it twice. Outside the window, unregister is called every time.
    if (WorkUtils.isWithinSleepZone(bedTime, wakeTime)) {
      if (!AlarmUtils.isServiceRunning(appContext, ExtraSensoryService.class)) {
        AlarmUtils.registerSensorService(appContext);
      }
    } else {
      AlarmUtils.unregisterSensorService(getApplicationContext());
    }
  }

  /**
   * Syncs personalized configuration data from the backend if the configured sync frequency interval has passed.
   * <p>
   * This method checks how long ago the last sync happened and compares it against the sync interval defined in
   * {@link Personalizations}. If enough time has passed, it triggers a call through {@link SyncConfigController}
   * to update the personalized config.
   * </p>
   *
   * @param appContext           Application context.
   * @param personalizations     User-defined personalization config.
   * @param localRepository      Local access to preferences and stored sync timestamps.
   * @param backgroundWorkerLog  StringBuilder to collect diagnostic logs for worker execution.
   */
  private void syncConfigData(
      Context appContext,
      Personalizations personalizations,
      LocalRepository localRepository,
      StringBuilder backgroundWorkerLog
  ) {
    // The shared builder is cleared, so this step's log starts empty.
    backgroundWorkerLog.delete(0, backgroundWorkerLog.length());
    // get last config sync time
    long lastConfigSyncTime = localRepository.getLastConfigSyncTime();
    long currentTimeMillis = System.currentTimeMillis();
    long diffInMillis = currentTimeMillis - lastConfigSyncTime;
    // Elapsed time is in whole seconds and is compared with a frequency in seconds. For example, a
    // sync 90 000 ms ago gives 90 s, and with a frequency of 3600 the sync is skipped.
    long diffInSeconds = diffInMillis / (1000);
    // condition for sync interval
    if (lastConfigSyncTime != 0 && diffInSeconds
        < personalizations.getAndroidFilter().getPersonalizeApiConfig().getSyncPersonalizeConfigFrequency()) {
      backgroundWorkerLog.append(" : Config sync not started as the condition is not met, ");
      backgroundWorkerLog.append("lastConfigSyncTime: ").append(lastConfigSyncTime).append(", diffInSeconds: ").append(diffInSeconds);
      return;
    }
    // Save the time
    localRepository.putLastConfigSyncTime(currentTimeMillis);
    backgroundWorkerLog.append("UserId: ").append(localRepository.getUserId()).append(" : Personalize API Config sync started");
    // Call Personalize API
    try {
      SyncConfigController syncConfigController = new SyncConfigController(appContext);
      syncConfigController.callPersonalizeAPI();
      // Results are sent as a separate log from an IO thread after subscription. This method returns without
      // waiting for them.
      syncConfigController.callPersonalizeAPI().subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onComplete() {
              sendElkLogMessage(new StringBuilder("UserId: ").append(localRepository.getUserId()).append(" : Personalize API sync completed"));
            }

            @Override
            public void onError(@NonNull Throwable e) {
              sendElkLogMessage(new StringBuilder("UserId: ").append(localRepository.getUserId()).append(" : Error while syncing Personalize API Config, Error: ").append(e.getMessage()));
            }
          });



    } catch (Exception e) {
      // Only exceptions thrown while creating the controller or subscribing reach here.
      // Asynchronous failures go to onError.
      backgroundWorkerLog.append(", Error: ").append(e.getMessage());
    }
  }

  /**
   * Triggers background syncing of fitness data if conditions around sync interval are met
   * and the user has enabled syncing via the personalized config.
   *
   * @param appContext          Context of the app.
   * @param personalizations    Config that determines frequency and enable flags.
   * @param localRepository     Local access to preferences (like last sync time).
   * @param backgroundWorkerLog StringBuilder for tracking worker logs.
   * @param syncManager         Manager class that handles the sync logic.
   */
  private void syncFitnessData(Context appContext,
                               Personalizations personalizations,
                               LocalRepository localRepository,
                               StringBuilder backgroundWorkerLog,
                               SyncManager syncManager) {
    // When the worker flag is off, no sync happens, but device details are still appended and the
    // log is still sent.
    if (personalizations.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().isWorkerEnabled()) {
      // get last bg sync time
      long lastBgSyncTime = localRepository.getLastBackgroundSyncTime();
      long currentTimeMillis = System.currentTimeMillis();
      long diffInMillis = currentTimeMillis - lastBgSyncTime;
      long diffInSeconds = diffInMillis / (1000);
      // condition for sync interval
      if (lastBgSyncTime != 0 && diffInSeconds
          < personalizations.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().getWorkerInitialDelays()
              .getDefault()) {
        backgroundWorkerLog.append(" : Background sync not started as the condition is not met, ");
        backgroundWorkerLog.append("lastBgSyncTime: ").append(lastBgSyncTime).append(", diffInSeconds: ").append(diffInSeconds);
      } else {
        // Save the time
        localRepository.putLastBackgroundSyncTime(currentTimeMillis);
        backgroundWorkerLog.append("UserId: ").append(localRepository.getUserId()).append(" : Background sync started");
        localRepository.getUserId();
        personalizations.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().getWorkerInitialDelays()
            .getDefault();
        // Sync Data
        try {
          syncManager.syncFitnessData(false, new Continuation<ResultData<? extends DataSourceSyncInfo>>() {
            @Override
            public void resumeWith(@NonNull Object result) {
              // Only ResultData.Success and ResultData.Error are logged. Any other result is
              // ignored.
              if (result instanceof ResultData.Success) {
                ResultData.Success<DataSourceSyncInfo> dataSourceSyncInfoResultData =
                    (ResultData.Success<DataSourceSyncInfo>) result;
                DataSourceSyncInfo dataSourceSyncInfo = dataSourceSyncInfoResultData.getData();
                dataSourceSyncInfo.toString();
                sendElkLogMessage(new StringBuilder("Data Synced with status: ").append(dataSourceSyncInfo));
              } else if (result instanceof ResultData.Error) {
                ResultData.Error dataSourceSyncInfoResultData = (ResultData.Error) result;
                sendElkLogMessage(new StringBuilder("Data not Synced with error: ")
                    .append(dataSourceSyncInfoResultData.getErrorData().getMessage())
                    .append(dataSourceSyncInfoResultData.getErrorData().getThrowable()));
              }
            }

            @NonNull
            @Override
            public CoroutineContext getContext() {
              return Dispatchers.getMain();
            }
          });
        } catch (Exception e) {
          backgroundWorkerLog.append(", Error: ").append(e.getMessage());
        }
      }
    } else {
      backgroundWorkerLog.append("UserId: ").append(localRepository.getUserId()).append(" : Worker enabled flag is not set in personalize API");
    }
    // This runs on every branch, so each call ends with exactly one ELK message that carries the
    // manufacturer, model and API level.
    backgroundWorkerLog.append(", Device model");
    backgroundWorkerLog.append(Build.MANUFACTURER).append(" ").append(Build.MODEL);
    backgroundWorkerLog.append(", API Level: ").append(Build.VERSION.SDK_INT);
    sendElkLogMessage(backgroundWorkerLog);
  }

  @NonNull
  @Override
  public Result doWork() {
    // A worker that is already stopped reports success without doing any work.
    if (isStopped()) {
      return Result.success();
    }
    StringBuilder backgroundWorkerLog = new StringBuilder();
    // Offline runs report success, not retry or failure, after logging the reason.
    if (!isNetworkConnected(getApplicationContext())) {
      Log.w(TAG, "Network is not connected, MonitorWorker will not run");
      sendElkLogMessage(backgroundWorkerLog.append("Network is not connected, MonitorWorker will not run, BG Sync will not happen"));
      return Result.success();
    }
    final Context appContext = getApplicationContext();
    LocalRepository localRepository = new LocalRepositoryImpl(appContext);
    // Without a user id nothing is synced. The OAuth client id is logged instead so the
    // configuration can be identified.
    if (TextUtils.isEmpty(localRepository.getUserId())) {
      Log.w(TAG, "foreground service cannot service as userId is empty");
      ConfigUtils configUtils = new ConfigUtils(getApplicationContext());
      sendElkLogMessage(backgroundWorkerLog.append("foreground service cannot service as UserId is empty, clientId = ").append(configUtils.getConfigData().getOauthClientConfigData().getClientId()));
      return Result.success();
    }
    // get bed time and wake time
    LocalTime bedTime = localRepository.getBedTime();
    LocalTime wakeTime = localRepository.getWakeTime();
    SyncManager syncManager = new SyncManager(getApplicationContext());
    Personalizations personalizations = getPersonalizations(localRepository);
    // Config sync runs before fitness sync, but both use the personalizations read above. A config
    // fetched now therefore takes effect on a later run.
    syncConfigData(appContext, personalizations, localRepository, backgroundWorkerLog);
    syncFitnessData(appContext, personalizations, localRepository, backgroundWorkerLog, syncManager);
    // check for extra sensory service
    boolean isExtraSensoryWorkerEnabled = personalizations.getAndroidFilter().getWorkerConfigs().isExtraSensoryWorkerEnabled();
    // The service is left untouched when either time is missing or the flag is off.
    if (bedTime != null && wakeTime != null) {
      if (isExtraSensoryWorkerEnabled) {
        startOrStopService(bedTime, wakeTime, appContext);
      }
    } else {
      backgroundWorkerLog.delete(0, backgroundWorkerLog.length());
      backgroundWorkerLog.append("UserId: ").append(localRepository.getUserId()).append(" : Bed time or wake time is null, cannot start extra sensory service");
      sendElkLogMessage(backgroundWorkerLog);
    }
    String message = (isExtraSensoryWorkerEnabled ? "enabled" : "disabled");
    // The builder is cleared again, so the message sent below holds only the enabled or disabled
    // status line.
    backgroundWorkerLog.delete(0, backgroundWorkerLog.length());
    backgroundWorkerLog.append("UserId: ").append(localRepository.getUserId()).append(" : Extra sensory service ").append(message);
    sendElkLogMessage(backgroundWorkerLog);
    return Result.success();
  }
}
