/*
 * Connects a host app to a remote personalization service and opens its web screens inside the
 * app. The sign-in paths store the user id and either reuse a stored access token or first get one
 * through a client-credentials grant. They then post a personalize request and map the response
 * into local state; the full sign-in path goes on to schedule device sync, sensor and chatbot
 * work. Most launch overloads repeat that chain and then resolve a card by code or URL to start
 * AktivoLiteWebActivity or build an AktivoLiteFragment. State is shared through localRepository
 * (user id, tokens, device id, language, cached flags) and aktivoApiRepository, which setBaseUrl
 * replaces.
 */
package com.dravatro.aktivocore.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.dravatro.aktivocore.controllers.devicesteps.DeviceStepsController
import com.dravatro.aktivocore.controllers.personalize.PersonalizationRequest
import com.dravatro.aktivocore.controllers.personalize.PersonalizeController
import com.dravatro.aktivocore.data.mappings.ChatBotMappingUtils
import com.dravatro.aktivocore.data.mappings.ConfigMappingUtils
import com.dravatro.aktivocore.data.mappings.MemberPackageMappingUtils
import com.dravatro.aktivocore.data.models.User
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import com.dravatro.aktivocore.data.models.chatbot.ChatBotCallbackActivitiesClassName
import com.dravatro.aktivocore.data.models.chatbot.autoopen.ChatBotAutoOpenData
import com.dravatro.aktivocore.data.models.chatbot.routinesPendingRedDot.ChatbotRoutinesPending
import com.dravatro.aktivocore.data.models.enums.LanguageCodeEnum
import com.dravatro.aktivocore.data.models.personalize.aktivolite.AktivoLiteConfigCardItemData
import com.dravatro.aktivocore.data.models.personalize.chatbot.ChatBot
import com.dravatro.aktivocore.data.models.personalize.controlgroup.ControlGroupFilter
import com.dravatro.aktivocore.data.models.personalize.goodbiome.GoodBiomeCardData
import com.dravatro.aktivocore.data.models.personalize.trackerconfig.SupportedTracker
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.ConnectedDeviceDataSchema
import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.ConnectedTrackerSchema
import com.dravatro.aktivocore.data.models.sync.DataSyncSource
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository
import com.dravatro.aktivocore.data.repositories.BaseApiRepositoryImpl
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl
import com.dravatro.aktivocore.data.repositories.TokenRepository
import com.dravatro.aktivocore.db.DatabaseOperationsImpl
import com.dravatro.aktivocore.exceptions.InvalidUserException
import com.dravatro.aktivocore.managers.AktivoLoggerImpl
import com.dravatro.aktivocore.managers.AktivoManager.AktivoLiteClientCallback
import com.dravatro.aktivocore.managers.AktivoManager.AktivoLiteLoadStateListener
import com.dravatro.aktivocore.managers.AktivoManager.AktivoLiteUserEventListener
import com.dravatro.aktivocore.managers.AndroidSensorManager
import com.dravatro.aktivocore.managers.HealthConnectManager
import com.dravatro.aktivocore.managers.SyncCurrentDataManager
import com.dravatro.aktivocore.managers.chatbot.ChatBotManager
import com.dravatro.aktivocore.managers.memberpackage.MemberPackageManager
import com.dravatro.aktivocore.network.AktivoApiClient
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.ui.aktivolite.AktivoLiteWebActivity
import com.dravatro.aktivocore.ui.aktivolite.AktivoLiteFragment
import com.dravatro.aktivocore.ui.permissions.PermissionActivity
import com.dravatro.aktivocore.utils.AlarmUtils
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.Utilities
import com.dravatro.aktivocore.utils.config.ConfigUtils
import com.dravatro.aktivocore.workers.WorkUtils
import com.dravatro.aktivocore.wrappers.GoogleApiWrapper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * Each RxJava chain here subscribes and observes on appSchedulerProvider.io(), so completion and
 * error callbacks, including those that start activities or emit fragments, run on that scheduler
 * rather than on the caller's thread.
 */
class AktivoManagerController(val context: Context) : BaseController(context) {
    /**
     * A var because setBaseUrl swaps in a new repository; userTimeZoneController below is built
     * from this instance, so the two must be replaced together.
     */
    private var aktivoApiRepository: AktivoApiRepository = AktivoApiRepository(context)

    /**
     * Used only for the client-credentials grant in authenticateUser and the launchPWA overloads
     * that take a User.
     */
    private val tokenRepository: TokenRepository = TokenRepository(context)
    val appSchedulerProvider: AppSchedulerProvider = AppSchedulerProvider()
    val configMappingUtils: ConfigMappingUtils = ConfigMappingUtils()
    private val chatBotMappingUtils: ChatBotMappingUtils = ChatBotMappingUtils()
    private val memberPackageMappingUtils: MemberPackageMappingUtils = MemberPackageMappingUtils()
    val databaseController: DatabaseController = DatabaseController(DatabaseOperationsImpl(context))
    val googleApiWrapper: GoogleApiWrapper = GoogleApiWrapper(context)
    private val fitManagerController: FitManagerController = FitManagerController(context)
    private val chatBotManager: ChatBotManager = ChatBotManager(context)
    private val androidSensorManager: AndroidSensorManager = AndroidSensorManager(context)
    private val backgroundSyncAlarmController: BackgroundSyncAlarmController =
        BackgroundSyncAlarmController(context)
    /**
     * Holds the repository it was built with, which is why setBaseUrl rebuilds it after replacing
     * aktivoApiRepository.
     */
    private var userTimeZoneController: UserTimeZoneController =
        UserTimeZoneController(context, aktivoApiRepository)
    private val deviceStepsController: DeviceStepsController = DeviceStepsController(context)
    private val memberPackageManager: MemberPackageManager = MemberPackageManager(context)
    val healthConnectManager: HealthConnectManager = HealthConnectManager(context)
    /**
     * Built with its own logger, local repository and base API repository instances rather than
     * with the fields above.
     */
    val deviceController: DeviceController = DeviceController(
        AktivoLoggerImpl(context),
        LocalRepositoryImpl(context),
        BaseApiRepositoryImpl(context)
    )
    private val personalizationController: PersonalizeController = PersonalizeController(context)

    /**
     * Full sign-in path: the personalize request runs first, and only its success triggers the
     * device, time zone, chatbot, worker and alarm setup before the emitter completes. If the
     * request fails, none of that setup runs and the error goes to the emitter after being logged.
     */
    internal fun callPersonalise(activity: Activity, emitter: CompletableEmitter) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                // updateConnectedDevices and updateUserTimeZone only subscribe and return. The two
                // chatbot calls return ResultData directly, so their results are stored before the
                // workers below are scheduled.
                override fun onComplete() {
                    updateConnectedDevices(activity)
                    updateUserTimeZone()
                    checkChatbotRoutinesPendingStatus()
                    getChatBotAutoOpenStatus()

                    WorkUtils.syncEvents(activity)
                    WorkUtils.syncLogs(activity)
                    backgroundSyncAlarmController.startBackgroundSyncAlarm(activity)

                    androidSensorManager.startAndroidSensorStepFetcherWorker(context)
                    androidSensorManager.startActivityTransitionRecognitionService(context)

                    // The worker config is read from the personalization that the mapper in
                    // callPersonalizeAPI has just processed, so this branch follows the server's
                    // latest answer. When the flag is off, the background sync worker is stopped
                    // instead of leaving an earlier registration in place.
                    if (getPersonalization().androidFilter.workerConfigs.mutationWorkerConfigs.isWorkerEnabled) {
                        // The initial delay and flex interval both come from the same
                        // personalization block and are passed straight through to the monitor
                        // worker registration.
                        WorkUtils.registerMonitorWorker(
                            context,
                            getPersonalization().androidFilter.workerConfigs.mutationWorkerConfigs.workerInitialDelays.default,
                            getPersonalization().androidFilter.workerConfigs.mutationWorkerConfigs.workerInitialDelays.flexiInterval
                        )
                    } else {
                        WorkUtils.stopBgSyncWorker(context)
                    }

                    // Runs on a new IO scope with a SupervisorJob that is not tied to the emitter.
                    // The emitter therefore completes without waiting for the score-share flag,
                    // and a failure there does not reach the caller.
                    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                        setAktivoScoreShareEnabledStatus()
                    }

                    // Completion is signalled while the connected-device PATCH, the time zone
                    // update and the score-share fetch may still be in flight.
                    emitter.onComplete()
                }

                override fun onError(e: Throwable) {
                    logElkErrorData("Personalize api error " + e.message)
                    emitter.onError(e)
                }
            })
    }

    /**
     * Fire-and-forget variant: nothing waits on it, and errors are only logged. The deprecated
     * setUserLanguage uses it.
     */
    internal fun callPersonalise() {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    logElkErrorData("Personalize api error " + e.message)
                }
            })
    }

    /**
     * Relays the personalize result to the caller's emitter with no follow-up work;
     * setUserLanguage(LanguageCodeEnum) completes through it.
     */
    internal fun callPersonalise(emitter: CompletableEmitter) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe({
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
    }

    /**
     * Opens the web screen for a display code. "goodBiome" goes through
     * AktivoLiteWebActivity.start with the good-biome card data. Any other code is resolved by
     * getAktivoLiteConfigCardItemData and passed in a bundle together with the good-biome data. A
     * null hideHeader becomes false.
     */
    internal fun launchWebViewActivity(
        activity: Activity,
        displayUrlCode: String,
        pwaExitCode: Int?,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean?,
        viewType: String?
    ) {
        if ("goodBiome" == displayUrlCode) {
            AktivoLiteWebActivity.start(
                activity,
                pwaExitCode,
                null,
                hideHeader,
                null,
                "goodBiome",
                viewType,
                getGoodBiomeCardData(),
                aktivoLiteToolbarTheme
            )
        } else {
            val intent = Intent(activity, AktivoLiteWebActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(
                "aktivoLiteConfigCardItemData",
                getAktivoLiteConfigCardItemData(displayUrlCode)
            )
            bundle.putParcelable(
                "goodBiomeConfigCardItemData",
                getGoodBiomeCardData()
            )
            bundle.putString("viewType", viewType)
            bundle.putBoolean("hideHeader", hideHeader ?: false)
            if (aktivoLiteToolbarTheme != null) {
                bundle.putParcelable(
                    "aktivoLiteToolbarTheme",
                    aktivoLiteToolbarTheme
                )
            }
            intent.putExtras(bundle)
            // A non-null pwaExitCode starts the activity for a result, so the caller later
            // receives that code as the requestCode in onActivityResult; null starts it without
            // expecting a result.
            if (pwaExitCode != null)
                activity.startActivityForResult(intent, pwaExitCode)
            else
                activity.startActivity(intent)
        }
    }

    /**
     * URL-based variant: the card is built from screenUrl alone by
     * getAktivoLiteConfigCardItemDataWithUrl instead of being looked up in the personalization
     * cards. The good-biome data, header flag, viewType and optional theme go into the same bundle
     * keys as the code-based variant.
     */
    internal fun launchWebViewActivity(
        activity: Activity,
        screenUrl: String,
        screenCode: String,
        pwaExitCode: Int?,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        viewType: String?
    ) {
        val intent = Intent(activity, AktivoLiteWebActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(
            "aktivoLiteConfigCardItemData",
            getAktivoLiteConfigCardItemDataWithUrl(screenUrl, screenCode)
        )
        bundle.putParcelable("goodBiomeConfigCardItemData", getGoodBiomeCardData())
        bundle.putBoolean("hideHeader", hideHeader)
        bundle.putString("viewType", viewType)
        if (aktivoLiteToolbarTheme != null) {
            bundle.putParcelable("aktivoLiteToolbarTheme", aktivoLiteToolbarTheme)
        }
        intent.putExtras(bundle)
        if (pwaExitCode != null)
            activity.startActivityForResult(intent, pwaExitCode)
        else
            activity.startActivity(intent)
    }

    /**
     * Same as the URL variant above, but with no viewType, so the bundle carries no "viewType"
     * entry at all.
     */
    internal fun launchWebViewActivity(
        activity: Activity,
        screenUrl: String,
        screenCode: String,
        pwaExitCode: Int?,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean
    ) {
        val intent = Intent(activity, AktivoLiteWebActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(
            "aktivoLiteConfigCardItemData",
            getAktivoLiteConfigCardItemDataWithUrl(screenUrl, screenCode)
        )
        bundle.putParcelable("goodBiomeConfigCardItemData", getGoodBiomeCardData())
        bundle.putBoolean("hideHeader", hideHeader)
        if (aktivoLiteToolbarTheme != null) {
            bundle.putParcelable("aktivoLiteToolbarTheme", aktivoLiteToolbarTheme)
        }
        intent.putExtras(bundle)
        if (pwaExitCode != null)
            activity.startActivityForResult(intent, pwaExitCode)
        else
            activity.startActivity(intent)
    }

    /**
     * Refreshes personalization, then opens the screen by explicit URL and completes the emitter.
     * A personalize error reaches the emitter and no activity is started.
     */
    internal fun callPersonalise(
        screenUrl: String,
        screenCode: String,
        pwaExitCode: Int?,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        emitter: CompletableEmitter
    ) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe({
                launchWebViewActivity(activity, screenUrl, screenCode, pwaExitCode, aktivoLiteToolbarTheme, hideHeader)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
    }

    /**
     * Same chain as the previous URL overload, additionally forwarding viewType to the launch.
     */
    internal fun callPersonalise(
        screenUrl: String,
        screenCode: String,
        pwaExitCode: Int?,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        viewType: String,
        emitter: CompletableEmitter
    ) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe({
                launchWebViewActivity(activity, screenUrl, screenCode, pwaExitCode, aktivoLiteToolbarTheme, hideHeader, viewType)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
    }

    /**
     * Context-only path: the intent comes from launchPwa. launchPwa returns a plain empty Intent
     * when no access token or user id is stored or when building fails, and that Intent is what
     * gets started.
     */
    internal fun callPersonalise(
        displayUrlCode: String,
        pwaExitCode: Int,
        syncMobileDataEnabled: Boolean,
        context: Context,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        queryParams: String,
        viewType: String,
        emitter: CompletableEmitter
    ) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe({
                // Started from a plain context, so the web activity needs its own task
                val intent = launchPwa(displayUrlCode, viewType, aktivoLiteToolbarTheme)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
    }

    /**
     * Refreshes personalization, then opens the screen by display code with the given viewType
     * through the code-based launch.
     */
    internal fun callPersonalise(
        displayUrlCode: String,
        pwaExitCode: Int,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        viewType: String,
        listener: AktivoLiteLoadStateListener,
        emitter: CompletableEmitter
    ) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe({
                launchWebViewActivity(activity, displayUrlCode, pwaExitCode, aktivoLiteToolbarTheme, hideHeader, viewType)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
    }

    /**
     * Nullable pwaExitCode and hideHeader are passed through as they are; the launch passes a null
     * viewType, so the bundle stores a null "viewType".
     */
    internal fun callPersonalise(
        displayUrlCode: String,
        pwaExitCode: Int?,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean?,
        emitter: CompletableEmitter
    ) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe({
                launchWebViewActivity(activity, displayUrlCode, pwaExitCode, aktivoLiteToolbarTheme, hideHeader, null)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })

    }

    /**
     * Payload path: the card is resolved by display code, its URL gets query parameters from the
     * payload in prepareUrl, and launchWebViewActivityFromUrl starts the activity from that URL.
     * Only the URL, viewType, theme and exit code reach the activity from this overload.
     */
    internal fun callPersonalise(
        displayUrlCode: String,
        pwaExitCode: Int?,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        viewType: String?,
        payLoad: String?,
        listener: AktivoLiteLoadStateListener?,
        aktivoLiteUserEventListener: AktivoLiteUserEventListener?,
        aktivoLiteClientCallback: AktivoLiteClientCallback?,
        emitter: CompletableEmitter,
        shouldUseLightStatusBarIcons: Boolean = false
    ) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe({
                val cardItemData = getAktivoLiteConfigCardItemData(displayUrlCode)
                launchWebViewActivityFromUrl(activity, prepareUrl(cardItemData, payLoad), viewType, aktivoLiteToolbarTheme, pwaExitCode)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
    }

    /**
     * Same URL-with-payload chain as the overload above, for callers that always supply a viewType
     * and payload.
     */
    internal fun callPersonalise(
        displayUrlCode: String,
        pwaExitCode: Int?,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        viewType: String, payload: String,
        emitter: CompletableEmitter
    ) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe({
                val cardItemData = getAktivoLiteConfigCardItemData(displayUrlCode)
                launchWebViewActivityFromUrl(activity, prepareUrl(cardItemData, payload), viewType, aktivoLiteToolbarTheme, pwaExitCode)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
    }

    /**
     * Emits an AktivoLiteFragment for the resolved card instead of starting an activity. The fragment
     * is delivered on the io scheduler thread.
     */
    internal fun callPersonalise(
        displayUrlCode: String,
        pwaExitCode: Int,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        emitter: SingleEmitter<Fragment>
    ) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe({
                // Only the resolved card is handed to the fragment here; the load-state listener
                // is passed as null.
                emitter.onSuccess(AktivoLiteFragment.getInstance(getAktivoLiteConfigCardItemData(displayUrlCode), listener = null))
            }, {
                emitter.onError(it)
            })
    }

    /**
     * Same as the fragment overload above, but the caller's load-state listener is handed to the
     * fragment so it can report loading state.
     */
    internal fun callPersonalise(
        displayUrlCode: String,
        pwaExitCode: Int,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        listener: AktivoLiteLoadStateListener,
        emitter: SingleEmitter<Fragment>
    ) {
        callPersonalizeAPI()
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe({
                // If the display code matches no card, getAktivoLiteConfigCardItemData returns a
                // default empty card, and the fragment is still emitted with it.
                emitter.onSuccess(AktivoLiteFragment.getInstance(getAktivoLiteConfigCardItemData(displayUrlCode), listener = listener))
            }, {
                emitter.onError(it)
            })
    }

    /**
     * Nothing runs until the Single is subscribed; each subscription sends its own personalize
     * request. Exit code 0 and hideHeader true are fixed here.
     */
    fun getViewForAktivoLite(displayUrlCode: String, activity: Activity): Single<Fragment> =
        Single.create { emitter ->
            callPersonalise(displayUrlCode, 0, activity, null, true, emitter)
        }

    /**
     * Listener variant of getViewForAktivoLite; it also fixes exit code 0 and hideHeader true.
     */
    fun getViewForAktivoLite(
        displayUrlCode: String,
        activity: Activity,
        listener: AktivoLiteLoadStateListener
    ): Single<Fragment> =
        Single.create { emitter ->
            callPersonalise(displayUrlCode, 0, activity, null, true, listener, emitter)
        }

    /**
     * An empty or null user id fails immediately with InvalidUserException and sends nothing to
     * the server. Otherwise the server call runs first; only on its success are the stored id and
     * tokens blanked and clearData subscribed, so a failed server call leaves the local session
     * intact.
     */
    @Deprecated("")
    fun invalidateUser(user: User): Completable {
        if (TextUtils.isEmpty(user.userId)) {
            return Completable.create {
                it.onError(
                    InvalidUserException(
                        Throwable("Invalid user id: " + user.userId),
                        user.userId
                    )
                )
            }
        }
        return aktivoApiRepository.invalidateUser(user.userId)
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .map { it }
            .flatMapCompletable {
                initiateSoftLogout()
                clearData()
            }
    }

    /**
     * Same flow as the deprecated overload above, driven by the User passed in.
     */
    @Deprecated("")
    fun invalidateUser(user: User, activity: Activity?): Completable {
        if (TextUtils.isEmpty(user.userId)) {
            return Completable.create {
                it.onError(
                    InvalidUserException(
                        Throwable("Invalid user id: " + user.userId),
                        user.userId
                    )
                )
            }
        }
        return aktivoApiRepository.invalidateUser(user.userId)
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .map { it }
            .flatMapCompletable {
                initiateSoftLogout()
                clearData()
            }
    }

    /**
     * Same logout flow, but it reads the user id from localRepository instead of taking a User, so
     * it works only while a user id is still stored.
     */
    fun invalidateUser(activity: Activity?): Completable {
        if (TextUtils.isEmpty(localRepository.getUserId())) {
            return Completable.create {
                it.onError(
                    InvalidUserException(
                        Throwable("Invalid user id: " + localRepository.getUserId()),
                        localRepository.getUserId()
                    )
                )
            }
        }
        return aktivoApiRepository.invalidateUser(localRepository.getUserId())
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .map { it }
            .flatMapCompletable {
                initiateSoftLogout()
                clearData()
            }
    }

    /**
     * Sign-in entry point. A config with configVersion below 2 fails before anything is stored.
     * Otherwise the user id is stored, and one of three branches runs: a stored access token goes
     * straight to personalize; a non-empty client secret first runs the token grant and stores its
     * tokens; with neither, the call fails. For example, after initiateSoftLogout has blanked the
     * token, a config with a secret takes the grant branch.
     */
    fun authenticateUser(
        user: User,
        activity: Activity
    ): Completable {
        val configData = ConfigUtils(activity).getConfigData()
        if (configData.configVersion < 2) {
            val e = Throwable("The config file is invalid. Please get in touch with the Aktivo team for an updated config file.")
            val elkInfo = "ClientId = " + configData.oauthClientConfigData.clientId + " UserId = " + user.userId + ", ${e.message!!}"
            logElkErrorData(elkInfo)
            return Completable.error(e)
        }
        // Stored before any branch runs because the token grant and the personalize request both
        // depend on the current user. It is written even when the no-secret branch then fails.
        localRepository.putUserId(user.userId)
        // Only emptiness is checked; a stored but expired token still takes this branch, and
        // nothing here refreshes it.
        if (localRepository.getAccessToken().isNotEmpty()) {
            // Completable.create defers the work, so personalize and the setup that follows start
            // only when the caller subscribes; a subscriber that has already disposed starts
            // nothing.
            return Completable.create { emitter ->
                if (!emitter.isDisposed) {
                    callPersonalise(activity, emitter)
                }
            }
        } else if (getConfigData().oauthClientConfigData.clientSecret.isNotEmpty()) {
            // The client-credentials grant is sent with the stored client secret. Personalize runs
            // only after the token call succeeds, with the tokens it gave.
            return tokenRepository.authenticateUser(
                user.userId,
                getConfigData().oauthClientConfigData.clientSecret,
                "client_credentials"
            )
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map { setUserTokens(it.accessToken, it.refreshToken) }
                .flatMapCompletable {
                    Completable.create { emitter ->
                        callPersonalise(activity, emitter)
                    }
                }
        } else {
            val e = Throwable("Client secret is empty or null")
            logElkErrorData(e.message!!)
            return Completable.error(e)
        }
    }

    /**
     * A null or empty language is ignored entirely. Otherwise the language is stored and a
     * personalize request is started without waiting, so getPersonalizeJsonObject sends the new
     * language. Every launchPWA overload taking a User calls this, which adds a request alongside
     * the one it returns.
     */
    @Deprecated("")
    fun setUserLanguage(userLanguage: String?) {
        if (!TextUtils.isEmpty(userLanguage)) {
            localRepository.let {
                it.setUserLanguage(userLanguage!!)
                callPersonalise()
            }
        }
    }

    /**
     * The language is stored only when the Completable is subscribed, and the caller sees
     * completion or error of the personalize request that follows.
     */
    fun setUserLanguage(languageCodeEnum: LanguageCodeEnum): Completable {
        return Completable.create { emitter ->
            localRepository.setUserLanguage(languageCodeEnum.code)
            callPersonalise(emitter)
        }
    }

    /**
     * The URL is stored first, then AktivoApiClient.dispose() is called before the new repository
     * is created. The time zone controller is rebuilt around that new repository so both use the
     * same one afterwards.
     */
    fun setBaseUrl(baseUrl: String?) {
        localRepository.putBaseUrl(baseUrl)
        AktivoApiClient.dispose()
        aktivoApiRepository = AktivoApiRepository(context)
        userTimeZoneController = UserTimeZoneController(context, aktivoApiRepository)
    }

    /**
     * Null or empty ids are ignored. A stored value becomes the deviceId sent in every personalize
     * request, which prevents getPersonalizeJsonObject from generating its own.
     */
    fun setAdvertisementId(id: String?) {
        id?.let {
            if (it.isEmpty())
                return
            else
                localRepository.putDeviceId(it)
        }
    }

    /**
     * Each token is written only when it is non-null and non-empty, so an empty value never
     * overwrites a stored one. For example, ("abc", null) stores only the access token and leaves
     * the refresh token as it was. The token grants call this through map, where the Unit result
     * is ignored.
     */
    fun setUserTokens(
        accessToken: String?,
        refreshToken: String?
    ) {
        accessToken?.let {
            if (it.isEmpty())
                return@let
            else
                localRepository.putAccessToken(it)
        }

        refreshToken?.let {
            if (it.isEmpty())
                return
            else
                localRepository.putRefreshToken(it)
        }
    }

    /**
     * Two chained calls: fetch the server's connected devices, then PATCH a status list built from
     * the current permissions. The PATCH outcome is ignored. A failed fetch is logged and skips
     * the PATCH.
     */
    fun updateConnectedDevices(activity: Activity) {
        aktivoApiRepository.getConnectedDevices(localRepository.getUserId())
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .subscribe(object : SingleObserver<ConnectedDeviceDataSchema> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(connectedDeviceDataSchema: ConnectedDeviceDataSchema) {
                    aktivoApiRepository.patchConnectedDevices(
                        localRepository.getUserId(),
                        createBodyMap(activity, connectedDeviceDataSchema)
                    )
                        .subscribeOn(appSchedulerProvider.io())
                        .observeOn(appSchedulerProvider.io())
                        .subscribe({
                        }, {
                        })
                }

                override fun onError(e: Throwable) {
                    logElkErrorData("Update connected devices api error " + e.message)
                }
            })
    }

    /**
     * For each tracker key the status is "connected" when its permission is granted. Otherwise it
     * is "disconnected" if the server reported no mobile devices and "revoked" if it reported any.
     * For example, with one mobile device on the server and the sleep permission missing,
     * "googlesleep" is "revoked". The result is {"mobileDevices": [...]} with two or three
     * entries.
     */
    private fun createBodyMap(
        activity: Activity,
        connectedDeviceDataSchema: ConnectedDeviceDataSchema
    ): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        val connectedTrackerSchemas = mutableListOf<Any>()
        if (googleApiWrapper.isGoogleFitActivityPermissionGranted) {
            connectedTrackerSchemas.add(
                ConnectedTrackerSchema(
                    "googlefit",
                    "connected"
                )
            )
        } else if (connectedDeviceDataSchema.mobileDevices.isEmpty()) {
            connectedTrackerSchemas.add(
                ConnectedTrackerSchema(
                    "googlefit",
                    "disconnected"
                )
            )
        } else {
            connectedTrackerSchemas.add(
                ConnectedTrackerSchema(
                    "googlefit",
                    "revoked"
                )
            )
        }
        if (googleApiWrapper.isGoogleFitSleepPermissionGranted) {
            connectedTrackerSchemas.add(
                ConnectedTrackerSchema(
                    "googlesleep",
                    "connected"
                )
            )
        } else if (connectedDeviceDataSchema.mobileDevices.isEmpty()) {
            connectedTrackerSchemas.add(
                ConnectedTrackerSchema(
                    "googlesleep",
                    "disconnected"
                )
            )
        } else {
            connectedTrackerSchemas.add(
                ConnectedTrackerSchema(
                    "googlesleep",
                    "revoked"
                )
            )
        }
        // Activity recognition became a runtime permission in Android 10 (Q); below that level no
        // "activityrecognition" entry is sent, so the list has two entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (googleApiWrapper.isActivityRecognitionPermissionGranted(activity)) {
                connectedTrackerSchemas.add(
                    ConnectedTrackerSchema(
                        "activityrecognition",
                        "connected"
                    )
                )
            } else if (connectedDeviceDataSchema.mobileDevices.isEmpty()) {
                connectedTrackerSchemas.add(
                    ConnectedTrackerSchema(
                        "activityrecognition",
                        "disconnected"
                    )
                )
            } else {
                connectedTrackerSchemas.add(
                    ConnectedTrackerSchema(
                        "activityrecognition",
                        "revoked"
                    )
                )
            }
        }

        hashMap.put("mobileDevices", connectedTrackerSchemas)
        return hashMap
    }

    /**
     * Nothing happens until subscribed. Both the success path and the catch signal completion, so
     * a failure while stopping services is logged but never fails the logout chain in
     * invalidateUser. Each completion is skipped when the subscriber has already disposed.
     */
    fun clearData(): Completable {
        return Completable.create { emitter ->
            try {
                logElkErrorData("ClearData operation started for user ${localRepository.getUserId()}")

                // runBlocking holds the subscribing thread until the stop calls have run on the IO
                // dispatcher.
                runBlocking(Dispatchers.IO) {
                    stopExtraSensoryService()
                }
                stopExtraSensoryService()

                logElkErrorData("ClearData operation completed successfully")

                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }

            } catch (e: Exception) {
                logElkErrorData("Error while clearing data during logout: ${e.message}")
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        }
    }

    /**
     * Relays the wrapper's disconnect result, including its error, to a new Completable that
     * starts only when subscribed.
     */
    fun disconnectGoogleFit(activity: Activity?): Completable =
        Completable.create { emitter ->
            googleApiWrapper.disconnectGoogleFit(activity)
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .subscribe({
                    emitter.onComplete()
                }, {
                    emitter.onError(it)
                })
        }

    /**
     * Read from the current personalization; both launch paths put it in the bundle whatever code
     * or URL is opened.
     */
    private fun getGoodBiomeCardData(): GoodBiomeCardData {
        return getPersonalization().goodBiomeConfig.data
    }

    /**
     * Resolves the card to open for a code. The weight-loss, auto-open chatbot and
     * connected-device codes rebuild a URL from the first card's screenUrl with its last path
     * segment removed. For example, "base/app/home" gives "base/app" and then
     * "base/app/wlOnboarding". This needs a non-empty card list whose first URL contains "/";
     * otherwise list[0] or substring throws.
     */
    internal fun getAktivoLiteConfigCardItemData(displayUrlCode: String): AktivoLiteConfigCardItemData {
        val list = getPersonalization().aktivoLite.data.cards
        var data: AktivoLiteConfigCardItemData = AktivoLiteConfigCardItemData()
        when (displayUrlCode) {
            "weightLossOnboarding" -> {
                val aktivoLiteCard = list[0] as AktivoLiteConfigCardItemData
                val bareUrl =
                    aktivoLiteCard.screenUrl.substring(0, aktivoLiteCard.screenUrl.lastIndexOf("/"))
                return AktivoLiteConfigCardItemData(
                    "",
                    "Weight Loss",
                    bareUrl + "/wlOnboarding",
                    "weightLossOnboarding"
                )
            }
            "weightLossHome" -> {
                val aktivoLiteCard = list[0] as AktivoLiteConfigCardItemData
                val bareUrl =
                    aktivoLiteCard.screenUrl.substring(0, aktivoLiteCard.screenUrl.lastIndexOf("/"))
                return AktivoLiteConfigCardItemData(
                    "",
                    "Weight Loss",
                    bareUrl + "/weight-loss",
                    "weightLossHome"
                )
            }
            "ChatBot" -> {
                // The chatbot URL is taken as it stands from the chatbot config's pwaLink and does
                // not depend on the cards.
                return AktivoLiteConfigCardItemData(
                    "",
                    "",
                    getChatBotConfig().pwaLink,
                    "ChatBot"
                )
            }
            "AutoOpenChatBot" -> {
                // The path comes from the auto-open data stored by getChatBotAutoOpenStatus and is
                // appended to the base as it stands, so it must supply any separator it needs.
                val aktivoLiteCard = list[0] as AktivoLiteConfigCardItemData
                val bareUrl =
                    aktivoLiteCard.screenUrl.substring(0, aktivoLiteCard.screenUrl.lastIndexOf("/"))
                val pathName = getChatBotAutoOpenData().pathName
                return AktivoLiteConfigCardItemData(
                    "",
                    "",
                    bareUrl + getChatBotAutoOpenData().pathName,
                    "AutoOpenChatBot"
                )
            }
            "ConnectedDevice" -> {
                // Fills in the fresh default card rather than building a new one, so every field
                // other than displayText and screenUrl keeps its default value.
                val aktivoLiteCard = list[0] as AktivoLiteConfigCardItemData
                val bareUrl =
                    aktivoLiteCard.screenUrl.substring(0, aktivoLiteCard.screenUrl.lastIndexOf("/"))
                data.displayText = "Connected Devices"
                data.screenUrl = bareUrl + "/connected-apps"
                return data
            }
            else -> {
                // Returns the first card whose displayText or screenCode equals the code, ignoring
                // case; return@layLoop stops the scan at that match. With no match, the default
                // empty card is returned.
                run layLoop@{
                    list.forEach { cardItem ->
                        val item = cardItem as AktivoLiteConfigCardItemData
                        if (displayUrlCode.equals(item.displayText, true) || (displayUrlCode.equals(
                                item.screenCode, true
                            ))
                        ) {
                            data = item
                            return@layLoop
                        }

                    }
                }
                return data
            }
        }
    }

    /**
     * Builds a card that carries only the given URL and an empty display text; it looks up nothing
     * among the personalization cards.
     */
    private fun getAktivoLiteConfigCardItemDataWithUrl(screenUrl: String, screenCode: String): Parcelable {
        getPersonalization()
        var data: AktivoLiteConfigCardItemData = AktivoLiteConfigCardItemData()
        data.screenUrl
        data.displayText = ""
        data.screenUrl = screenUrl
        return data
    }

    /**
     * A null or empty id is ignored; otherwise the id is written into the object that
     * getConfigData() returns, so later reads of that object see it.
     */
    fun setClientId(clientId: String?) {
        if (clientId != null && clientId.isNotEmpty()) {
            getConfigData().oauthClientConfigData.clientId = clientId
        }
    }


    fun getAccessToken(): String {
        return localRepository.getAccessToken()
    }

    // Stops the sensor service, the background workers and the background sync alarm
    internal fun stopExtraSensoryService() {
        AlarmUtils.unregisterSensorService(context)
        WorkUtils.unRegisterMonitorWorker(context)
        WorkUtils.unregisterSyncLogWorker(context)
        WorkUtils.stopBgSyncWorker(context)
        androidSensorManager.stopAndroidSensorStepFetcherWorker(context)
        androidSensorManager.stopActivityTransitionRecognitionService(context)
        stopSyncCurrentDataWorker()
        backgroundSyncAlarmController.stopBackgroundSyncAlarm(context)
        // Stored device step data is deleted last, after every worker, service and alarm has been
        // told to stop.
        fitManagerController.deleteDeviceStepsData()
    }

    /**
     * A new SyncCurrentDataManager is created just to cancel the worker; this controller keeps no
     * instance of it.
     */
    private fun stopSyncCurrentDataWorker() {
        SyncCurrentDataManager(context).cancelWorker()
    }

    /**
     * After this, authenticateUser and the User-based launchPWA overloads no longer see a stored
     * access token, so their next run goes through the client-credentials grant.
     */
    internal fun initiateSoftLogout() {
        localRepository.putUserId("")
        localRepository.putAccessToken("")
        localRepository.putRefreshToken("")
    }

    fun setDataSyncSourcePriority(dataSyncSource: DataSyncSource) {
        localRepository.putDataSyncSourcePriority(dataSyncSource)
    }

    fun getDataSyncSourcePriority(): DataSyncSource {
        return localRepository.getDataSyncSourcePriority()
    }

    /**
     * Returns the installed version name, or an empty string when the name is null or the package
     * lookup fails. The package name is stored as a side effect, but only when the lookup
     * succeeds.
     */
    private fun getClientAppVersion(): String {
        var appVersion = ""
        val packageManager = context.packageManager
        try {
            val pInfo = packageManager.getPackageInfo(context.packageName, 0)
            val versionName = pInfo.versionName
            if (versionName != null) {
                appVersion = versionName
            }
            localRepository.setClientAppPackageName(context.packageName)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appVersion
    }

    /**
     * Builds the personalize request body: "codes" lists seven component codes with versions,
     * "patchUser" carries device and app details, and "feedback" asks for memberId. The device id
     * is generated and persisted on first use, so later requests repeat the same id.
     */
    private fun getPersonalizeJsonObject(): JsonObject {
        val jsonObject = JsonObject()
        if (localRepository.getDeviceId().isEmpty()) {
            val uniqueDeviceId = Utilities.getUniqueDeviceId(context)
            jsonObject.addProperty("deviceId", uniqueDeviceId)
            localRepository.putDeviceId(uniqueDeviceId)
        } else {
            jsonObject.addProperty("deviceId", localRepository.getDeviceId())
        }

        jsonObject.addProperty("deviceModel", Build.MODEL)
        jsonObject.addProperty("deviceManufacturer", Build.MANUFACTURER)
        // SDK_INT is sent as a string, for example "34" rather than a number.
        jsonObject.addProperty("deviceOs", Build.VERSION.SDK_INT.toString())
        jsonObject.addProperty("deviceName", Build.MANUFACTURER)
        jsonObject.addProperty("deviceType", "Android")
        jsonObject.addProperty("sdkVersion", "8.2.2")
        jsonObject.addProperty("clientAppVersion", getClientAppVersion())
        // Read at build time, so setUserLanguage must store the language before the personalize
        // call for the request to carry it.
        jsonObject.addProperty("language", localRepository.getUserLanguage())

        val androidFilterCode = JsonObject()
        androidFilterCode.addProperty("code", "androidFilter")
        androidFilterCode.addProperty("version", "1.0.3")

        val aktivoLiteCode = JsonObject()
        aktivoLiteCode.addProperty("code", "aktivoLite")
        aktivoLiteCode.addProperty("version", "1.0.0")

        val trackerConfigCode = JsonObject()
        trackerConfigCode.addProperty("code", "trackerConfig")
        trackerConfigCode.addProperty("version", "1.0.0")

        val goodBiomeCode = JsonObject()
        goodBiomeCode.addProperty("code", "goodBiome")
        goodBiomeCode.addProperty("version", "1.0.0")

        val chatBotCode = JsonObject()
        chatBotCode.addProperty("code", "chatBot")
        chatBotCode.addProperty("version", "1.0.0")

        val controlGroupCode = JsonObject()
        controlGroupCode.addProperty("code", "controlGroupFilter")
        controlGroupCode.addProperty("version", "1.0.0")

        val privacyPolicyV2Code = JsonObject()
        privacyPolicyV2Code.addProperty("code", "privacyPolicyV2")
        privacyPolicyV2Code.addProperty("version", "1.0.0")

        // The order of the codes here is the order they appear in the request array.
        val codes = JsonArray()
        codes.add(androidFilterCode)
        codes.add(aktivoLiteCode)
        codes.add(trackerConfigCode)
        codes.add(goodBiomeCode)
        codes.add(chatBotCode)
        codes.add(controlGroupCode)
        codes.add(privacyPolicyV2Code)

        val feedbackJsonObject = JsonObject()
        feedbackJsonObject.addProperty("memberId", true)

        val personalizeJsonObject = JsonObject()
        personalizeJsonObject.add("codes", codes)
        personalizeJsonObject.add("patchUser", jsonObject)
        personalizeJsonObject.add("feedback", feedbackJsonObject)
        return personalizeJsonObject
    }

    /**
     * The request body is built when this method is called, not when the Completable is
     * subscribed, so device id creation and the package lookup happen even if nobody subscribes.
     * The mapper applied to the response turns it into a Completable, and any failure there
     * surfaces as this Completable's error.
     */
    private fun callPersonalizeAPI(): Completable {
        return aktivoApiRepository.personalize(getPersonalizeJsonObject())
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .map { it }
            .flatMapCompletable { jsonObject ->
                PersonalizeSchemaCompletableMapper(this)(jsonObject)
            }
    }

    /**
     * Suspending pass-through to PersonalizeController; the requested codes and the resulting map
     * are handled entirely there.
     */
    suspend fun getPersonalizationsMap(
        personalizationRequestList: List<PersonalizationRequest>
    ): ResultData<Map<String, Any>> {
        return personalizationController.getPersonalizationMap(personalizationRequestList)
    }


    /**
     * Builds, without starting it, an intent for the web activity from the controller's context.
     * It is built only when both an access token and a user id are stored. Otherwise, or when
     * building throws, a plain empty Intent is returned, and the exception is logged with the user
     * id and base URL. A null theme is replaced by a default one.
     */
    fun launchPwa(
        screenCode: String,
        viewType: String,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?
    ): Intent {
        try {
            if ((localRepository.getAccessToken().isNotEmpty() && localRepository.getUserId().isNotEmpty())) {
                val intent = Intent(context, AktivoLiteWebActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("aktivoLiteConfigCardItemData", getAktivoLiteConfigCardItemData(screenCode))
                bundle.putString("viewType", viewType)
                bundle.putParcelable(
                    "aktivoLiteToolbarTheme",
                    aktivoLiteToolbarTheme ?: AktivoLiteToolbarTheme()
                )
                intent.putExtras(bundle)
                return intent
            }
        } catch (e: Exception) {
            logElkErrorData(
                "Error while launching PWA using launcher, " + e.message + " userId: " + localRepository.getUserId() + " baseUrl: " + configUtils.getConfigData().apiConfigData.baseUrl
            )
        }
        return Intent()
    }

    /**
     * Same three-way sign-in as authenticateUser, without the configVersion check, ending in the
     * URL-based launch with no exit code. The user id and language are stored before any branch
     * runs.
     */
    fun launchPWA(
        user: User,
        languageCode: String?,
        screenUrl: String,
        screenCode: String,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean
    ): Completable {
        localRepository.putUserId(user.userId)
        // With a non-empty language this also starts a separate personalize request, independent
        // of the one this method returns.
        setUserLanguage(languageCode)
        if (localRepository.getAccessToken().isNotEmpty()) {
            return Completable.create {
                if (!it.isDisposed) {
                    callPersonalise(screenUrl, screenCode, null, syncMobileDataEnabled, activity, aktivoLiteToolbarTheme, hideHeader, it)
                }
            }
        } else if (getConfigData().oauthClientConfigData.clientSecret.isNotEmpty()) {
            // The grant's tokens are stored by setUserTokens before the nested personalize starts,
            // so that request runs with the new access token.
            return tokenRepository.authenticateUser(
                user.userId,
                getConfigData().oauthClientConfigData.clientSecret,
                "client_credentials"
            )
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map { setUserTokens(it.accessToken, it.refreshToken) }
                .flatMapCompletable {
                    Completable.create { emitter ->
                        callPersonalise(screenUrl, screenCode, null, syncMobileDataEnabled, activity, aktivoLiteToolbarTheme, false, emitter)
                    }
                }
        } else {
            val e = Throwable("Client secret is empty or null")
            logElkErrorData(e.message!!)
            return Completable.error(e)
        }
    }

    /**
     * Same sign-in branches as the previous overload, with a non-null theme and viewType passed to
     * the stored-token path.
     */
    fun launchPWA(
        user: User,
        languageCode: String?,
        screenUrl: String,
        screenCode: String,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme,
        hideHeader: Boolean,
        viewType: String
    ): Completable {
        localRepository.putUserId(user.userId)
        setUserLanguage(languageCode)
        if (localRepository.getAccessToken().isNotEmpty()) {
            return Completable.create {
                if (!it.isDisposed) {
                    callPersonalise(screenUrl, screenCode, null, syncMobileDataEnabled, activity, aktivoLiteToolbarTheme, hideHeader, viewType, it)
                }
            }
        } else if (getConfigData().oauthClientConfigData.clientSecret.isNotEmpty()) {
            return tokenRepository.authenticateUser(
                user.userId,
                getConfigData().oauthClientConfigData.clientSecret,
                "client_credentials"
            )
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map { setUserTokens(it.accessToken, it.refreshToken) }
                .flatMapCompletable {
                    Completable.create { emitter ->
                        callPersonalise(screenUrl, screenCode, null, syncMobileDataEnabled, activity, aktivoLiteToolbarTheme, false, emitter)
                    }
                }
        } else {
            val e = Throwable("Client secret is empty or null")
            logElkErrorData(e.message!!)
            return Completable.error(e)
        }
    }

    /**
     * Code-based sign-in variant: a card resolved by screenCode is opened with no exit code after
     * personalize succeeds.
     */
    fun launchPWA(
        user: User,
        languageCode: String?,
        screenCode: String,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean
    ): Completable {
        localRepository.putUserId(user.userId)
        setUserLanguage(languageCode)
        if (localRepository.getAccessToken().isNotEmpty()) {
            return Completable.create {
                if (!it.isDisposed) {
                    callPersonalise(
                        screenCode,
                        null,
                        syncMobileDataEnabled,
                        activity,
                        aktivoLiteToolbarTheme,
                        hideHeader,
                        it
                    )
                }
            }
        } else if (getConfigData().oauthClientConfigData.clientSecret.isNotEmpty()) {
            return tokenRepository.authenticateUser(
                user.userId,
                getConfigData().oauthClientConfigData.clientSecret,
                "client_credentials"
            )
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map { setUserTokens(it.accessToken, it.refreshToken) }
                .flatMapCompletable {
                    Completable.create { emitter ->
                        callPersonalise(screenCode, null, syncMobileDataEnabled, activity, aktivoLiteToolbarTheme, false, emitter)
                    }
                }
        } else {
            val e = Throwable("Client secret is empty or null")
            logElkErrorData(e.message!!)
            return Completable.error(e)
        }
    }

    /**
     * Code-based sign-in variant whose stored-token path goes through the payload overload with a
     * null payload, so the screen opens through launchWebViewActivityFromUrl.
     */
    fun launchPWA(
        user: User,
        languageCode: String?,
        screenCode: String,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme,
        hideHeader: Boolean,
        viewType: String
    ): Completable {
        localRepository.putUserId(user.userId)
        setUserLanguage(languageCode)
        if (localRepository.getAccessToken().isNotEmpty()) {
            return Completable.create {
                if (!it.isDisposed) {
                    callPersonalise(
                        screenCode,
                        null,
                        syncMobileDataEnabled,
                        activity,
                        aktivoLiteToolbarTheme,
                        hideHeader,
                        viewType,
                        payLoad = null,
                        listener = null,
                        aktivoLiteUserEventListener = null,
                        aktivoLiteClientCallback = null,
                        emitter = it
                    )
                }
            }
        } else if (getConfigData().oauthClientConfigData.clientSecret.isNotEmpty()) {
            return tokenRepository.authenticateUser(
                user.userId,
                getConfigData().oauthClientConfigData.clientSecret,
                "client_credentials"
            )
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map { setUserTokens(it.accessToken, it.refreshToken) }
                .flatMapCompletable {
                    Completable.create { emitter ->
                        callPersonalise(screenCode, null, syncMobileDataEnabled, activity, aktivoLiteToolbarTheme, false, emitter)
                    }
                }
        } else {
            val e = Throwable("Client secret is empty or null")
            logElkErrorData(e.message!!)
            return Completable.error(e)
        }
    }

    /**
     * Code-based sign-in variant that forwards pwaExitCode on both paths, so the screen opens for
     * a result when the code is non-null.
     */
    fun launchPWA(
        user: User,
        languageCode: String?,
        screenCode: String,
        pwaExitCode: Int?,
        syncMobileDataEnabled: Boolean,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean
    ): Completable {
        localRepository.putUserId(user.userId)
        setUserLanguage(languageCode)
        if (localRepository.getAccessToken().isNotEmpty()) {
            return Completable.create {
                if (!it.isDisposed) {
                    callPersonalise(
                        screenCode,
                        pwaExitCode,
                        syncMobileDataEnabled,
                        activity,
                        aktivoLiteToolbarTheme,
                        hideHeader,
                        it
                    )
                }
            }
        } else if (getConfigData().oauthClientConfigData.clientSecret.isNotEmpty()) {
            return tokenRepository.authenticateUser(
                user.userId,
                getConfigData().oauthClientConfigData.clientSecret,
                "client_credentials"
            )
                .subscribeOn(appSchedulerProvider.io())
                .observeOn(appSchedulerProvider.io())
                .map { setUserTokens(it.accessToken, it.refreshToken) }
                .flatMapCompletable {
                    Completable.create { emitter ->
                        callPersonalise(screenCode, pwaExitCode, syncMobileDataEnabled, activity, aktivoLiteToolbarTheme, false, emitter)
                    }
                }
        } else {
            val e = Throwable("Client secret is empty or null")
            logElkErrorData(e.message!!)
            return Completable.error(e)
        }
    }

    /**
     * Context-based launch: no user id is stored and no token is requested, so launchPwa's check
     * on the stored token and user id decides whether a real intent is built.
     */
    fun launchPWA(
        screenCode: String,
        queryParams: String,
        viewType: String
    ): Completable {
        return Completable.create {
            if (!it.isDisposed) {
                callPersonalise(screenCode, 0, false, context, null, false, queryParams, viewType, it)
            }
        }
    }

    /**
     * The overloads from here on skip sign-in entirely: they neither store a user id nor request
     * tokens, and only refresh personalization before opening the screen.
     */
    fun launchPWA(
        screenCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?
    ): Completable {
        return Completable.create {
            if (!it.isDisposed) {
                callPersonalise(
                    screenCode,
                    pwaExitCode,
                    syncMobileDataEnabled = false,
                    activity,
                    aktivoLiteToolbarTheme,
                    false,
                    it
                )
            }
        }
    }

    /**
     * Opens by code with a fixed false header flag and the given viewType once personalize
     * succeeds.
     */
    fun launchPWA(
        screenCode: String,
        pwaExitCode: Int,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme,
        viewType: String,
        listener: AktivoLiteLoadStateListener
    ): Completable {
        return Completable.create {
            if (!it.isDisposed) {
                callPersonalise(
                    screenCode,
                    pwaExitCode,
                    false,
                    activity,
                    aktivoLiteToolbarTheme,
                    false,
                    viewType,
                    listener,
                    it
                )
            }
        }
    }

    /**
     * The nullable flag goes into the hideHeader slot of the code-based launch, where null becomes
     * false when the bundle is built.
     */
    fun launchPWA(
        screenCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        showNativeHeader: Boolean?
    ): Completable {

        return Completable.create {
            if (!it.isDisposed) {
                callPersonalise(
                    screenCode,
                    pwaExitCode,
                    syncMobileDataEnabled = false,
                    activity,
                    aktivoLiteToolbarTheme,
                    showNativeHeader,
                    it
                )
            }
        }
    }

    /**
     * Goes through prepareUrl with a null payload. JSONObject then throws, the catch logs it, and
     * the card URL is opened without added parameters.
     */
    fun launchPWA(
        screenCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme,
        viewType: String
    ): Completable {

        return Completable.create {
            if (!it.isDisposed) {
                callPersonalise(
                    screenCode,
                    pwaExitCode,
                    syncMobileDataEnabled = false,
                    activity,
                    aktivoLiteToolbarTheme,
                    hideHeader = false,
                    viewType = viewType,
                    payLoad = null,
                    listener = null,
                    aktivoLiteUserEventListener = null,
                    aktivoLiteClientCallback = null,
                    emitter = it
                )
            }
        }
    }

    /**
     * Payload overload: challengeId and showEnrolPopUp from the payload end up as query parameters
     * on the card URL.
     */
    fun launchPWA(
        screenCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme,
        viewType: String,
        payload: String,
    ): Completable {
        return Completable.create {
            if (!it.isDisposed) {
                callPersonalise(
                    screenCode,
                    pwaExitCode,
                    syncMobileDataEnabled = false,
                    activity,
                    aktivoLiteToolbarTheme,
                    hideHeader = true,
                    viewType = viewType,
                    payload = payload,
                    emitter = it
                )
            }
        }
    }

    /**
     * Fully parameterised launch; it forwards each argument to the payload overload of
     * callPersonalise, with syncMobileDataEnabled fixed to false.
     */
    fun launchPWA(
        screenCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean,
        viewType: String?,
        payload: String?,
        aktivoLiteLoadStateListener: AktivoLiteLoadStateListener?,
        akitvouserEventListener: AktivoLiteUserEventListener?,
        aktivoLiteClientCallback: AktivoLiteClientCallback?,
        shouldUseLightStatusBarIcons: Boolean = false
    ): Completable {
        return Completable.create {
            if (!it.isDisposed) {
                callPersonalise(
                    screenCode,
                    pwaExitCode,
                    false,
                    activity,
                    aktivoLiteToolbarTheme,
                    hideHeader,
                    viewType,
                    payload,
                    aktivoLiteLoadStateListener,
                    akitvouserEventListener,
                    aktivoLiteClientCallback,
                    it,
                    shouldUseLightStatusBarIcons
                )
            }
        }
    }

    /**
     * Fills only the user-event listener slot; every other optional argument is null or false.
     */
    fun launchPWA(
        screenCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        viewType: String,
        aktivoLiteUserEventListener: AktivoLiteUserEventListener
    ): Completable {
        return Completable.create {
            if (!it.isDisposed) {
                callPersonalise(
                    screenCode,
                    pwaExitCode,
                    syncMobileDataEnabled = false,
                    activity,
                    aktivoLiteToolbarTheme,
                    hideHeader = false,
                    viewType,
                    payLoad = null,
                    listener = null,
                    aktivoLiteUserEventListener,
                    aktivoLiteClientCallback = null,
                    emitter = it,
                    shouldUseLightStatusBarIcons = false
                )
            }
        }
    }

    /**
     * Fills only the client-callback slot; every other optional argument is null or false.
     */
    fun launchPWA(
        screenCode: String,
        pwaExitCode: Int?,
        activity: Activity,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        viewType: String,
        aktivoLiteClientCallback: AktivoLiteClientCallback
    ): Completable {

        return Completable.create {
            if (!it.isDisposed) {
                callPersonalise(
                    screenCode,
                    pwaExitCode,
                    syncMobileDataEnabled = false,
                    activity,
                    aktivoLiteToolbarTheme,
                    hideHeader = false,
                    viewType,
                    payLoad = null,
                    listener = null,
                    aktivoLiteUserEventListener = null,
                    aktivoLiteClientCallback,
                    emitter = it,
                    shouldUseLightStatusBarIcons = false
                )
            }
        }
    }

    /**
     * Starts PermissionActivity with the code, header flag, viewType and optional theme in its
     * bundle. hideHeader must not be null: the !! throws NullPointerException before any activity
     * starts.
     */
    fun launchPermissionActivity(
        activity: Activity,
        screenCode: String,
        aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?,
        hideHeader: Boolean?,
        viewType: String?
    ) {
        if ("goodBiome" == screenCode) {
            val intent = Intent(activity, PermissionActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("displayUrlCode", screenCode)
            bundle.putBoolean("hideHeader", hideHeader!!)
            bundle.putString("viewType", viewType)
            if (aktivoLiteToolbarTheme != null) {
                bundle.putParcelable("aktivoLiteToolbarTheme", aktivoLiteToolbarTheme)
            }
            intent.putExtras(bundle)
            activity.startActivity(intent)
        } else {
            val intent = Intent(activity, PermissionActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("displayUrlCode", screenCode)
            bundle.putBoolean("hideHeader", hideHeader!!)
            bundle.putString("viewType", viewType)
            if (aktivoLiteToolbarTheme != null) {
                bundle.putParcelable("aktivoLiteToolbarTheme", aktivoLiteToolbarTheme)
            }
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    /**
     * Appends payload fields to the card URL as query parameters. For example,
     * {"challengeId":"c1","showEnrolPopUp":true} turns "base/challenge" into
     * "base/challenge?challengeId=c1&showEnrolPopUp=true". An absent or empty challengeId, or a
     * false flag, adds nothing. A null or malformed payload is caught, and the unmodified URL is
     * returned.
     */
    internal fun prepareUrl(cardItemData: AktivoLiteConfigCardItemData, payLoad: String?): String {
        val screenUrl = cardItemData.screenUrl
        val completeUrl = Uri.parse(screenUrl)
        val newUriBuilder = completeUrl.buildUpon()

        try {
            // adding payLoad to L2 screens
            val payloadJsonObject = JSONObject(payLoad)
            // optString returns an empty string for a missing key, and takeIf turns that into null
            // so no empty parameter is appended.
            val challengeId = payloadJsonObject.optString(KEY_CHALLENGE_ID).takeIf { it.isNotEmpty() }
            challengeId?.let {
                newUriBuilder.appendQueryParameter(KEY_CHALLENGE_ID, it)
            }
            val showEnrolPopUp = payloadJsonObject.optBoolean(KEY_SHOW_ENROL_POP_UP, false)
            if (showEnrolPopUp) {
                newUriBuilder.appendQueryParameter(KEY_SHOW_ENROL_POP_UP, showEnrolPopUp.toString())
            }
            logElkErrorData("payLoad for L2 screens = $payLoad, screenUrl = ${cardItemData.screenUrl}, completeUrl = ${newUriBuilder.build()}")
        } catch (e: Exception) {
            logElkErrorData("error while preparing url for L2 screens, error = ${e.message}")
        }
        return newUriBuilder.build().toString()
    }

    /**
     * The URL travels under "AKTIVO_LITE_WEB_URL" instead of as card data, and a default toolbar
     * theme replaces a null one, so the bundle always carries a theme.
     */
    internal fun launchWebViewActivityFromUrl(activity: Activity, screenUrl: String?, viewType: String?, aktivoLiteToolbarTheme: AktivoLiteToolbarTheme?, pwaExitCode: Int?) {
        val safeTheme = aktivoLiteToolbarTheme ?: AktivoLiteToolbarTheme()
        val intent = Intent(activity, AktivoLiteWebActivity::class.java)
        val bundle = Bundle()
        bundle.putString("AKTIVO_LITE_WEB_URL", screenUrl)
        bundle.putString("viewType", viewType)
        bundle.putParcelable("aktivoLiteToolbarTheme", safeTheme)
        intent.putExtras(bundle)
        if (pwaExitCode != null) {
            activity.startActivityForResult(intent, pwaExitCode)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * A null class name throws NullPointerException at the !!; nothing is stored in that case.
     */
    fun setChatBotCallbackActivitiesClassName(className: ChatBotCallbackActivitiesClassName?) {
        localRepository.setChatBotCallbackActivitiesClassName(
            className!!
        )
    }

    /**
     * Returns the cached value last stored by checkChatbotRoutinesPendingStatus; no network call
     * is made here.
     */
    fun checkChatbotRoutinesPending(): ChatbotRoutinesPending {
        val chatbotRoutinesPending = localRepository.getChatbotRoutinesPendingStatus()
        return chatbotRoutinesPending
    }

    /**
     * Synchronous: the manager returns ResultData directly on the calling thread. Success
     * overwrites the cached status, and an error is only logged, leaving the previous value in
     * place.
     */
    fun checkChatbotRoutinesPendingStatus() {
        when (val result = chatBotManager.checkChatbotRoutinesPending()) {
            is ResultData.Success -> {
                localRepository.setChatbotRoutinesPendingStatus(result.data)
            }
            is ResultData.Error -> {
                logElkErrorData(result.errorData.message)
            }
        }
    }

    /**
     * Caches the auto-open data that the "AutoOpenChatBot" card and getChatBotAutoOpenData read.
     * On error the previous cached value stays.
     */
    private fun getChatBotAutoOpenStatus() {
        when (val result = chatBotManager.getChatBotAutoOpenData(chatBotMappingUtils.getChatBotAutoOpenBodyJsonObject())) {
            is ResultData.Success -> {
                localRepository.setChatBotAutoOpenData(result.data)
            }
            is ResultData.Error -> {
                logElkErrorData(result.errorData.message)
            }
        }
    }

    fun getControlGroupFilter(): ControlGroupFilter {
        return getPersonalization().controlGroupFilter
    }

    fun getChatBotConfig(): ChatBot {
        return getPersonalization().chatBot
    }

    fun getAktivoScoreShareEnabledStatus(): Boolean {
        return localRepository.isAktivoScoreShareEnabled()
    }

    /**
     * Called from the coroutine launched after personalize. It extracts the share flag from the
     * member package response and caches it for getAktivoScoreShareEnabledStatus; on error only a
     * log entry is written.
     */
    fun setAktivoScoreShareEnabledStatus() {
        when (val result = memberPackageManager.getMemberPackageData(memberPackageMappingUtils.getMemberPackageBodyJsonObject())) {
            is ResultData.Success -> {
                localRepository.setAktivoScoreShareEnabledStatus(
                    memberPackageMappingUtils.extractAktivoScoreShareEnabledFlag(
                        result.data
                    )
                )
            }
            is ResultData.Error -> {
                logElkErrorData(result.errorData.message)
            }
        }
    }

    fun getChatBotAutoOpenData(): ChatBotAutoOpenData {
        return localRepository.getChatBotAutoOpenData()
    }

    /**
     * Fire-and-forget: both success and error of the time zone update are ignored.
     */
    private fun updateUserTimeZone() {
        userTimeZoneController.updateUserTimeZone().subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io()).subscribe({
            }, {
            })
    }

    /**
     * True when either the device's current time zone or today's yyyy-MM-dd date differs from what
     * the last data sync recorded. A sync recorded yesterday in the same zone still gives true
     * through the date check.
     */
    fun getIsTodayScoreStale(): Boolean {
        val currentTimeZone = dateTimeUtilities.getCurrentTimeZone()
        val todayDateYYYYMMDD = dateTimeUtilities.getTodayDate_yyyy_MM_dd()
        return currentTimeZone != localRepository.getLastDataSyncTimeZone()
                || todayDateYYYYMMDD != localRepository.getLastDataSyncDate()
    }

    /**
     * Syntax-only check through the java.net.URL constructor, which needs a known protocol. A
     * string without a scheme, such as "host/path", gives false, and no connection is attempted.
     */
    fun isValidUrl(urlString: String?): Boolean {
        return try {
            URL(urlString)
            true
        } catch (e: MalformedURLException) {
            false
        }
    }

    /**
     * This getter and the two below read the current personalization directly, so they reflect
     * whatever the last personalize response stored.
     */
    fun isMultiWeekBackSyncEnabled(): Boolean {
        return getPersonalization().androidFilter.additionalConfig.multiWeekBackSyncEnabled
    }

    fun getSupportedTrackersList(): ArrayList<SupportedTracker> {
        return getPersonalization().trackerConfig.supportedTrackerList
    }

    fun isGfitCloudPermissionOptional(): Boolean {
        return getPersonalization().androidFilter.gfitCloudConfigs.isGfitCloudOptional
    }

    /**
     * The two KEY constants serve both as the JSON keys read from the payload and as the query
     * parameter names written into the URL.
     */
    companion object {
        private const val HTTP = "http"
        internal const val TAG = "AktivoManagerController"
        private const val KEY_CHALLENGE_ID = "challengeId"
        private const val KEY_SHOW_ENROL_POP_UP = "showEnrolPopUp"
    }
}
