/*
 * Decides where the app starts. onCreate runs a root check and sends rooted devices to
 * RootNoticeActivity. It also keeps the system splash up on Android 12+, stores the Firebase
 * installation id and parses a deep link on DEEP_LINK_HOST into deepLinkInstruction. onStart
 * registers AppsFlyer and Firebase trackers with the analytics manager and starts a Branch session
 * whose attribution goes to StarterDeepLinkHandler. Config-sync and version results from
 * SessionViewModel are handed to StarterLauncherAction. From there, showUpdateNotice,
 * proceedToNextScreen and navigateToHome forward the pending deep link, Branch and notification
 * payloads as extras to the next screen.
 */
package com.weldalia.elrotra.view.splashscreen

import analytics.AnalyticsListener
import analytics.AppsFlyerConfiguration
import analytics.AppsFlyerTracker
import analytics.FirebaseConfiguration
import analytics.FirebaseTracker
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.coroutineScope
import app.coroutines2.BaseActivity
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener
import app.analytics.AnalyticsTracker
import app.splash.StarterDeepLinkHandler
import com.galvara.core.configuration.AppStates
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.AppVersionAvailability
import com.galvara.core.model.Instruction
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.notification.Notification
import com.galvara.core.model.notification.NotificationData
import com.galvara.legal.ui.consent.ConsentsActivity
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.model.banner.NavigateFromBranchIODataModel
import com.weldalia.elrotra.databinding.ActivityStarterScreenBinding
import io.branch.referral.Branch
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.NavigationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import rootcheck.RootCheckConstants
import app.login.pin.SessionViewModel
import app.splash.StarterLauncherAction
import app.splash.ConsentGivenState
import app.splash.ConsentMissingState
import app.splash.ConsentState
import timber.log.Timber
import tracking.AnalyticsManager

/**
 * Splash screen to check for new app updates
 */
class StarterScreenActivity : BaseActivity() {

    /**
     * Inflated lazily once, so createContentView and the setContentView call in onCreate use the
     * same view tree.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStarterScreenBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View = binding.rootView

    /**
     * Session actions from the view model are routed to onAction, which turns consent states into
     * navigation.
     */
    override fun onSetupComplete() {
        provideViewModel().session.observe(this, ::onAction)
    }

    /**
     * ConsentMissingState goes straight home. ConsentGivenState first opens ConsentsActivity, and
     * consentLauncher continues home when it returns.
     */
    override fun onAction(action: NavigationAction) {
        // Actions that are not ConsentState are ignored here.
        if (action is ConsentState) {
            when (action) {
                is ConsentMissingState -> navigateToHome()
                is ConsentGivenState -> {
                    // The source is sent as an enum ordinal under the enum class name, not as the
                    // enum itself.
                    val intent = Intent(this, ConsentsActivity::class.java).apply {
                        putExtra(
                            ConsentsActivity.Source::class.java.name,
                            ConsentsActivity.Source.LANDING.ordinal
                        )
                    }
                    consentLauncher.launch(intent)
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
        }
    }

    /**
     * Internal, so code in this module that is given this activity can reach the view model.
     */
    internal val viewModel: SessionViewModel by viewModel()
    /**
     * Set in onCreate only when the launch URI's host is DEEP_LINK_HOST. When it is non-null it
     * takes precedence over Branch data in every forwarded intent.
     */
    internal var deepLinkInstruction: Instruction? = null

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The result code is ignored, and home follows whether
     * consents were accepted or cancelled.
     */
    private val consentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            navigateToHome()
        }

    /**
     * An empty branchData means there is no Branch payload, and only this field is checked before
     * forwarding. Campaign and channel are sent along with it but are never tested themselves.
     */
    internal var branchData: String = ""
    internal var branchChannel: String = ""
    internal var branchCampaign: String = ""

    private val analyticsManager: AnalyticsManager by inject()

    /**
     * These are unresolved Koin Lazy handles, so the dependency is created only when first read.
     */
    internal val appStatesLazy = inject<AppStates>()
    internal val analyticsLazy = inject<AnalyticsTracker>()

    internal val configurationLazy = inject<ConfigurationManager>()
    /**
     * Resolved on first use, which is the isEnableNSHOLanding read in navigateToHome.
     */
    private val configuration by configurationLazy

    override fun provideViewModel(): SessionViewModel = viewModel

    /**
     * Each emission creates a new StarterLauncherAction with this activity and the selector 0 or
     * 1, then invokes it with the emitted value.
     */
    override fun onPreObserve() {
        lifecycle.coroutineScope.launch(Dispatchers.Main) { }
        provideViewModel().configSyncedState.observe(this) { StarterLauncherAction(this, 0)(it) }
        provideViewModel().appVersionAvailability.observe(this) { StarterLauncherAction(this, 1)(it) }

        with(binding) {
            // The version text is a fixed literal formatted into the string resource.
            textView.text = getString(R.string.app_version_name_h1, "3.6.4 (454) ")
        }
    }

    /**
     * Navigating to the corresponding screen as per the version status
     */
    internal fun showUpdateNotice(availability: AppVersionAvailability) {
        // UPDATE_REQUIRED forwards every pending payload so the notice can pass them on. UPDATE_AVAILABLE
        // sends only the availability ordinal.
        when (availability) {
            // Forwards the same extras as navigateToHome, so the pending deep link, Branch or
            // notification data survives the update notice.
            AppVersionAvailability.UPDATE_REQUIRED -> {
                Intent(this, UpdateNoticeActivity::class.java).apply {
                    if (deepLinkInstruction != null) {
                        // When a deep link instruction is present, Branch data is not sent even if
                        // branchData is also filled.
                        putExtra(KEY_NAVIGATE_FROM_DEEP_LINK, deepLinkInstruction)
                    } else if (branchData.isNotEmpty()) {
                        putExtra(
                            KEY_NAVIGATE_FROM_BRANCH_IO,
                            NavigateFromBranchIODataModel(branchData, branchCampaign, branchChannel)
                        )
                    }
                    putExtra(KEY_NOTIFICATION_PAYLOAD, getNotificationPayload())
                    // Copied from this activity's own launch intent; the extra becomes null when
                    // the key is absent.
                    putExtra(KEY_DEEPLINK_PAYLOAD, intent.extras?.getString(KEY_DEEPLINK_PAYLOAD))
                    putExtra(
                        KEY_FCM_NOTIFICATION_PAYLOAD,
                        intent.extras?.getString(KEY_FCM_NOTIFICATION_PAYLOAD)
                    )
                    // UpdateNoticeActivity.onIntentExtras reads this ordinal back by indexing
                    // enumConstants.
                    putExtra(AppVersionAvailability::class.java.name, availability.ordinal)
                    startActivity(this)
                }
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                // Finishing takes the splash off the back stack, so Back from the notice does not
                // return here.
                finish()
            }
            // Only the ordinal is sent. UpdateNoticeActivity therefore has no instruction or
            // Branch data when it later navigates home from this case.
            AppVersionAvailability.UPDATE_AVAILABLE -> {
                val intent = Intent(this, UpdateNoticeActivity::class.java).apply {
                    putExtra(AppVersionAvailability::class.java.name, availability.ordinal)
                }
                startActivity(intent)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }
            AppVersionAvailability.UP_TO_DATE -> {
                proceedToNextScreen()
            }
        }
    }

    /**
     * Checking if User Logged-in
     */
    internal fun proceedToNextScreen() {
        // A non-empty identity counts as logged in. IdentityNotFoundException counts as logged
        // out, and any other exception propagates.
        val isUserLoggedIn = try {
            provideViewModel().identityRepository.getIdentity().data.isNotEmpty()
        } catch (error: UserIdentityException.IdentityNotFoundException) {
            false
        }

        if (isUserLoggedIn) {
            val sessionViewModel = provideViewModel()
            // For logged-in users the consent check runs in the view model and this method does
            // not navigate itself.
            sessionViewModel.launchWithMessage {
                sessionViewModel.checkConsents()
            }
        } else {
            // NAVIGATE TO HOME SCREEN/LANDING SCREEN
            navigateToHome()
        }
    }

    /**
     * Navigate to Home or Landing
     */
    internal fun navigateToHome() {
        // A true isEnableNSHOLanding selects NSHOLandingActivity; false selects CoreActivity.
        val destination = if (configuration.isEnableNSHOLanding) 1 else 0
        val mainActivity = when (destination) {
            1 -> NSHOLandingActivity::class.java
            else -> CoreActivity::class.java
        }
        Intent(this, mainActivity).apply {
            // A deep link instruction wins over Branch data; with neither present, no navigation
            // extra is put.
            if (deepLinkInstruction != null) {
                putExtra(KEY_NAVIGATE_FROM_DEEP_LINK, deepLinkInstruction)
                Timber.d("[DEEPLINK] passing $deepLinkInstruction")
            } else if (branchData.isNotEmpty()) {
                putExtra(
                    KEY_NAVIGATE_FROM_BRANCH_IO,
                    NavigateFromBranchIODataModel(branchData, branchCampaign, branchChannel)
                )
            }
            // This may be null when the launch intent carries neither form of notification.
            putExtra(KEY_NOTIFICATION_PAYLOAD, getNotificationPayload())
            putExtra(KEY_DEEPLINK_PAYLOAD, intent.extras?.getString(KEY_DEEPLINK_PAYLOAD))
            putExtra(
                KEY_FCM_NOTIFICATION_PAYLOAD,
                intent.extras?.getString(KEY_FCM_NOTIFICATION_PAYLOAD)
            )
            startActivity(this)
        }

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // The splash is finished, so Back from home leaves the app instead of returning here.
        finish()
    }

    /**
     * Prefers a Notification parcelable stored under notification-payload. Without one, it builds
     * a Notification from flat extras, but only when "__type" is present. For example, extras
     * holding only "__type" produce a Notification with id "" and data from
     * NotificationData.fromBundle. The result is null when there are no extras or neither form is
     * found.
     */
    private fun getNotificationPayload(): Notification? {
        return intent.extras?.let { extras ->
            when {
                // The class-typed getParcelable overload exists only from API 33; older versions
                // use the untyped call.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    extras.getParcelable(KEY_NOTIFICATION_PAYLOAD, Notification::class.java)
                else -> extras.getParcelable<Notification>(KEY_NOTIFICATION_PAYLOAD)
            }?.let { notification ->
                notification
            } ?: run {
                extras.getString(KEY_NOTI_TYPE)?.let {
                    Notification(
                        extras.getString(KEY_NOTI_ID).orEmpty(),
                        "",
                        "",
                        false,
                        "",
                        NotificationData.fromBundle(extras)
                    )
                }
            }
        }
    }

    /**
     * The when stops at the first check that matches, in this order: a test-keys build tag, a
     * known su path, an su file in any PATH directory, su output, then an installed root package.
     * For example, PATH "/sbin:/system/bin" checks /sbin/su and /system/bin/su.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Root detection: test-keys build, su binaries, a responding su command or known root apps
        val buildTags = Build.TAGS
        val isRooted = when {
            buildTags != null && buildTags.contains("test-keys") -> true
            RootCheckConstants.suPaths.any { File(it).exists() } -> true
            System.getenv("PATH")?.split(":")?.any { File(it, "su").exists() } == true -> true
            else -> {
                // Declared outside the try so finally can destroy the process even when exec or
                // readLine throws. Any Throwable counts as su not responding.
                var process: Process? = null
                val suResponds = try {
                    process = Runtime.getRuntime().exec(RootCheckConstants.suCommand)
                    BufferedReader(InputStreamReader(process!!.inputStream)).readLine() != null
                } catch (e: Throwable) {
                    false
                } finally {
                    process?.destroy()
                }
                suResponds || packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                    .any { RootCheckConstants.rootPackages.contains(it.packageName) }
            }
        }
        if (isRooted) {
            // The root notice replaces this activity, so finishing it leaves only the notice on
            // the back stack.
            startActivity(Intent(this, RootNoticeActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // installSplashScreen runs before super.onCreate, as the splash library requires. The
            // condition always returns true, so the system splash stays over this layout until the
            // activity is left.
            val splashScreen = this.installSplashScreen()
            splashScreen.setKeepOnScreenCondition { true }
        }
        super.onCreate(savedInstanceState)
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        setContentView(binding.rootView)

        val sessionViewModel = provideViewModel()
        // The id arrives asynchronously; a failed task leaves installationId unchanged.
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                sessionViewModel.installationId = task.result
            }
        }

        // Timber.tag applies only to the next log call, so it is set again before each d call.
        Timber.tag("DEEPLINK")
        Timber.d("StarterScreen intent data: ${intent.data}")
        Timber.tag("DEEPLINK")
        Timber.d("StarterScreen intent action: ${intent.action}")

        // Only URIs on DEEP_LINK_HOST are parsed. A malformed URL is logged and leaves
        // deepLinkInstruction null, so Branch data can still be forwarded.
        if (intent.data?.host == DEEP_LINK_HOST) {
            try {
                deepLinkInstruction = Instruction.fromUrl(URL(intent.data.toString()))
            } catch (e: MalformedURLException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Runs on every onStart, and adds each tracker to the registry's items only when none of its kind is there yet.
     */
    override fun onStart() {
        super.onStart()

        val manager = analyticsManager
        val deepLinkHandler = StarterDeepLinkHandler(this)
        // The three empty lambdas are no-op callbacks. Only the deep link handler does work, and
        // AppsFlyer subscribes to it below.
        val listener = AnalyticsListener(
            { },
            { },
            { },
            deepLinkHandler
        )
        val context = manager.appContext
        val appsFlyerConfiguration = AppsFlyerConfiguration(context, listener)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // The loop dispatches on each configuration's runtime type to build the matching tracker.
        val configurations = arrayListOf(
            appsFlyerConfiguration,
            FirebaseConfiguration(firebaseAnalytics)
        )

        val registry = manager.componentRegistry
        for (configuration in configurations) {
            val trackers = registry.items
            if (configuration is AppsFlyerConfiguration) {
                val appContext = configuration.context
                val tracker = AppsFlyerTracker(appContext)
                // This cast follows the is check above, so the throw branch is not reached.
                val appsFlyerConfig = configuration as? AppsFlyerConfiguration
                    ?: throw IllegalArgumentException("Error invalid AppsFlyer config")
                tracker.properties = appsFlyerConfig.properties
                // AppsFlyerLib is a process-wide singleton, so each onStart initializes and starts
                // it again with the dev key.
                val appsflyer = AppsFlyerLib.getInstance()
                tracker.appsflyer = appsflyer
                appsflyer.setDebugLog(false)
                val conversionListener = object : AppsFlyerConversionListener {
                    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) = Unit
                    override fun onConversionDataFail(error: String?) = Unit
                    override fun onAppOpenAttribution(data: MutableMap<String, String>?) = Unit
                    override fun onAttributionFailure(error: String?) = Unit
                }
                tracker.appsflyer.init(appsFlyerConfig.devKey, conversionListener, appContext)
                tracker.appsflyer.start(
                    appContext,
                    appsFlyerConfig.devKey,
                    object : AppsFlyerRequestListener {
                        override fun onSuccess() = Unit
                        override fun onError(code: Int, message: String) = Unit
                    }
                )
                tracker.appsflyer.subscribeForDeepLink(appsFlyerConfig.listener.deepLinkListener)
                // The deep link listener above is renewed on every start, but a tracker added by an
                // earlier start is kept, so events are not reported twice.
                if (trackers.none { it is AppsFlyerTracker }) trackers.add(tracker)
                // Skips the Firebase check for this configuration.
                continue
            }
            if (configuration is FirebaseConfiguration) {
                val tracker = FirebaseTracker()
                val firebaseConfig = configuration as? FirebaseConfiguration
                    ?: throw IllegalArgumentException("Error invalid Firebase config")
                tracker.properties = firebaseConfig.properties
                tracker.firebaseAnalytics = firebaseConfig.firebaseAnalytics
                // A FirebaseTracker is built on every start but is kept only when the registry has
                // none yet.
                if (trackers.none { it is FirebaseTracker }) trackers.add(tracker)
            }
        }
        // Branch init
        Branch.sessionBuilder(this)
            .withCallback(Branch.BranchReferralInitListener { params, error -> if (error == null) deepLinkHandler.handleAttributionData(params) })
            .withData(intent.data)
            .init()
    }

    companion object {
        private const val KEY_NAVIGATE_FROM_DEEP_LINK = "KEY_NAVIGATE_FROM_DEEP_LINK"
        private const val KEY_NAVIGATE_FROM_BRANCH_IO = "KEY_NAVIGATE_FROM_BRANCH_IO"
        /**
         * These payload keys are read from the incoming intent and put again under the same names
         * for the next screen.
         */
        private const val KEY_NOTIFICATION_PAYLOAD = "notification-payload"
        private const val KEY_DEEPLINK_PAYLOAD = "deeplink-payload"
        private const val KEY_FCM_NOTIFICATION_PAYLOAD = "fcm-notification-payload"
        private const val KEY_NOTI_TYPE = "__type"
        private const val KEY_NOTI_ID = "notificationId"
        /**
         * Only deep links whose host equals this value are parsed into an Instruction.
         */
        private const val DEEP_LINK_HOST = "deeplink.example"
    }
}
