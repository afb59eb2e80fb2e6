/*
 * Acts as the public entry point for fitness features: it answers permission checks and forwards
 * queries, permission requests and sync calls to the collaborators it holds. Most permission
 * checks are lazy Singles that run their check on each subscription. When the check passes, they
 * also start the recording subscriptions and register the monitor worker as side effects. Queries,
 * syncs and Google Fit permission requests go to the FitManagerController, runtime permission
 * requests and popup bookkeeping go to the GoogleApiWrapper, and the newer step recording goes to
 * the DeviceStepsController. The monitor worker's delays come from personalization JSON kept in
 * the local repository.
 */
package com.dravatro.aktivocore.managers;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.dravatro.aktivocore.controllers.FitManagerController;
import com.dravatro.aktivocore.controllers.devicesteps.DeviceStepsController;
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate;
import com.dravatro.aktivocore.data.models.Stats;
import com.dravatro.aktivocore.data.models.googlefit.FitSupplementaryDataPointEnum;
import com.dravatro.aktivocore.data.models.heartrate.HeartRateStats;
import com.dravatro.aktivocore.data.models.personalize.Personalizations;
import com.dravatro.aktivocore.data.models.queries.HeartRateQuery;
import com.dravatro.aktivocore.data.models.queries.Query;
import com.dravatro.aktivocore.data.models.queries.ScoreLatestQuery;
import com.dravatro.aktivocore.data.models.queries.ScoreQuery;
import com.dravatro.aktivocore.data.models.queries.SleepQuery;
import com.dravatro.aktivocore.data.models.queries.StepsQuery;
import com.dravatro.aktivocore.data.models.score.ScoreStats;
import com.dravatro.aktivocore.data.models.sleep.SleepStats;
import com.dravatro.aktivocore.data.models.steps.StepStats;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.utils.GsonFactory;
import com.dravatro.aktivocore.workers.WorkUtils;
import com.dravatro.aktivocore.wrappers.GFitPermissionDetails;
import com.dravatro.aktivocore.wrappers.GoogleApiWrapper;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;

public class FitManager {
    private final FitManagerController fitManagerController;
    private final GoogleApiWrapper googleApiWrapper;
    private final Context context;
    private final DeviceStepsController deviceStepsController;


    /**
     * Builds a default controller, wrapper and steps controller from the same context and hands
     * them to the full constructor, so both constructors end with the same four fields set.
     */
    public FitManager(Context context) {
        this(
            context,
            new FitManagerController(context),
            new GoogleApiWrapper(context),
            new DeviceStepsController(context)
        );
    }

    /**
     * Takes every collaborator from the caller, which lets a host or test supply its own; nothing
     * is checked for null here, so a null collaborator fails only at its first use.
     */
    public FitManager(
        Context context,
        FitManagerController fitnessController,
        GoogleApiWrapper googleApiWrapper,
        DeviceStepsController deviceStepsController
    ) {
        this.context = context;
        this.fitManagerController = fitnessController;
        this.googleApiWrapper = googleApiWrapper;
        this.deviceStepsController = deviceStepsController;
    }

    /**
     * On a grant it starts recording, emits true and only then registers the monitor worker, so a
     * subscriber may react before registration has run; a denial emits false with no side effects.
     */
    public Single<Boolean> isGoogleFitPermissionGranted() {
        return Single.create(e -> {
            if (googleApiWrapper.isGoogleFitPermissionGranted()) {
                subscribeToRecordingApi();
                e.onSuccess(true);
                registerMonitorWorker();
            } else {
                e.onSuccess(false);
            }
        });
    }

    /**
     * Wraps the wrapper's own Single so that its work runs on the io scheduler and its result
     * arrives on the main thread, then relays success or error to the outer emitter.
     */
    public Single<GFitPermissionDetails> isGoogleFitPermissionGranted(Activity activity) {
        return Single.create(e -> {
            googleApiWrapper.isGFitPermissionGranted(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GFitPermissionDetails>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the inner Disposable to the emitter ties the two subscriptions
                        // together, so disposing the outer Single also disposes the inner one.
                        e.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(GFitPermissionDetails permissionsGranted) {
                        e.onSuccess(permissionsGranted);
                    }

                    @Override
                    public void onError(Throwable value) {
                        e.onError(value);
                    }
                });
        });
    }

    /**
     * Same flow as the no-argument check, but the grant test is the wrapper's activity-based
     * permissions check.
     */
    public Single<Boolean> isPermissionGranted(Activity activity) {
        return Single.create(e -> {
            if (googleApiWrapper.isPermissionsGranted(activity)) {
                subscribeToRecordingApi();
                e.onSuccess(true);
                registerMonitorWorker();
            } else {
                e.onSuccess(false);
            }
        });
    }

    /**
     * Each branch emits one value and then completes; on a grant the worker is registered after
     * onComplete, when the subscriber has already finished.
     */
    @Deprecated
    public Observable<Boolean> isPermissionGranted() {
        return Observable.create(e -> {
           if (googleApiWrapper.hasPermissions()) {
               subscribeToRecordingApi();
               e.onNext(true);
               e.onComplete();
               registerMonitorWorker();
           } else {
               e.onNext(false);
               e.onComplete();
           }
        });
    }


    /**
     * The query overloads are picked at compile time by the declared type of the argument, and
     * each one passes the query to the controller and returns the controller's Single.
     */
    public Single<Map<LocalDate, StepStats>> query(StepsQuery stepsQueryBody) {
        return fitManagerController.query(stepsQueryBody);
    }

    public Single<Map<LocalDate, SleepStats>> query(SleepQuery sleepQueryBody) {
        return fitManagerController.query(sleepQueryBody);
    }

    public Single<Map<LocalDate, HeartRateStats>> query(HeartRateQuery heartRateQueryBody) {
        return fitManagerController.query(heartRateQueryBody);
    }

    /**
     * Handles several queries in one call; the result is a list of per-date maps typed by the
     * shared Stats type.
     */
    public Single<List<Map<LocalDate, Stats>>> query(List<Query> queryModels) {
        return fitManagerController.query(queryModels);
    }

    public Single<Map<LocalDate, ScoreStats>> query(ScoreLatestQuery latestScoreQueryModel) {
        return fitManagerController.query(latestScoreQueryModel);
    }

    public Single<Map<LocalDate, ScoreStats>> query(ScoreQuery scoreQueryModel) {
        return fitManagerController.query(scoreQueryModel);
    }

    /**
     * Uses the wrapper's sleep-specific check, with the same side effects and the same ordering as
     * the general Google Fit check.
     */
    public Single<Boolean> isGoogleFitSleepPermissionGranted() {
        return Single.create(e -> {
            if (googleApiWrapper.isGoogleFitSleepPermissionGranted()) {
                subscribeToRecordingApi();
                e.onSuccess(true);
                registerMonitorWorker();
            } else {
                e.onSuccess(false);
            }
        });
    }

    /**
     * Every argument reaches the controller in the same order, and the controller's Single is
     * returned without being subscribed.
     */
    public Single<String> getAktivoScoreInsightText(
        String translatedText,
        ScoreStats scoreStats,
        SleepStats sleepStats,
        StepStats stepStats,
        Boolean showAktivoScore
    ) {
        return fitManagerController.getAktivoScoreInsightText(
            translatedText,
            scoreStats,
            sleepStats,
            stepStats,
            showAktivoScore
        );
    }

    public Single<Boolean> isBodySensorsPermissionGranted(Activity activity) {
        return Single.create(e -> {
            if (googleApiWrapper.isBodySensorsPermissionGranted(activity)) {
                subscribeToRecordingApi();
                e.onSuccess(true);
                registerMonitorWorker();
            } else {
                e.onSuccess(false);
            }
        });
    }

    /**
     * Unlike the checks above, a grant here also starts the new step recording through the
     * DeviceStepsController, and all three side effects finish before true is emitted.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public Single<Boolean> isActivityRecognitionPermissionGranted(Activity activity) {
        return Single.create(emitter -> {
            if (googleApiWrapper.isActivityRecognitionPermissionGranted(activity)) {
                subscribeToRecordingApi();
                subscribeToStepsNewRecordingApi();
                registerMonitorWorker();
                emitter.onSuccess(true);
            } else {
                emitter.onSuccess(false);
            }
        });
    }

    /**
     * Has the same effects as the activity recognition check, but the worker is registered before
     * the new step recording starts; true is still emitted last.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public Single<Boolean> isActivityPermissionGranted(Activity activity) {
        return Single.create(emitter -> {
            if (googleApiWrapper.isActivityPermissionGranted(activity)) {
                subscribeToRecordingApi();
                registerMonitorWorker();
                subscribeToStepsNewRecordingApi();
                emitter.onSuccess(true);
            } else {
                emitter.onSuccess(false);
            }
        });
    }


    /**
     * Returns whatever the controller's getGoogleFitFitnessOptions produces for this activity.
     */
    public GoogleSignInClient getGoogleSignInClient(Activity activity) {
        return fitManagerController.getGoogleFitFitnessOptions(activity);
    }


    public Single<Boolean> isGoogleFitActivityPermissionGranted() {
        return Single.create(e -> {
            if (googleApiWrapper.isGoogleFitActivityPermissionGranted()) {
                subscribeToRecordingApi();
                e.onSuccess(true);
                registerMonitorWorker();
            } else {
                e.onSuccess(false);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public Completable requestActivityRecognitionPermission(
        Activity activity,
        int requestCode
    ) {
        return googleApiWrapper.requestActivityRecognitionPermission(
            activity,
            requestCode
        );
    }


    public void openAppSettings(Activity activity) {
        googleApiWrapper.openAppSettings(activity);
    }

    /**
     * Runtime permission requests go to the wrapper and Google Fit requests go to the controller;
     * in each case the collaborator's Completable is returned.
     */
    public Completable requestBodySensorsPermission(
        Activity activity,
        int requestCode
    ) {
        return googleApiWrapper.requestBodySensorsPermission(activity, requestCode);
    }


    public Completable requestGoogleFitPermissions(
        Activity activity,
        int requestCode
    ) {
        return fitManagerController.requestGoogleFitPermissions(
            activity,
            requestCode
        );
    }

    public Completable requestGoogleFitActivityPermission(
        Activity activity,
        int requestCode
    ) {
        return fitManagerController.requestGoogleFitActivityPermission(
            activity,
            requestCode
        );
    }

    /**
     * Starts the device step subscription through the controller; nothing is returned, so the
     * caller gets no completion or error signal.
     */
    public void subscribeToStepsData() {
        fitManagerController.subscribeToDeviceSteps();
    }

    /**
     * Always passes true to the controller's sync, so callers cannot choose the other value
     * through this class.
     */
    public Completable syncFitnessData() {
        return fitManagerController.syncFitnessData(true);
    }

    /**
     * The date strings are forwarded unparsed, so their accepted format is whatever the controller
     * expects.
     */
    public Completable syncSupplementaryFitnessData(
        ArrayList<FitSupplementaryDataPointEnum> requestedDataPointTypes,
        String inclusiveStartDate,
        String exclusiveEndDate
    ) {
        return fitManagerController.syncSupplementaryFitnessData(
            requestedDataPointTypes,
            inclusiveStartDate,
            exclusiveEndDate
        );
    }

    /**
     * Returns a stream of progress updates rather than a single result.
     */
    public Observable<SyncProgressUpdate> syncHistoryFitnessDataWithWeeks(
        int week,
        String resDate,
        boolean fromMutationWorker
    ) {
        return fitManagerController.syncHistoryFitnessDataWithWeeks(
            week,
            resDate,
            fromMutationWorker
        );
    }

    public Completable requestGoogleFitSleepPermission(
        Activity activity,
        int requestCode
    ) {
        return fitManagerController.requestGoogleFitSleepPermission(
            activity,
            requestCode
        );
    }

    /**
     * A grant here starts recording only, with no worker registration and no new step recording.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public Single<Boolean> isNotificationPermissionGranted(Activity activity) {
        return Single.create(emitter -> {
            if (googleApiWrapper.isNotificationPermissionGranted(activity)) {
                subscribeToRecordingApi();
                emitter.onSuccess(true);
            } else {
                emitter.onSuccess(false);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public Completable requestNotificationPermission(
        Activity activity,
        int requestCode
    ) {
        return googleApiWrapper.requestNotificationPermission(activity, requestCode);
    }

    /**
     * The popup state for physical activity and body sensors is stored and read by the wrapper;
     * these four methods only delegate to it.
     */
    public void setPhysicalActivityPermissionData(Activity activity) {
        googleApiWrapper.setPhysicalActivityPermissionData(activity);
    }

    public Boolean canShowPhysicalActivityPermissionPopup() {
        return googleApiWrapper.canShowPhysicalActivityPermissionPopup();
    }

    public Boolean canShowBodySensorsPermissionPopup() {
        return googleApiWrapper.canShowBodySensorsPermissionPopup();
    }

    public void setBodySensorsPermissionData(Activity activity) {
        googleApiWrapper.setBodySensorsPermissionData(activity);
    }

    private void subscribeToStepsNewRecordingApi() {
        deviceStepsController.subscribeToStepsNewRecordingApi();
    }

    private void subscribeToRecordingApi() {
        fitManagerController.subscribeToRecordingApi();
    }

    /**
     * Called from the grant paths of the permission checks; it builds a new repository on each
     * call to read the stored personalizations.
     */
    private void registerMonitorWorker() {
        LocalRepository localRepository = new LocalRepositoryImpl(context);
        Personalizations personalizations = new Personalizations();

        // An empty stored string keeps the freshly built Personalizations, so its defaults supply
        // the delays; otherwise the JSON is parsed with the shared Gson. The getter is called
        // twice, once for the test and once for the parse.
        if (!localRepository.getPersonalizations().isEmpty()) {
            personalizations = GsonFactory.getGson().fromJson(
                localRepository.getPersonalizations(),
                Personalizations.class
            );
        }
        // Both the default delay and the flexi interval are read through the same nested chain,
        // and every level of it is dereferenced, so each nested object must be non-null in the
        // parsed or default value.
        WorkUtils.registerMonitorWorker(
            context,
            personalizations.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().getWorkerInitialDelays().getDefault(),
            personalizations.getAndroidFilter().getWorkerConfigs().getMutationWorkerConfigs().getWorkerInitialDelays().getFlexiInterval()
        );
    }
}
