/*
 * Wraps Google Sign-In, Google Fit and Android runtime permission calls behind one object. Google
 * Fit access is expressed as three FitnessOptions scopes: a full scope whose optional data types
 * come from personalization JSON in the local repository, an activity scope, and a sleep-only
 * scope. The check and request methods pair a scope with the last signed-in account.
 * isGFitPermissionGranted adds a live steps query through the helper, and on a SIGN_IN_REQUIRED
 * failure it can chain disableFit and then sign-out on the IO scheduler. Runtime permission
 * denials are stored as PermissionEnum values so later calls can decide whether a popup may be
 * shown again.
 */
package com.dravatro.aktivocore.wrappers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dravatro.aktivocore.data.models.enums.PermissionEnum;
import com.dravatro.aktivocore.data.models.personalize.Personalizations;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.db.AktivoCoreDatabase;
import com.dravatro.aktivocore.exceptions.GoogleFitPermissionException;
import com.dravatro.aktivocore.managers.AktivoLogger;
import com.dravatro.aktivocore.managers.AktivoLoggerImpl;
import com.dravatro.aktivocore.utils.AppSchedulerProvider;
import com.dravatro.aktivocore.utils.GsonFactory;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import org.threeten.bp.LocalDate;

/**
 * This class may be used to disconnect google fit and its account
 * Also checks for gfit permission and requests for gfit permission
 */

public class GoogleApiWrapper {
    /**
     * Tag passed to every logger call in this class.
     */
    private final String TAG = "GoogleApiWrapper";
    /**
     * Application-level context used for account lookups, the account passed to permission
     * requests, and the recording client.
     */
    public Context context;
    public AktivoCoreDatabase db;
    public LocalRepository localRepository;
    public AppSchedulerProvider appSchedulerProvider;
    /**
     * Runs the steps query that backs the second stage of isGFitPermissionGranted.
     */
    private final GoogleApiWrapperHelper googleApiWrapperHelper;
    private final AktivoLogger logger;


    /**
     * Builds the default collaborators from the context. The five-argument constructor accepts
     * them from the caller instead.
     */
    public GoogleApiWrapper(Context c) {
        this(c,
                new LocalRepositoryImpl(c),
                new AppSchedulerProvider(),
                new GoogleApiWrapperHelper(c),
                new AktivoLoggerImpl(c));
    }

    public GoogleApiWrapper(Context c, LocalRepository l, AppSchedulerProvider asp, GoogleApiWrapperHelper gaw, AktivoLogger logger) {
        this.context = c;
        this.localRepository = l;
        this.appSchedulerProvider = asp;
        this.googleApiWrapperHelper = gaw;
        this.logger = logger;
    }

    /**
     * Notation: Google Account - An external account which uses oauth (google, facebook)
     * Local account: Account held by the app's own system
     */


    /**
     * Google Fit Permission Methods
     */

    /**
     * 1. FitnessOptions: The object which holds all the data permissions
     */

    private FitnessOptions getFitnessOptions() {
        // Rebuilt on every call, so the personalization JSON is parsed again each time and a
        // changed config changes the requested scope.
        return getFitnessOptionBuilder().build();
    }

    /**
     * return the fitness options builder with required permissions
     */

    private FitnessOptions.Builder getFitnessOptionBuilder() {
        //fetch personalizations
        Personalizations personalization = getPersonalizations();

        // These three read types are requested whatever the personalization says.
        FitnessOptions.Builder builder = FitnessOptions.builder();

        builder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ);
        builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ);
        builder.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ);

        //add activity related fitness options
        boolean isActivityTrackingEnabled = personalization.getAndroidFilter().getAdditionalConfig().getActivityTrackingEnabled();
        // The activity-tracking flag adds session access plus calories, distance, heart points,
        // move minutes, speed and heart-rate summary types.
        if (isActivityTrackingEnabled) {
            builder.accessActivitySessions(FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY, FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.TYPE_HEART_POINTS, FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.AGGREGATE_HEART_POINTS, FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.TYPE_MOVE_MINUTES,FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.AGGREGATE_MOVE_MINUTES,FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.TYPE_SPEED,FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.AGGREGATE_SPEED_SUMMARY,FitnessOptions.ACCESS_READ);
            builder.addDataType(DataType.AGGREGATE_HEART_RATE_SUMMARY,FitnessOptions.ACCESS_READ);
        }

        // The sleep and heart-rate flags each add one raw type, independently of the
        // activity-tracking flag and of each other.
        boolean isGoogleSleepEnabled=personalization.getAndroidFilter().getGoogleFitConfigs().isGoogleSleepEnabled();
        if(isGoogleSleepEnabled){
            builder.addDataType(DataType.TYPE_SLEEP_SEGMENT,FitnessOptions.ACCESS_READ);
        }
        boolean isHeartRateEnabled = personalization.getAndroidFilter().getGoogleFitConfigs().isHeartRateEnabled();
        if(isHeartRateEnabled){
            builder.addDataType(DataType.TYPE_HEART_RATE_BPM,FitnessOptions.ACCESS_READ);
        }

        return builder;
    }

    /**
     * The sleep scope holds only the sleep segment type and does not read personalization.
     */
    private FitnessOptions getSleepFitnessOptions(){
        return getSleepFitnessOptionBuilder().build();
    }

    private FitnessOptions.Builder getSleepFitnessOptionBuilder(){
        FitnessOptions.Builder build=FitnessOptions.builder();
        build.addDataType(DataType.TYPE_SLEEP_SEGMENT,FitnessOptions.ACCESS_READ);
        return build;
    }

    private FitnessOptions getActivityFitnessOptions(){
        return getActivityFitnessOptionBuilder().build();
    }

    /**
     * Builds the activity scope: the three base types of the full scope plus heart-rate BPM when
     * enabled. Every type here also appears in the full scope built from the same personalization.
     */
    private FitnessOptions.Builder getActivityFitnessOptionBuilder(){
        //fetch personalizations
        Personalizations personalization = getPersonalizations();

        FitnessOptions.Builder build=FitnessOptions.builder();
        build.addDataType(DataType.TYPE_ACTIVITY_SEGMENT,FitnessOptions.ACCESS_READ);
        build.addDataType(DataType.TYPE_STEP_COUNT_DELTA,FitnessOptions.ACCESS_READ);
        build.addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA,FitnessOptions.ACCESS_READ);
        boolean isHeartRateEnabled = personalization.getAndroidFilter().getGoogleFitConfigs().isHeartRateEnabled();
        if(isHeartRateEnabled){
            build.addDataType(DataType.TYPE_HEART_RATE_BPM,FitnessOptions.ACCESS_READ);
        }
        return build;
    }

    //Get the last signed in account
    private GoogleSignInAccount getLastSignedInAccount(Context context) {
        // GoogleSignIn returns null when no account is signed in. isLastSignedInAccountNotNull and
        // disableGoogleFit test for that.
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    /**
     * 2. Apis for checking google fit permission
     */

    /**
     * Fetch the google signin client with the required options configured
     *
     * @return GoogleSignInClient (Object which helps communicate with google and help in disconnecting the client from an authorized activity)
     */
    public GoogleSignInClient fetchGoogleFitFitnessOptions(Activity activity) {

        // The client's sign-in options carry the full fitness scope as an extension, so signing in
        // through this client asks for those data types along with the default sign-in.
        return GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .addExtension(getFitnessOptions())
                .build());
    }


    public void requestGoogleFitPermission(Activity activity, int requestCode) {
        // getFitnessOptions runs twice here, once to resolve the account and once for the
        // requested scope. Both runs parse the same stored JSON unless it changes in between.
        GoogleSignIn.requestPermissions(
                activity,
                requestCode,
                GoogleSignIn.getAccountForExtension(context, getFitnessOptions()),
                getFitnessOptions());
    }

    /**
     * Lets the caller choose the scope. The same options object both resolves the account and
     * names the requested data types.
     */
    public void requestGoogleFitPermission(Activity activity, int requestCode, FitnessOptions options) {
        GoogleSignIn.requestPermissions(
                activity,
                requestCode,
                GoogleSignIn.getAccountForExtension(context, options),
                options);
    }

    //check if google fit largest permission is granted or not
    @Deprecated
    public boolean isGoogleFitPermissionGranted() {
        return GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(context),
                getFitnessOptions());
    }

    /**
     * Two-stage check: a local scope test on the last signed-in account, then a real steps query
     * to confirm that the grant still works.
     */
    public Single<GFitPermissionDetails> isGFitPermissionGranted(Activity activity) {
        // If the local test fails, no query runs and a NOT_GRANTED result is emitted at once.
        boolean hasPermissions = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(context), getFitnessOptions());
        if (hasPermissions) {
            logger.logE(TAG
                    ,"GoogleSignIn.hasPermissions() returns true, now querying steps data as an additional step");

            // The emitter goes to queryGFitPermission, which asks the helper for yesterday's
            // steps; the helper signals the result or the error. doOnError only adds a side
            // effect, and the error still reaches the subscriber.
            return Single.<GFitPermissionDetails>create(emitter -> queryGFitPermission(
                    emitter
            )).doOnError(e -> {
                handleGFitPermissionError(activity, e);
            });
        }
        logger.logE(TAG,"GFit permission not granted from GoogleSignIn.hasPermissions()");
        // Single.just holds a ready value, so the subscriber receives it immediately on
        // subscription.
        return Single.just(
                new GFitPermissionDetails(
                        false
                        , GFitPermissionStatusCode.NOT_GRANTED
                        , "GFit permissions are not granted"
                )
        );
    }

    /**
     * Tests only the activity scope, so it can be true while the full scope is still missing.
     */
    public boolean isGoogleFitActivityPermissionGranted(){
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        FitnessOptions fitnessOptions = getActivityFitnessOptions();
        return GoogleSignIn.hasPermissions(account, fitnessOptions);
    }

    /**
     * Tests only the sleep segment scope.
     */
    public boolean isGoogleFitSleepPermissionGranted() {
        return GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(context),
                getSleepFitnessOptions());
    }

    //check if google fit largest permission is granted or not
    @Deprecated
    public boolean hasPermissions() {
        return GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(context),
                getFitnessOptions());
    }


    public void requestGoogleFitActivityPermission(Activity activity, int requestCode){
        GoogleSignIn.requestPermissions(
                activity,
                requestCode,
                GoogleSignIn.getAccountForExtension(context, getActivityFitnessOptions()),
                getActivityFitnessOptions());
    }

    public void requestGoogleFitSleepPermission(Activity activity,int requestCode){
        GoogleSignIn.requestPermissions(
                activity,
                requestCode,
                GoogleSignIn.getAccountForExtension(context, getSleepFitnessOptions()),
                getSleepFitnessOptions());
    }

    /**
     * Requires the full Fit scope and, on Android 10 (Q) and later, the runtime
     * ACTIVITY_RECOGNITION grant. Below Q, a Fit grant alone gives true.
     */
    public boolean isPermissionsGranted(Activity activity) {
        boolean isGfitGranted = GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(context),
                getFitnessOptions());
        if (isGfitGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return isActivityRecognitionPermissionGranted(activity);
            }else{
                //isActivityRecognitionPermissionGranted not required for devices below android 10
                return true;
            }
        }
        return false;
    }

    /**
     * The two overloads differ only in argument type. A call that passes an Activity resolves to
     * this overload because it is the more specific one.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public Boolean isActivityRecognitionPermissionGranted(Activity activity) {
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public Boolean isActivityRecognitionPermissionGranted(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Requires the activity scope and BODY_SENSORS on every version, plus ACTIVITY_RECOGNITION on
     * Q and later. Example: on API 28 with the Fit scope granted but body sensors denied, the
     * result is false.
     */
    public boolean isActivityPermissionGranted(Activity activity){
        boolean isGfitGranted = GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(context),
                getActivityFitnessOptions());
        if (isGfitGranted){
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                return isActivityRecognitionPermissionGranted(activity) && isBodySensorsPermissionGranted(activity);
            }else{
                //isActivityRecognitionPermissionGranted not required for devices below android 10
                return isBodySensorsPermissionGranted(activity);
            }
        }
        return false;
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public Boolean isNotificationPermissionGranted(Activity activity) {
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * No version guard: BODY_SENSORS is checked on every supported level.
     */
    public Boolean isBodySensorsPermissionGranted(Activity activity) {
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * 3. Apis for handling permission request and permission permanently denied scenario
     */

    //stores whether the physical activity permission was denied or permanently denied
    public void setPhysicalActivityPermissionData(Activity activity) {
        // Call only after a request has been denied. The rationale flag is also false before the
        // first request, and a call made then would record PERMANENTLY_DENIED.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACTIVITY_RECOGNITION)) {
            // Permission denied atleast once, can show rationale
            localRepository.putPhysicalActivityPermissionData(PermissionEnum.ACTIVITY_RECOGNITION_DENIED);
        } else {
            //Permission permanently denied
            localRepository.putPhysicalActivityPermissionData(PermissionEnum.ACTIVITY_RECOGNITION_PERMANENTLY_DENIED);
        }
    }

    //check if the physical activity permission popup can be shown
    public Boolean canShowPhysicalActivityPermissionPopup() {
        // Only the DENIED value allows the popup. PERMANENTLY_DENIED, or any other stored value,
        // gives false.
        PermissionEnum permission = localRepository.getPhysicalActivityPermissionData();
        if (permission == PermissionEnum.ACTIVITY_RECOGNITION_DENIED) {
            return true;
        }
        return false;
    }

    public void setBodySensorsPermissionData(Activity activity) {
        // Same denial classification as for activity recognition, stored under the body sensors
        // key.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.BODY_SENSORS)) {
            // Permission denied atleast once, can show rationale
            localRepository.putBodySensorsPermissionData(PermissionEnum.BODY_SENSORS_DENIED);
        } else {
            //Permission permanently denied
            localRepository.putBodySensorsPermissionData(PermissionEnum.BODY_SENSORS_PERMANENTLY_DENIED);
        }
    }

    //check if the body sensors permission popup can be shown
    public Boolean canShowBodySensorsPermissionPopup() {
        // Mirrors canShowPhysicalActivityPermissionPopup: true only for BODY_SENSORS_DENIED.
        PermissionEnum permission = localRepository.getBodySensorsPermissionData();
        if (permission == PermissionEnum.BODY_SENSORS_DENIED) {
            return true;
        }
        return false;
    }


    /**
     * Opens the system details screen for this app's package. It is the remaining route once a
     * permission is recorded as permanently denied.
     */
    public void openAppSettings(Activity activity) {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        i.setData(uri);
        activity.startActivity(i);
    }

    //Direct Request Permissions Methods
    public void requestActivityRecognitionPermissionDirectly(Activity activity, int requestCode) {
        // Below Q no request is made, so no permission result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, requestCode);
        }
    }

    public void requestBodySensorPermissionDirectly(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BODY_SENSORS}, requestCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public Completable requestActivityRecognitionPermission(Activity activity, int requestCode) {
        // Completes as soon as the request has been launched, or at once if the permission is
        // already held. The user's answer arrives later through the activity's permission result
        // callback with requestCode.
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(
                            new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                            requestCode);

                }
                emitter.onComplete();
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public Completable requestNotificationPermission(Activity activity, int requestCode) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
                // Same pattern for notifications: complete immediately, and the outcome comes back
                // through the activity's result callback.
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            requestCode);

                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Uses ActivityCompat and checks only BODY_SENSORS, so unlike the two methods above it carries
     * no API level annotation.
     */
    public Completable requestBodySensorsPermission(Activity activity, int requestCode) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
                if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.BODY_SENSORS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{Manifest.permission.BODY_SENSORS},
                            requestCode);
                }
                emitter.onComplete();
            }
        });
    }





    /**
     * Operations which holds or work with google api
     * Google Account Handling, Google Fit Account Handling
     */


    //Disconnect Google Fit Api for Data
    public Completable disconnectGoogleFit(Activity activity) {
        // Deferred: disableFit runs only when the Completable is subscribed, and once per
        // subscription.
        return Completable.create(emitter -> disableGoogleFit(activity, emitter));
    }


    //Sign out of the google account
    public Completable disconnectGoogleAccount(Activity activity) {
        // Deferred like disconnectGoogleFit: sign-out runs only when the Completable is
        // subscribed.
        return Completable.create(emitter -> signOutGoogleAccount(activity, emitter));
    }

    /**
     * Disconnects the user from the Google Fit API and then signs out of the Google account.
     * <p>
     * Called after a SIGN_IN_REQUIRED error while querying steps data, when the personalization
     * config asks for a disconnect on API errors.
     * <p>
     * Parameters:
     * @param activity The `Activity` used for the disconnect calls.
     * <p>
     * Additional Details:
     * - The operations are subscribed and observed on the IO scheduler.
     * - Success and failure of each step are logged.
     */
    private void disconnectGoogleFitOnError(Activity activity) {
        // Fire-and-forget: the returned subscription is not kept, so it cannot be cancelled.
        // Sign-out starts only after disableFit succeeds; if disableFit fails, the account stays
        // signed in.
        disconnectGoogleFit(activity)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe(
                        new CompletableObserver() {
                            @Override
                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                                logger.logE(TAG,"User disconnected from google fit scope successfully as we get SIGN_IN_REQUIRED error while querying steps data");
                                // Nested subscription that chains sign-out after a successful
                                // disableFit, also on the IO scheduler.
                                disconnectGoogleAccount(activity)
                                        .subscribeOn(appSchedulerProvider.io())
                                        .observeOn(appSchedulerProvider.io())
                                        .subscribe(new CompletableObserver() {
                                            @Override
                                            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                                            }

                                            @Override
                                            public void onComplete() {
                                                logger.logE(TAG,"User disconnected from google fit scope and google account successfully as we get SIGN_IN_REQUIRED error while querying steps data");

                                            }

                                            @Override
                                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                                logger.logE(TAG,"Error while disconnecting google fit account, e.msg = " + e.getMessage());

                                            }
                                        });
                            }

                            @Override
                            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                logger.logE(TAG,"Error while disconnecting google fit scopes, e.msg = " + e.getMessage());
                            }
                        }
                );
    }

    //queries steps data as an additional check on top of GoogleSignIn.hasPermissions()
    private void queryGFitPermission(SingleEmitter<GFitPermissionDetails> emitter) throws Exception {
        // Queries one full past day. For example, if today is the 10th by the device's default
        // zone, both the start and end dates are the 9th.
        LocalDate date = LocalDate.now().plusDays(-1L);
        // The emitter goes to the helper, which signals success or error for the Single built in
        // isGFitPermissionGranted.
        googleApiWrapperHelper.queryStepsData(date, date, emitter);
    }

    private void handleGFitPermissionError(Activity activity, Throwable e) throws Exception {
        // Precondition: errors from the steps query arrive as GoogleFitPermissionException, whose
        // error code drives the decision below.
        GoogleFitPermissionException expect = (GoogleFitPermissionException) e;
        // Only SIGN_IN_REQUIRED can trigger a disconnect. Any other code just travels on to the
        // subscriber.
        if (expect.errorCode() == ConnectionResult.SIGN_IN_REQUIRED) {
            Personalizations personalizations=getPersonalizations();
            // The disconnect happens only when the personalization config enables it; otherwise
            // the error is only propagated.
            boolean isDisconnectGoogleFitOnApiError = personalizations.getAndroidFilter().getGoogleFitConfigs().isDisconnectGoogleFitOnApiError();
            if(isDisconnectGoogleFitOnApiError){
                disconnectGoogleFitOnError(activity);
            }
        }
    }

    private void signOutGoogleAccount(Activity activity, CompletableEmitter completableEmitter) throws Exception {
        // Builds a plain sign-in client, without the fitness extension, to sign out. The success
        // listener is bound to the activity and is removed when the activity stops; the failure
        // listener is not bound.
        GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()).signOut()
                .addOnSuccessListener(activity, unused -> completableEmitter.onComplete())
                .addOnFailureListener(e -> completableEmitter.onError(e));
    }

    private void disableGoogleFit(Activity activity, CompletableEmitter emitter) throws Exception {
        // With no signed-in account there is nothing to disable, so the Completable completes
        // immediately.
        GoogleSignInAccount lastSignedAcc = getLastSignedInAccount(context);
        if (lastSignedAcc != null) {
            // The config client uses the account that carries the full fitness scope, and
            // disableFit asks Google Fit to turn off data access for this app.
            Fitness.getConfigClient(activity, GoogleSignIn.getAccountForExtension(activity, getFitnessOptions()))
                    .disableFit()
                    .addOnSuccessListener(unused -> completeDisconnectGoogleFit(emitter, unused))
                    .addOnFailureListener(e -> reportDisconnectGoogleFitError(emitter, e));
        } else {
            emitter.onComplete();
        }
    }

    //checks for the logged in google account
    public boolean isLastSignedInAccountNotNull() {
        // Used as the guard before the recording API subscriptions.
        return getLastSignedInAccount(context) != null;
    }

    private void completeDisconnectGoogleFit(CompletableEmitter emitter, Void unused) {
        emitter.onComplete();
    }

    private void reportDisconnectGoogleFitError(CompletableEmitter emitter, Exception e) {
        // Prints the stack trace, then forwards the same exception to the subscriber.
        e.printStackTrace();
        emitter.onError(e);
    }

    @SuppressLint("MissingPermission")
    public void subscribeToRecordingApi() {
        // Each subscribe call fetches the account again. requireNonNull throws if the account
        // disappears between this check and a fetch. Success is ignored and failures are only
        // printed.
        if (isLastSignedInAccountNotNull()) {
            //Activity
            Fitness.getRecordingClient(context, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context))).subscribe(DataType.TYPE_ACTIVITY_SEGMENT)
                    .addOnSuccessListener(unused -> {})
                    .addOnFailureListener(Exception::printStackTrace);
            //Steps
            Fitness.getRecordingClient(context, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context))).subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                    .addOnSuccessListener(unused -> {})
                    .addOnFailureListener(Exception::printStackTrace);
            //Calories
            Fitness.getRecordingClient(context, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context))).subscribe(DataType.TYPE_BASAL_METABOLIC_RATE)
                    .addOnSuccessListener(unused -> {})
                    .addOnFailureListener(Exception::printStackTrace);
            //Sleep
            Fitness.getRecordingClient(context, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(context))).subscribe(DataType.TYPE_SLEEP_SEGMENT)
                    .addOnSuccessListener(unused -> {})
                    .addOnFailureListener(Exception::printStackTrace);

        }
    }

    @NonNull
    private Personalizations getPersonalizations() {
        // The stored personalization JSON is parsed with the shared Gson instance. A null result,
        // which Gson gives for null input, is replaced by a default Personalizations.
        Personalizations personalizations = GsonFactory.getGson().fromJson(localRepository.getPersonalizations(), Personalizations.class);
        if(personalizations==null){
            return new Personalizations();
        }
        return personalizations;
    }

}
