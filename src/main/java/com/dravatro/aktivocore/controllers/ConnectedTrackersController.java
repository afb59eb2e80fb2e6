/*
 * Connects the app to the backend's fitness tracker endpoints and offers three RxJava Singles: one
 * marks a platform disconnected, one registers the user with a platform and returns its
 * authorization URLs, and one lists the trackers enabled by the locally stored personalization
 * together with their connection state on the server. Each public method wraps a private worker in
 * Single.create. The worker subscribes to an AktivoApiRepository call on the io scheduler and
 * passes either a result or a FitnessTrackerException to the outer emitter. The user id and the
 * personalization JSON come from LocalRepository. The platform enum is mapped to and from the
 * lowercase names the API uses.
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.fitnesstrackers.FitnessTracker;
import com.dravatro.aktivocore.data.models.fitnesstrackers.FitnessTrackerAuthUrlInfo;
import com.dravatro.aktivocore.data.models.fitnesstrackers.FitnessTrackerConnectionState;
import com.dravatro.aktivocore.data.models.personalize.Personalizations;
import com.dravatro.aktivocore.data.models.personalize.enums.StatusEnum;
import com.dravatro.aktivocore.data.models.personalize.trackerconfig.SupportedTracker;
import com.dravatro.aktivocore.data.models.personalize.trackerconfig.enums.SupportedTrackerCodeEnum;
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.ConnectedDeviceDataSchema;
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.ConnectedTrackerSchema;
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.CreateValidicUserSchema;
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.exceptions.FitnessTrackerException;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;
import com.dravatro.aktivocore.utils.GsonFactory;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;

public class ConnectedTrackersController {

    /**
     * Status values as they appear in the API's tracker entries. getConnectedState maps them to
     * FitnessTrackerConnectionState, and DISCONNECTED is also the status sent in the disconnect
     * request body.
     */
    public final static String CONNECTED = "connected";
    public final static String DISCONNECTED = "disconnected";
    public static final String REVOKED = "revoked";
    /**
     * Platform names used both in the disconnect body and when parsing tracker entries, so
     * createBodymap and getFitnessPlatform must stay in step with these and with
     * FitnessTracker.Platform.
     */
    public final static String FITBIT = "fitbit";
    public final static String GARMIN = "garmin";
    public final static String OURARING = "ouraring";
    public final static String GFITCLOUD = "gfitcloud";
    /**
     * Top-level key of the PATCH body built by createBodymap.
     */
    public final static String KEY_FITNESS_TRACKERS = "fitnessTrackers";

    private final Context context;

    /**
     * Supplies the user id for each request that needs one, and the cached personalization JSON
     * that decides which trackers are listed.
     */
    private final LocalRepository localRepository;
    private final AktivoApiRepository aktivoApiRepository;

    /**
     * Provides the io scheduler used both to run requests and to deliver their results.
     */
    private final AppSchedulerProvider appSchedulerProvider;

    /**
     * Builds default collaborators from the context. The four-argument constructor lets tests pass
     * their own repositories and schedulers.
     */
    public ConnectedTrackersController(Context context) {
        this(context, new LocalRepositoryImpl(context), new AktivoApiRepository(context), new AppSchedulerProvider());
    }

    public ConnectedTrackersController(Context context, LocalRepository localRepository,
                                       AktivoApiRepository aktivoApiRepository,
                                       AppSchedulerProvider appSchedulerProvider) {
        this.context = context;
        this.localRepository = localRepository;
        this.aktivoApiRepository = aktivoApiRepository;
        this.appSchedulerProvider = appSchedulerProvider;
    }

    /**
     * Returns null rather than a Single when tracker is null, so callers must check before
     * subscribing. Nothing is sent until the Single is subscribed; it then emits true once the
     * server answers with a non-null body.
     */
    public Single<Boolean> disconnectFitnessPlatform(FitnessTracker.Platform tracker) {
        if (tracker == null)
            return null;
        return Single.create(emitter -> disconnectFitnessPlatformApi(tracker, emitter));
    }

    /**
     * Picks the worker for the platform. A null tracker, or a platform other than the four handled
     * here, yields null instead of a Single. Each worker first registers the user with that
     * platform on the server and then emits the URLs taken from the response.
     */
    public Single<FitnessTrackerAuthUrlInfo> getFitnessPlatformAuthUrl(FitnessTracker.Platform tracker) {
        if (tracker == null)
            return null;
        if (tracker == FitnessTracker.Platform.FITBIT) {
            return Single.create(emitter -> runFitbitAuthUrl(tracker, emitter));
        } else if (tracker == FitnessTracker.Platform.GARMIN) {
            return Single.create(emitter -> runGarminAuthUrl(tracker, emitter));
        } else if (tracker == FitnessTracker.Platform.OURARING) {
            return Single.create(emitter -> runOuraRingAuthUrl(tracker, emitter));
        } else if (tracker == FitnessTracker.Platform.GFITCLOUD) {
            return Single.create(emitter -> runGfitCloudAuthUrl(tracker, emitter));
        }

        return null;
    }

    /**
     * Each subscription issues a new request, and the default list is rebuilt from the
     * personalization each time, so the result reflects the configuration at subscription time.
     */
    public Single<List<FitnessTracker>> getFitnessTrackers() {
        return Single.create(emitter -> getFitnessTrackersFromApi(emitter));
    }

    /**
     * Sends a PATCH holding a single tracker entry set to disconnected. The response content is
     * only checked for being non-null.
     */
    private void disconnectFitnessPlatformApi(FitnessTracker.Platform tracker, SingleEmitter<Boolean> emitter) {
        HashMap<String, Object> body = createBodymap(tracker);
        // Both subscribeOn and observeOn use io, so the emitter is signalled on an io thread and
        // subscribers that touch views need their own observeOn.
        aktivoApiRepository.patchConnectedDevices(localRepository.getUserId(), body)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<ConnectedDeviceDataSchema>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ConnectedDeviceDataSchema connectedDeviceDataSchema) {
                        if (connectedDeviceDataSchema != null) {
                            emitter.onSuccess(true);
                        } else {
                            // A null body is reported with the generic code 10000, the same code
                            // used for failures that are not HTTP errors.
                            emitter.onError(new FitnessTrackerException(new Throwable("Fitness tracker data is null"), 10000, "Fitness tracker data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP failures keep their status code; for example, a 404 response
                        // becomes a FitnessTrackerException with code 404. Any other Throwable,
                        // such as a network or parsing error, gets 10000.
                        if (e instanceof HttpException) {
                            emitter.onError(new FitnessTrackerException(e, ((HttpException) e).code(), e.getMessage()));
                        } else {
                            emitter.onError(new FitnessTrackerException(e, 10000, e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Builds the disconnect body: a map from KEY_FITNESS_TRACKERS to a one-element list. For
     * GARMIN the list holds a ConnectedTrackerSchema with name "garmin" and status "disconnected";
     * a platform not named in the chain gets an empty name.
     */
    private HashMap<String, Object> createBodymap(FitnessTracker.Platform tracker) {
        HashMap<String, Object> body = new HashMap<>();
        String fitnessTrackerName = tracker == FitnessTracker.Platform.FITBIT ? FITBIT
                : tracker == FitnessTracker.Platform.GARMIN ? GARMIN
                : tracker == FitnessTracker.Platform.OURARING ? OURARING
                : tracker == FitnessTracker.Platform.GFITCLOUD ? GFITCLOUD
                : "";

        ConnectedTrackerSchema connectedTrackerSchema = new ConnectedTrackerSchema(fitnessTrackerName, DISCONNECTED);
        ArrayList<ConnectedTrackerSchema> fitnessTrackers = new ArrayList<>();
        fitnessTrackers.add(connectedTrackerSchema);
        body.put(KEY_FITNESS_TRACKERS, fitnessTrackers);
        return body;
    }

    /**
     * Registers the current user for Fitbit and turns the response into auth URL info tagged with
     * the requested platform.
     */
    private void createFitbitUser(FitnessTracker.Platform tracker, SingleEmitter<FitnessTrackerAuthUrlInfo> emitter) {
        aktivoApiRepository.createFitbitUser(localRepository.getUserId())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<CreateValidicUserSchema>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CreateValidicUserSchema info) {
                        if (info != null) {
                            emitter.onSuccess(getFitbitAuthUrlFromData(tracker, info));
                        } else {
                            emitter.onError(new FitnessTrackerException(new Throwable("Fitness tracker data is null"), 10000, "Fitness tracker data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            emitter.onError(new FitnessTrackerException(e, ((HttpException) e).code(), e.getMessage()));
                        } else {
                            emitter.onError(new FitnessTrackerException(e, 10000, e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Same flow as createFitbitUser, but against the Garmin endpoint with the user id.
     */
    private void createGarmin(FitnessTracker.Platform tracker, SingleEmitter<FitnessTrackerAuthUrlInfo> emitter) {
        aktivoApiRepository.createGarminUser(localRepository.getUserId())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<CreateValidicUserSchema>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CreateValidicUserSchema info) {
                        if (info != null) {
                            emitter.onSuccess(getGarminAuthUrlFromData(tracker, info));
                        } else {
                            emitter.onError(new FitnessTrackerException(new Throwable("Fitness tracker data is null"), 10000, "Fitness tracker data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            emitter.onError(new FitnessTrackerException(e, ((HttpException) e).code(), e.getMessage()));
                        } else {
                            emitter.onError(new FitnessTrackerException(e, 10000, e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Calls an endpoint that takes no user id. The response goes through getGarminAuthUrlFromData,
     * which builds the same object as the Fitbit helper, so the platform tag comes only from the
     * tracker argument.
     */
    private void createGfitCloud(FitnessTracker.Platform tracker, SingleEmitter<FitnessTrackerAuthUrlInfo> emitter) {
        aktivoApiRepository.createGFitCloudUser()
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<CreateValidicUserSchema>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CreateValidicUserSchema info) {
                        if (info != null) {
                            emitter.onSuccess(getGarminAuthUrlFromData(tracker, info));
                        } else {
                            emitter.onError(new FitnessTrackerException(new Throwable("Fitness tracker data is null"), 10000, "Fitness tracker data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            emitter.onError(new FitnessTrackerException(e, ((HttpException) e).code(), e.getMessage()));
                        } else {
                            emitter.onError(new FitnessTrackerException(e, 10000, e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Same as createGfitCloud but for the Oura Ring endpoint, which also takes no user id.
     */
    private void createOuraRing(FitnessTracker.Platform tracker, SingleEmitter<FitnessTrackerAuthUrlInfo> emitter) {
        aktivoApiRepository.createOuraRingUser()
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<CreateValidicUserSchema>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CreateValidicUserSchema info) {
                        if (info != null) {
                            emitter.onSuccess(getGarminAuthUrlFromData(tracker, info));
                        } else {
                            emitter.onError(new FitnessTrackerException(new Throwable("Fitness tracker data is null"), 10000, "Fitness tracker data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            emitter.onError(new FitnessTrackerException(e, ((HttpException) e).code(), e.getMessage()));
                        } else {
                            emitter.onError(new FitnessTrackerException(e, 10000, e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Each run method only forwards to its create method. The raw SingleEmitter is passed on to
     * the typed parameter through an unchecked conversion.
     */
    private void runFitbitAuthUrl(FitnessTracker.Platform tracker, SingleEmitter emitter) throws Exception {
        createFitbitUser(tracker, emitter);
    }

    private void runGarminAuthUrl(FitnessTracker.Platform tracker, SingleEmitter emitter) throws Exception {
        createGarmin(tracker, emitter);
    }

    private void runOuraRingAuthUrl(FitnessTracker.Platform tracker, SingleEmitter emitter) throws Exception {
        createOuraRing(tracker, emitter);
    }

    private void runGfitCloudAuthUrl(FitnessTracker.Platform tracker, SingleEmitter emitter) throws Exception {
        createGfitCloud(tracker, emitter);
    }

    /**
     * Fetches the user's tracker states from the server and merges them into the default list
     * built from the personalization.
     */
    private void getFitnessTrackersFromApi(SingleEmitter<List<FitnessTracker>> emitter) {
        aktivoApiRepository.getFitnessTrackers(localRepository.getUserId())
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(new SingleObserver<ConnectedDeviceDataSchema>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the inner Disposable to the emitter means that disposing the
                        // returned Single also cancels this request.
                        emitter.setDisposable(d);
                    }

                    @Override
                    public void onSuccess(ConnectedDeviceDataSchema connectedDeviceDataSchema) {
                        if (connectedDeviceDataSchema != null) {
                            // getFitnessTrackersFromData runs here on the io thread, so its read
                            // and parse of the personalization JSON also happen off the main
                            // thread.
                            emitter.onSuccess(getFitnessTrackersFromData(connectedDeviceDataSchema));
                        } else {
                            emitter.onError(new FitnessTrackerException(new Throwable("Fitness tracker data is null"), 10000, "Fitness tracker data is null"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            emitter.onError(new FitnessTrackerException(e, ((HttpException) e).code(), e.getMessage()));
                        } else {
                            emitter.onError(new FitnessTrackerException(e, 10000, e.getMessage()));
                        }
                    }
                });
    }

    /**
     * Starts from each active supported tracker marked DISCONNECTED and overwrites the state of
     * each one the server reports. Example: the config has fitbit and garmin active, and the
     * server returns garmin connected and ouraring connected. The result is FITBIT DISCONNECTED
     * and GARMIN CONNECTED; the ouraring entry is dropped because no default tracker has that
     * platform.
     */
    private List<FitnessTracker> getFitnessTrackersFromData(ConnectedDeviceDataSchema connectedDeviceDataSchema) {
        List<FitnessTracker> fitnessTrackers = getDefaultFitnessTrackerList();
        if (connectedDeviceDataSchema != null) {
            for (ConnectedTrackerSchema schema : connectedDeviceDataSchema.getFitnessTrackers()) {
                // An unrecognised name gives a null platform, and an unrecognised status gives a
                // null state, which is set as is on a matching tracker. If the server lists a
                // platform twice, the later entry wins.
                FitnessTracker.Platform tracker = getFitnessPlatform(schema.getName());
                FitnessTrackerConnectionState connectedState = getConnectedState(schema.getStatus());
                for (FitnessTracker fitnessTracker : fitnessTrackers) {
                    if (tracker == fitnessTracker.getPlatform())
                        fitnessTracker.setFitnessTrackerConnectionState(connectedState);
                }
            }
        }
        return fitnessTrackers;
    }

    /**
     * Order follows the supported tracker list. Inactive entries are skipped, and a code that
     * appears more than once produces more than one tracker for the same platform.
     */
    private List<FitnessTracker> getDefaultFitnessTrackerList() {
        List<FitnessTracker> trackers = new ArrayList<>();
        Personalizations personalization = getPersonalization();
        List<SupportedTracker> supportedTrackers = personalization.getTrackerConfig().getSupportedTrackerList();
        for (SupportedTracker supportedTracker : supportedTrackers) {
            if (supportedTracker.getStatus() == StatusEnum.Active) {
                if (supportedTracker.getCode() == SupportedTrackerCodeEnum.fitbit)
                    trackers.add(new FitnessTracker(FitnessTracker.Platform.FITBIT, FitnessTrackerConnectionState.DISCONNECTED));
                if (supportedTracker.getCode() == SupportedTrackerCodeEnum.garmin)
                    trackers.add(new FitnessTracker(FitnessTracker.Platform.GARMIN, FitnessTrackerConnectionState.DISCONNECTED));
                if (supportedTracker.getCode() == SupportedTrackerCodeEnum.ouraring)
                    trackers.add(new FitnessTracker(FitnessTracker.Platform.OURARING, FitnessTrackerConnectionState.DISCONNECTED));
                if (supportedTracker.getCode() == SupportedTrackerCodeEnum.gfitcloud)
                    trackers.add(new FitnessTracker(FitnessTracker.Platform.GFITCLOUD, FitnessTrackerConnectionState.DISCONNECTED));
            }
        }
        return trackers;
    }

    /**
     * Maps API names to platforms and returns null for anything else. A null name makes the String
     * switch throw NullPointerException.
     */
    private FitnessTracker.Platform getFitnessPlatform(String name) {
        switch (name) {
            case FITBIT:
                return FitnessTracker.Platform.FITBIT;
            case GARMIN:
                return FitnessTracker.Platform.GARMIN;
            case OURARING:
                return FitnessTracker.Platform.OURARING;
            case GFITCLOUD:
                return FitnessTracker.Platform.GFITCLOUD;
            default:
                return null;
        }
    }

    /**
     * Same mapping for connection status: unknown strings give null, and a null status throws
     * NullPointerException.
     */
    private FitnessTrackerConnectionState getConnectedState(String status) {
        switch (status) {
            case CONNECTED:
                return FitnessTrackerConnectionState.CONNECTED;
            case DISCONNECTED:
                return FitnessTrackerConnectionState.DISCONNECTED;
            case REVOKED:
                return FitnessTrackerConnectionState.REVOKED;
            default:
                return null;
        }
    }

    /**
     * Copies the auth, success and error URLs from the registration response.
     * getGarminAuthUrlFromData below builds an identical object.
     */
    private FitnessTrackerAuthUrlInfo getFitbitAuthUrlFromData(FitnessTracker.Platform tracker, CreateValidicUserSchema info) {
        return new FitnessTrackerAuthUrlInfo(tracker, info.getAuthUrl(), info.getSuccessUrl(), info.getErrorUrl());
    }

    private FitnessTrackerAuthUrlInfo getGarminAuthUrlFromData(FitnessTracker.Platform tracker, CreateValidicUserSchema info) {
        return new FitnessTrackerAuthUrlInfo(tracker, info.getAuthUrl(), info.getSuccessUrl(), info.getErrorUrl());
    }

    /**
     * Parses the stored JSON with the shared Gson instance. When Gson yields null, as it does for
     * null input, a default-constructed Personalizations is used, so callers never receive null.
     */
    private Personalizations getPersonalization() {
        Personalizations personalization = GsonFactory.getGson().fromJson(localRepository.getPersonalizations(), Personalizations.class);
        if (personalization == null)
            personalization = new Personalizations();
        return personalization;
    }

}
