/*
 * Hosts a web app in a WebView and bridges it to native Android features: host-app screens,
 * runtime and health-data permissions, file picking and saving, and keyboard and back-button
 * events. The companion start() stores listeners in static fields and packs the launch options
 * into intent extras. onCreate then parses those extras, builds a Base64 config string, wires a
 * JSBridge, a WebChromeClient and a WebViewClient, and loads one of three possible URLs. Requests
 * from the page arrive through the JSBridge.JSBridgeInterface callbacks, which open host-app
 * activities by stored component names, run the permission flow or start a file download, and
 * replies go back as JavaScript calls to window.aktivoSendMessageToPWA or window.nativeToChatbot.
 * The permission flow shares a denied list, a granted list, a status map and two received flags,
 * and a reply goes out only once both flags are true, after which they are cleared.
 */
package com.dravatro.aktivocore.ui.aktivolite

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dravatro.aktivocore.R
import com.dravatro.aktivocore.base.BaseActivity
import com.dravatro.aktivocore.controllers.AktivoManagerController
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import com.dravatro.aktivocore.data.models.aktivolite.GradientTypeEnum
import com.dravatro.aktivocore.data.models.chatbot.ChatBotActivitiesClassNameEnum
import com.dravatro.aktivocore.data.models.mind.data.MindMeditation
import com.dravatro.aktivocore.data.models.mind.data.MindQuizItem
import com.dravatro.aktivocore.data.models.personalize.aktivolite.AktivoLiteConfigCardItemData
import com.dravatro.aktivocore.data.models.personalize.goodbiome.GoodBiomeCardData
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.enums.DisclaimerCodeEnum
import com.dravatro.aktivocore.data.models.reminder.Reminder
import com.dravatro.aktivocore.databinding.ActivityAktivoLiteWebBinding
import com.dravatro.aktivocore.managers.AktivoManager.AktivoLiteClientCallback
import com.dravatro.aktivocore.managers.AktivoManager.AktivoLiteLoadStateListener
import com.dravatro.aktivocore.managers.AktivoManager.AktivoLiteUserEventListener
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.ui.aktivolite.devicestate.Data
import com.dravatro.aktivocore.ui.aktivolite.devicestate.Keyboard
import com.dravatro.aktivocore.ui.aktivolite.devicestate.KeyboardData
import com.dravatro.aktivocore.ui.aktivolite.permissions.CheckOrRequestPwaPermissions
import com.dravatro.aktivocore.ui.aktivolite.permissions.CheckPwaPermissionResponse
import com.dravatro.aktivocore.ui.aktivolite.permissions.PermissionData
import com.dravatro.aktivocore.ui.aktivolite.permissions.PwaPermissionStatusEnum
import com.dravatro.aktivocore.ui.aktivolite.permissions.PwaPermissionUtils
import com.dravatro.aktivocore.ui.aktivolite.utils.CameraUtils
import com.dravatro.aktivocore.ui.aktivolite.utils.PhotoPickerUtils
import com.dravatro.aktivocore.ui.permissions.HealthConnectPermissionsLauncher
import com.dravatro.aktivocore.utils.Base64Utils
import com.dravatro.aktivocore.utils.GsonFactory
import com.dravatro.aktivocore.utils.ImageUtils
import com.dravatro.aktivocore.utils.MediaPickerUtil
import com.dravatro.aktivocore.utils.PermissionUtils
import com.dravatro.aktivocore.utils.PwaPermissionEnum
import com.dravatro.aktivocore.utils.ResourceUtils
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import com.dravatro.aktivocore.wrappers.GoogleApiWrapper
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedList
import kotlinx.coroutines.launch
import org.json.JSONObject

class AktivoLiteWebActivity : BaseActivity() {

    // PWA Permissions
    private var pwaCheckPermissionStatusMap: Map<String, Boolean> = mapOf()
    /**
     * Permissions still waiting for a prompt in the current request. handleDeniedPermissions
     * prompts one entry and removes it, and the prompt's result calls handleDeniedPermissions
     * again, so the list drains one permission per round trip.
     */
    private val deniedPermissionsList : LinkedList<String> = LinkedList()
    /**
     * Permissions found granted by checkAndRequestPermissions. When its size equals the request
     * map's size, the all-granted reply is sent without any prompt. It is cleared at the start of
     * every REQUEST_PERMISSIONS message.
     */
    private val grantedPermissionsList : MutableList<String> =  mutableListOf()
    /**
     * The most recent request object from the page. Its syncType is echoed in every reply, and its
     * permissions list is what onResume re-checks after a trip to settings or to an install
     * screen.
     */
    var checkOrRequestPwaPermissions: CheckOrRequestPwaPermissions = CheckOrRequestPwaPermissions()
    /**
     * Together with isActivityResultReceived this gates checkAndRespondBackToPwa: the reply goes
     * out only when both are true, and both are cleared right after sending, so each flow produces
     * one reply.
     */
    var isPermissionResultReceived = false
    /**
     * Set by onActivityResult for every request code except the Google Fit one, and set directly
     * by the paths that finish the flow without waiting for an activity result.
     */
    var isActivityResultReceived = false
    /**
     * Status per permission for the reply. resetPwaPermissionStatus puts all four keys back to
     * unknown at the start of each flow, and checkAndRespondBackToPwa drops unknown entries, so
     * the reply lists only permissions whose status was set during that flow.
     */
    var pwaPermissionStatusMap: MutableMap<String, PwaPermissionStatusEnum> = mutableMapOf(
        "GOOGLE_FIT" to PwaPermissionStatusEnum.unknown,
        "ACTIVITY_RECOGNITION" to PwaPermissionStatusEnum.unknown,
        "BODY_SENSORS" to PwaPermissionStatusEnum.unknown,
        "HEALTH_CONNECT" to PwaPermissionStatusEnum.unknown
    )

    /**
     * Set when the page sends the user to app settings or to an install screen. onResume consumes
     * it once to re-check the permissions and reply.
     */
    var isAppSettingsOpened = false

    /**
     * Echoed as the requestKey of the reply built in checkAndRespondBackToPwa, so the page can
     * match the reply to REQUEST_PERMISSIONS, INSTALL_APP or OPEN_APP_SETTINGS.
     */
    var requestKey : String = "REQUEST_PERMISSIONS"
    var permissionToProcessFromSettings: String = ""

    /**
     * Inflated on first access, which is setContentView in onCreate. That call comes after
     * applyTheme, so the layout is inflated under the chosen theme.
     */
    internal val binding: ActivityAktivoLiteWebBinding by lazy {
        ActivityAktivoLiteWebBinding.inflate(layoutInflater)
    }

    /**
     * Only one value changes behavior: when it matches the screen code checked in setupAktivoLite
     * and the biome data is enabled, the biome link is loaded instead of the other URLs.
     */
    private var screenCode = ""
    /**
     * Set only when the intent carries the matching extra. initializeAktivoLite and logToElk test
     * isInitialized before reading it, and goodBiomeCardData below follows the same rule.
     */
    private lateinit var aktivoLiteConfigCardItemData: AktivoLiteConfigCardItemData
    /**
     * First filled from the intent extra, then overwritten in setupAktivoLite with the
     * showPWAHeader personalization value before it is passed to the bridge and the web client.
     */
    private var hideHeader = false
    /**
     * Present after parseIntentExtras whenever the launch went through start(), which puts a
     * default theme when the caller passes none.
     */
    lateinit var aktivoLiteToolbarTheme : AktivoLiteToolbarTheme
    private lateinit var goodBiomeCardData: GoodBiomeCardData
    /**
     * Sent to the page inside the config string and added to every log line; replaced by the
     * viewType extra when one is present.
     */
    private var pwaViewType = "fullView"

    /**
     * Camera and storage results from the picker permission requests. The camera value is written
     * to the local repository after every permission result.
     */
    private var pwaCameraPermissionEnum = PwaPermissionEnum.CAMERA_PERMISSION_NOT_DETERMINED
    private var pwaStoragePermissionEnum = PwaPermissionEnum.STORAGE_PERMISSION_NOT_DETERMINED
    private var pwaGoogleFitPermissionEnum = PwaPermissionEnum.GOOGLE_FIT_PERMISSION_NOT_DETERMINED
    private var pwaActivityRecognitionPermissionEnum = PwaPermissionEnum.ACTIVITY_RECOGNITION_PERMISSION_NOT_DETERMINED
    private var pwaBodySensorPermissionEnum = PwaPermissionEnum.BODY_SENSORS_PERMISSION_NOT_DETERMINED

    /**
     * Base64 config built once in onCreate; it is empty when the config's showPWAHeader is off. It
     * and pwaConfigSet are handed to both the JSBridge and the WebViewClient.
     */
    private var pwaConfig: String = ""
    private var aktivoLiteUrl: String = ""
    private var pwaConfigSet = false
    /**
     * Created in onCreate. If it is null when Health Connect is prompted, the request yields null
     * and Health Connect is reported as denied.
     */
    var healthConnectPermissionsLauncher: HealthConnectPermissionsLauncher? = null

    /**
     * Static state outlives a single instance. Each call to start() overwrites the three
     * listeners, so an instance uses whatever the latest start() call stored.
     */
    companion object {
        private var aktivoLiteLoadListener: AktivoLiteLoadStateListener? = null

        private var aktivoLiteUserEventListener: AktivoLiteUserEventListener? = null

        private var aktivoLiteClientCallback: AktivoLiteClientCallback? = null

        var isCustomTabsOpened = false

        /**
         * Read by setupPwaHeader: true clears the light-status-bar appearance, which gives light
         * status bar icons; false sets it, which gives dark icons.
         */
        var shouldUseLightStatusBarIcons = false

        /**
         * Reset to true by every start() call. onCreate reports the start of loading and shows the
         * close icon only while it is true.
         */
        var isFirstTime = true

        /**
         * Replaced wholesale by the page's getReminderList callback: the list is cleared and then
         * refilled, never merged.
         */
        val remindersList: MutableList<Reminder> = ArrayList()

        /**
         * Launches the activity with the given options as extras. Each option goes into the bundle
         * only when it is non-null, except viewType, which is always put, and the toolbar theme,
         * which falls back to a default. With a pwaExitCode the activity is started for result
         * using that code as the request code, so the caller's onActivityResult receives it;
         * without one it is started normally.
         */
        fun start(
            activity:Activity,
            pwaExitCode: Int? = null,
            configData: AktivoLiteConfigCardItemData? = null,
            hideHeader: Boolean? = false,
            url: String? = null,
            screenCode: String? = null,
            viewType: String? = null,
            biomeData: GoodBiomeCardData? = null,
            toolbarTheme : AktivoLiteToolbarTheme? = null,
            loadStateListener: AktivoLiteLoadStateListener? = null,
            userListener: AktivoLiteUserEventListener? = null,
            clientCallback: AktivoLiteClientCallback? = null,
            shouldUseLightStatusBarIcons : Boolean = false
        ) {
            // The listeners are kept in static fields rather than in the intent; onCreate and
            // setupAktivoLite read them from here.
            isFirstTime = true
            aktivoLiteLoadListener = loadStateListener
            aktivoLiteUserEventListener = userListener
            aktivoLiteClientCallback = clientCallback
            this.shouldUseLightStatusBarIcons = shouldUseLightStatusBarIcons

            // Defaulting here makes sure the aktivoLiteToolbarTheme extra exists, which is what
            // lets parseIntentExtras initialize the lateinit theme field.
            val toolBarTheme = toolbarTheme ?: AktivoLiteToolbarTheme()

            val intent = Intent(activity, AktivoLiteWebActivity::class.java)
            val extras = Bundle()
            configData?.let { extras.putParcelable("aktivoLiteConfigCardItemData", it) }
            biomeData?.let { extras.putParcelable("goodBiomeConfigCardItemData", it) }
            url?.let { extras.putString("AKTIVO_LITE_WEB_URL", it) }
            screenCode?.let { extras.putString("screenCode", it) }
            hideHeader?.let { extras.putBoolean("hideHeader", it) }
            extras.putString("viewType", viewType)
            extras.putParcelable("aktivoLiteToolbarTheme", toolBarTheme)

            intent.putExtras(extras)

            // The elvis branch runs only when pwaExitCode is null, because let returns Unit from
            // startActivityForResult, and Unit is not null.
            pwaExitCode?.let {
                ActivityCompat.startActivityForResult(activity, intent, it, null)
            } ?: ContextCompat.startActivity(activity, intent, null)
        }
    }

    /**
     * Picks the transparent-status-bar theme when the page draws its own header, and otherwise a
     * light theme without an action bar. It must run before binding is first touched in
     * setContentView so that the inflated views use it.
     */
    private fun applyTheme() {
        if (personalizations.aktivoLite.data.showPWAHeader) {
            setTheme(R.style.PwaScreenTheme_TransparentStatusBar)
        } else {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }
    }

    /**
     * Order matters here. parseIntentExtras fills pwaViewType before getPwaConfig puts it into the
     * config. mediaPickerUtil and pwaConfig must exist before initializeAktivoLite hands them to
     * the JSBridge and the WebViewClient. The receiver is registered last, after the WebView is
     * set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyTheme()

        setContentView(binding.root)

        // Only a launch through start() sets isFirstTime, and the load-start callback and the
        // close button depend on it.
        if(isFirstTime) {
            aktivoLiteLoadListener?.aktivoLiteDidStartLoading()
            binding.closeIV.visibility = View.VISIBLE
            binding.closeIV.setOnClickListener {onCloseIconClicked(it)  }
        }


        // Restarts the load timer. pwaLoadCompleted subtracts this value from the page's end time,
        // so a start of 1000 and an end of 3500 log 2500 millis.
        pwaLoadStartTime = System.currentTimeMillis()
        localRepository.putAktivoLiteClosed(false)
        // Needs the WebView from binding and the local repository. It is passed to the JSBridge
        // and used again in onActivityResult and in the permission results.
        mediaPickerUtil = MediaPickerUtil(applicationContext, this, binding.aktivoLiteWV, localRepository)
        mediaPickerUtil.checkPermissionAndUpdateLocalRepo()

        // Instantiate health connect launcher
        healthConnectPermissionsLauncher = aktivoManager.createHealthConnectPermissionsLauncher(this)
        parseIntentExtras()
        pwaConfig = getPwaConfig()
        setupPwaHeader()




        initializeAktivoLite()

        // Pairs with unRegisterReceiver in onDestroy. Local broadcasts with the action
        // ACTION_UPDATE_PWA are forwarded to the page for as long as the activity exists.
        registerReceiver()
    }

    private lateinit var mindMeditationPassed: MindMeditation
    private lateinit var mindQuizItemPassed: MindQuizItem
    private var statsStartDate: String = ""
    private var statsType : String? = null

    /**
     * Forwards a local broadcast to the page when it carries a payload extra; a missing status or
     * event becomes an empty string. It calls respondToPwaDirectly, so unlike respondToPwa it
     * neither refreshes connected devices nor clears JSBridge.requestPermissionProcessing.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.getStringExtra("payload")?.let { payload ->
                respondToPwaDirectly(
                    payload = payload,
                    status = intent?.getStringExtra("status")?: "",
                    requestKey = intent?.getStringExtra("event")?: ""
                )
            }
        }
    }

    /**
     * Sets the status bar icon colors. When the page draws its own header, it also makes the
     * content draw edge to edge under the status bar.
     */
    private fun setupPwaHeader() {
        val showPWAHeader = personalizations.aktivoLite.data.showPWAHeader


        // On API 30 and above, the mask limits the change to the light-status-bar bit. Below that,
        // the same bit is cleared or set in systemUiVisibility while the other flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.let { controller ->
                controller.setSystemBarsAppearance(
                    if (shouldUseLightStatusBarIcons) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
        } else {
            val decorView = window.decorView
            decorView.systemUiVisibility = if (shouldUseLightStatusBarIcons) {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        if (showPWAHeader) {
            // Drawing under the status bar is what lets the page's own header sit beneath it; the
            // insets listener below then keeps the left, right and bottom clear of the system
            // bars.
            WindowCompat.setDecorFitsSystemWindows(window, false)  // Let content fit under status bar
            // Margins get the system bar insets on three sides but not the top, so only the status
            // bar area is shared with content. Returning CONSUMED keeps child views from applying
            // the same insets a second time.
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayoutCL) {  view, windowInsets ->
                val statusBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                // Adjust margins instead of padding
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.leftMargin = statusBars.left
                lp.bottomMargin = statusBars.bottom
                lp.rightMargin = statusBars.right
                view.layoutParams = lp

                WindowInsetsCompat.CONSUMED
            }

            // The system bars are hidden only when this flag is false.
            val isFullScreenEnabled = personalizations.androidFilter.aktivoLiteConfig.isFullScreenEnabled


            if (!isFullScreenEnabled) {
                hideSystemBars()
            }

        }
    }

    /**
     * Applies the toolbar theme. Colors are parsed from strings, so a malformed value throws
     * inside Color.parseColor and the empty catch skips every remaining step, including the height
     * and the logo. A gradient is applied after the plain color and replaces that background.
     */
    fun applyToolbarTheme() {
        try {

            if(aktivoLiteToolbarTheme.headerBackgroundColor.isNotEmpty()) {
                binding.toolbar.tbSecondaryRootCL.setBackgroundColor(Color.parseColor(aktivoLiteToolbarTheme.headerBackgroundColor))
            }

            // The button color tints both the more-options icon and the back icon drawables.
            if(aktivoLiteToolbarTheme.headerButtonColor.isNotEmpty()) {
                val color = Color.parseColor(aktivoLiteToolbarTheme.headerButtonColor)
                ImageUtils.setColorToSvg(color,binding.toolbar.moreOptionsIV.drawable)
                ImageUtils.setColorToSvg(Color.parseColor(aktivoLiteToolbarTheme.headerButtonColor),binding.toolbar.tbSecondBackIV.drawable)
            }

            // Gradient types other than linear and radial leave the background as it was set
            // above.
            aktivoLiteToolbarTheme.gradientData?.let {
                when(it.gradientType) {
                    GradientTypeEnum.LINEAR -> {
                        binding.toolbar.tbSecondaryRootCL.background = it.linearGradientDrawable()
                    }
                    GradientTypeEnum.RADIAL -> {
                        binding.toolbar.tbSecondaryRootCL.background = it.radialGradientDrawable()
                    }

                    else -> {}
                }
            }

            setToolbarHeight()
            aktivoLiteToolbarTheme.logoImageId?.let { binding.toolbar.tbSecondTitleIV.setImageResource(it) }

        } catch (_: Exception) {
        }

    }

    /**
     * Sets the toolbar height from the theme in dp; a value of 0 or below falls back to 80 dp. The
     * layout params must be reassigned for the new height to take effect.
     */
    private fun setToolbarHeight() {
        val layoutParams = binding.toolbar.tbSecondaryRootCL.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = if (aktivoLiteToolbarTheme.toolBarHeight > 0) {
            ResourceUtils.dpToPx(this, aktivoLiteToolbarTheme.toolBarHeight)
        } else {
            ResourceUtils.dpToPx(this, 80)
        }
        binding.toolbar.tbSecondaryRootCL.layoutParams = layoutParams

        // Keep the toolbar icons vertically centered in the new height
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.toolbar.tbSecondaryRootCL)
        constraintSet.setVerticalBias(R.id.tbSecondBackIV, 0.5f)
        constraintSet.setVerticalBias(R.id.moreOptionsIV, 0.5f)
        constraintSet.setVerticalBias(R.id.tbSecondTitleIV, 0.5f)
        constraintSet.applyTo(binding.toolbar.tbSecondaryRootCL)
    }


    /**
     * JavaScript is needed for the page and for the JSBridge interface; DOM storage lets the page
     * use web storage.
     */
    private fun setWebView(webView : WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    // Method to handle and initialize Aktivo Lite
    private fun initializeAktivoLite() {
        // Check if there is a valid configuration, GoodBiome data or URL before setting up
        if (::aktivoLiteConfigCardItemData.isInitialized || ::goodBiomeCardData.isInitialized || aktivoLiteUrl.isNotEmpty()) {
            // With no config card, no biome data and no direct URL, nothing is loaded and the
            // bridge is never created. onDestroy checks jsBridge.isInitialized for this case.
            setupAktivoLite()
            setupToolbar()
            logToElk()
        }

        // The listener is added in every case, but it returns early until the page reports
        // completion through pwaLoadCompleted.
        binding.rootLayoutCL.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Detects the soft keyboard from layout changes and tells the page. The height below the
     * visible frame counts as keyboard when it exceeds 15% of the root view height. With a root of
     * 2000 px and a visible bottom at 1200 px, 800 is greater than 300, so open is sent with 800.
     * Events go out only when the height changes, and close is sent once with 0 when the height
     * drops back.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

        if (!pwaLoadedCompletely) return@OnGlobalLayoutListener

        val rect = Rect()
        binding.rootLayoutCL.getWindowVisibleDisplayFrame(rect)
        val screenHeight = binding.rootLayoutCL.rootView.height
        val keypadHeight = screenHeight - rect.bottom

        if (keypadHeight > screenHeight * 0.15) {
            if (previousKeyboardHeight != keypadHeight) {
                previousKeyboardHeight = keypadHeight
                sendKeyboardEvent(eventType = "open", keyboardHeight = keypadHeight)
            }
        } else {
            // previousKeyboardHeight also tells onKeyDown whether the keyboard is open, so it has
            // to return to 0 here.
            if (previousKeyboardHeight != 0) {
                previousKeyboardHeight = 0
                sendKeyboardEvent(eventType = "close", keyboardHeight = 0)
            }
        }
    }

        /**
         * On API 30 and above, hides the status and navigation bars, which reappear briefly on a
         * swipe. Below that, the flags only let the layout extend under the bars and make the
         * status bar transparent; the bars themselves stay visible.
         */
        private fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android API >= 30 (Android 11+)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Android API < 30
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }


    /**
     * Set at construction and set again in onCreate. The onCreate value is the one the load time
     * is measured from.
     */
    private var pwaLoadStartTime: Long = System.currentTimeMillis()
    /**
     * Set only by the pwaLoadCompleted callback. It gates keyboard events and the
     * DEVICE_BACK_BUTTON message, and it is cleared in onDestroy.
     */
    private var pwaLoadedCompletely = false

    /**
     * Collects log text from getPwaConfig, pwaLoadCompleted and logToElk. Nothing clears it, so
     * each logToElk call sends everything appended so far, including earlier messages.
     */
    private val elkLogStringBuilder: StringBuilder = StringBuilder()
    /**
     * Appends the optional message, the user id, the view type, config card and biome details, and
     * device info to the shared buffer, then sends the whole buffer through logElkErrorData.
     * initializeAktivoLite calls it with no message; the pickers call it with what was selected.
     */
    private fun logToElk(msg: String = "") {
        if (msg.isNotEmpty()) {
            elkLogStringBuilder.append("Msg: ").append(msg)
        }

        elkLogStringBuilder.append(", userId: ").append(localRepository.getUserId()).append(", viewType: ")
            .append(pwaViewType)
        if (::aktivoLiteConfigCardItemData.isInitialized) {
            aktivoLiteConfigCardItemData.let { config ->
                elkLogStringBuilder.append("ScreenCode: ")
                    .append(config.screenCode)
                    .append(", ScreenUrl: ")
                    .append(config.screenUrl).append(", AktivoLite Direct ScreenUrl: ").append(aktivoLiteUrl)
                    .append(", pwa ViewType: ")
                    .append(pwaViewType)
            }
        }

        if (::goodBiomeCardData.isInitialized) {
            elkLogStringBuilder.append("GoodBiomeCardData: " + GsonFactory.getGson().toJson(goodBiomeCardData))
        }



        elkLogStringBuilder.append(", Device model").append(Build.MANUFACTURER).append(" Model: ")
            .append(Build.MODEL).append(", API Level: ").append(Build.VERSION.SDK_INT)


        logElkErrorData(elkLogStringBuilder.toString())
    }

    /**
     * Wires the WebView and loads the first page. The JSBridge and the WebViewClient are set
     * before loadUrl so that the first page load already has them; the bridge's callback interface
     * is attached afterwards.
     */
    private fun setupAktivoLite() {
        setWebView(binding.aktivoLiteWV)
        binding.aktivoLiteWV.settings.javaScriptEnabled = true
        binding.aktivoLiteWV.settings.domStorageEnabled = true
        // Here hideHeader means the page draws its own header: when it is true the native toolbar
        // is gone, and otherwise the toolbar is shown.
        hideHeader = personalizations.aktivoLite.data.showPWAHeader
        if (hideHeader) {
            binding.toolbar.tbSecondaryRootCL.visibility = View.GONE
        } else {
            binding.toolbar.tbSecondaryRootCL.visibility = View.VISIBLE
        }
        binding.aktivoLiteWV.webChromeClient = chromeClient
        // The bridge receives the same config and listeners as the WebViewClient, plus the views
        // it toggles and the media picker.
        jsBridge = JSBridge(
            this,
            aktivoManager,
            binding.aktivoLiteWV,
            binding.toolbar,
            localRepository,
            personalizations.aktivoLite.data.companyNamespace,
            hideHeader,
            mediaPickerUtil,
            pwaConfig,
            aktivoLiteLoadListener,
            pwaConfigSet,
            binding.rootLayoutCL,
            aktivoLiteUserEventListener,
            binding.closeIV,
            personalizations,
            aktivoLiteClientCallback
        )
        // Exposed to page scripts as window.JSBridge. It is added before loadUrl so that the first
        // page can see it.
        binding.aktivoLiteWV.addJavascriptInterface(jsBridge, "JSBridge")
        binding.aktivoLiteWV.webViewClient = AktivoLiteWebviewClient(
            localRepository.getUserId(),
            localRepository.getAccessToken(),
            personalizations.aktivoLite.data.companyNamespace,
            localRepository.getUserLanguage(),
            hideHeader,
            pwaConfig,
            aktivoLiteLoadListener,
            pwaConfigSet,
            binding.closeIV
        )

        // URL priority: first the pwaLink from goodBiomeCardData when that data is present and
        // enabled and the screen code matches, then the direct URL from the extras, then the
        // config card's screenUrl.
        if (::goodBiomeCardData.isInitialized && goodBiomeCardData.isGoodBiomeEnabled && "goodBiome" == screenCode) {
            binding.aktivoLiteWV.loadUrl(goodBiomeCardData.pwaLink)
        } else if(aktivoLiteUrl.isNotEmpty()) {
            binding.aktivoLiteWV.loadUrl(aktivoLiteUrl)
        } else {
            with(aktivoLiteConfigCardItemData) {
                binding.aktivoLiteWV.loadUrl(screenUrl)
            }
        }



        // Page actions land here. The Mind actions all follow one pattern: if the disclaimer is
        // accepted, the screen opens at once. Otherwise the target, plus any article, meditation
        // or quiz argument, is saved and the disclaimer opens, and startMindDisclaimerForResult
        // resumes the saved target on RESULT_OK.
        jsBridge.setJSBridgeInterface(object : JSBridge.JSBridgeInterface {
            override fun openFibreScoreAssessment() {
                launchFibreSmartCheckerActivity()
            }

            override fun openMindHome() {
                if(aktivoManager.isDisclaimerAccepted()) {
                    launchMindHomeActivity()
                } else {
                    resumeClassNameEnum = ChatBotActivitiesClassNameEnum.MindHome
                    launchMindDisclaimerActivity()
                }
            }

            override fun openMindScoreAssessment() {
                if(aktivoManager.isDisclaimerAccepted()) {
                    launchMindScoreAssessmentActivity()
                } else {
                    resumeClassNameEnum = ChatBotActivitiesClassNameEnum.MindScoreAssessment
                    launchMindDisclaimerActivity()
                }
            }

            override fun openMeditationList() {
                if(aktivoManager.isDisclaimerAccepted()) {
                    launchMeditationListActivity()
                } else {
                    resumeClassNameEnum = ChatBotActivitiesClassNameEnum.MeditationList
                    launchMindDisclaimerActivity()
                }
            }

            override fun openMindArticleById(articleId: String) {
                if(aktivoManager.isDisclaimerAccepted()) {
                    launchMindArticleDetailsActivity(articleId)
                } else {
                    resumeClassNameEnum = ChatBotActivitiesClassNameEnum.MindArticleDetails
                    resumeArticleId = articleId
                    launchMindDisclaimerActivity()
                }
            }

            override fun openMindArticleList() {
                if(aktivoManager.isDisclaimerAccepted()) {
                    launchMindArticleListActivity()
                } else {
                    resumeClassNameEnum = ChatBotActivitiesClassNameEnum.MindArticleList
                    launchMindDisclaimerActivity()
                }
            }

            override fun openParticularMeditation(mindMeditation: MindMeditation) {
                if(aktivoManager.isDisclaimerAccepted()) {
                    launchMeditationPlayerActivity(mindMeditation = mindMeditation)

                } else {
                    resumeClassNameEnum = ChatBotActivitiesClassNameEnum.MindParticularMeditation
                    mindMeditationPassed = mindMeditation
                    launchMindDisclaimerActivity()
                }

            }

            override fun setMindGoals() {
                if(aktivoManager.isDisclaimerAccepted()) {
                    launchMindGoalListActivity()
                } else {
                    resumeClassNameEnum = ChatBotActivitiesClassNameEnum.MindGoalList
                    launchMindDisclaimerActivity()
                }

            }

            override fun openMindQuizList() {
                if(aktivoManager.isDisclaimerAccepted()) {
                    launchMindQuizListActivity()
                } else {
                    resumeClassNameEnum = ChatBotActivitiesClassNameEnum.MindQuiz
                    launchMindDisclaimerActivity()
                }
            }

            override fun openMindSpecificQuiz(mindQuizItem: MindQuizItem) {
                if(aktivoManager.isDisclaimerAccepted()) {
                    launchMindQuizStartActivity(mindQuizItem)
                } else {
                    resumeClassNameEnum = ChatBotActivitiesClassNameEnum.MindSpecificQuiz
                    mindQuizItemPassed = mindQuizItem
                    launchMindDisclaimerActivity()
                }
            }

            override fun getReminderList(reminderList: java.util.ArrayList<Reminder>) {
                remindersList.clear()
                remindersList.addAll(reminderList)
            }

            override fun openReminderList() {
                launchReminderListActivity()
            }

            // Marks the page as loaded, which enables keyboard and back-button events, and appends
            // the load time to the log buffer; that text is sent with the next logToElk call.
            override fun pwaLoadCompleted(pwaLoadEndTime: Long) {
                pwaLoadedCompletely = true
                val timeTaken = pwaLoadEndTime - pwaLoadStartTime

                elkLogStringBuilder.append(", PwaLoadTime: ").append(timeTaken).append(" millis")
            }

            // Begins a REQUEST_PERMISSIONS flow. The lists and statuses are reset first so that
            // nothing from an earlier request leaks into this reply. The request is kept for its
            // syncType before checkAndRequestPermissions checks each key.
            override fun requestPwaPermissions(map: Map<String, Boolean>, checkOrRequestPwaPermissions: CheckOrRequestPwaPermissions) {
                requestKey = "REQUEST_PERMISSIONS"
                deniedPermissionsList.clear()
                grantedPermissionsList.clear()
                resetPwaPermissionStatus()
                filterPwaPermissions(checkOrRequestPwaPermissions)
                this@AktivoLiteWebActivity.checkOrRequestPwaPermissions = checkOrRequestPwaPermissions
                pwaCheckPermissionStatusMap = map
                checkAndRequestPermissions(map)
            }

            // Starts the install path. Only a first permission of HEALTH_CONNECT opens the Health
            // Connect install. Either way isAppSettingsOpened is set, so onResume re-checks and
            // replies with INSTALL_APP when the user returns.
            override fun installApp(checkOrRequestPwaPermissions: CheckOrRequestPwaPermissions) {
                requestKey = "INSTALL_APP"
                this@AktivoLiteWebActivity.checkOrRequestPwaPermissions = checkOrRequestPwaPermissions
                isAppSettingsOpened = true
                resetPwaPermissionStatus()
                filterPwaPermissions(checkOrRequestPwaPermissions)
                if("HEALTH_CONNECT" == checkOrRequestPwaPermissions.permissions.first()) {
                    permissionToProcessFromSettings = "HEALTH_CONNECT"
                    aktivoManager.installHealthConnect(this@AktivoLiteWebActivity)
                } else {
                    permissionToProcessFromSettings = ""
                    isAppSettingsOpened = true
                }
            }

            // Sends the user to Health Connect's permission settings when the first permission is
            // HEALTH_CONNECT, and otherwise to this app's settings. onResume replies with
            // OPEN_APP_SETTINGS on return.
            override fun openAppSettings(checkOrRequestPwaPermissions: CheckOrRequestPwaPermissions) {
                requestKey = "OPEN_APP_SETTINGS"
                isAppSettingsOpened = true
                this@AktivoLiteWebActivity.checkOrRequestPwaPermissions = checkOrRequestPwaPermissions
                resetPwaPermissionStatus()
                filterPwaPermissions(checkOrRequestPwaPermissions)
                if("HEALTH_CONNECT" == checkOrRequestPwaPermissions.permissions.first()) {
                    permissionToProcessFromSettings = "HEALTH_CONNECT"
                    aktivoManager.openHealthConnectPermissionsSettings(this@AktivoLiteWebActivity)
                } else {
                    permissionToProcessFromSettings = ""
                    PwaPermissionUtils.openAppSettings(this@AktivoLiteWebActivity)
                }
            }

            // The download details are kept in fields because the CreateDocument callback receives
            // only the chosen Uri; downloadAndSaveFile reads them after the user picks a location.
            override fun pwaFileDownload(url: String, fileName: String, mimeType: String) {
                this@AktivoLiteWebActivity.downloadUrl = url
                this@AktivoLiteWebActivity.fileName = fileName
                this@AktivoLiteWebActivity.mimeType = mimeType
                // Let the user pick where to save the file under the suggested name
                try {
                    // The file name becomes the suggested title in the system save dialog.
                    createFileLauncher.launch(fileName)
                } catch (e: ActivityNotFoundException) {
                    // Handle case where no app can create documents
                    Toast.makeText(this@AktivoLiteWebActivity, "No app available to save the file. Please install a file manager.", Toast.LENGTH_LONG).show()
                }
            }

            // Stores the date and type, then opens the host app's stats screen with them.
            override fun openStats(startDate: String, type: String?) {

                statsStartDate = startDate
                this@AktivoLiteWebActivity.statsType = type

                launchStatsActivity(statsStartDate, this@AktivoLiteWebActivity.statsType)
            }

            // Closes the activity directly, bypassing the back-navigation handling.
            override fun closePWA() {
                finish()
            }
        })
    }

    /**
     * The right toolbar icon becomes a cross that finishes the activity. The back icon first walks
     * the WebView's history.
     */
    private fun setupToolbar() {

        binding.toolbar.moreOptionsIV.visibility = View.VISIBLE
        binding.toolbar.moreOptionsIV.setImageResource(R.drawable.ic_white_cross)
        binding.toolbar.moreOptionsIV.setOnClickListener {onToolbarFinishClicked(it) }
        binding.toolbar.tbSecondBackIV.setOnClickListener {onToolbarBackClicked(it) }

    }


    /**
     * The screen to open after the disclaimer is accepted; Unknown means nothing is pending. It is
     * not reset after a resume.
     */
    private var resumeClassNameEnum = ChatBotActivitiesClassNameEnum.Unknown
    /**
     * Opens the host app's disclaimer screen by explicit component, with the package and class
     * names taken from the local repository. It returns without doing anything when either stored
     * value is missing, the class name is empty, or no activity resolves. The disclaimer URL is
     * passed along.
     */
    private fun launchMindDisclaimerActivity() {
        val classNameEnum = ChatBotActivitiesClassNameEnum.MindDisclaimer
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        // An explicit component decides the target, so the ACTION_MAIN action does not select the
        // activity.
        intent.setComponent(ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum)))
        intent.putExtra("disclaimerUrl", getMindDisclaimerUrl())
        // resolveActivity returns null when the host app has no such activity, and in that case
        // nothing is launched.
        if (intent.resolveActivity(packageManager) != null) {
            startMindDisclaimerForResult.launch(intent)
        }
    }

    /**
     * Opens the host app's stats screen. Week, month and year numbers are derived from startDate
     * by DateTimeUtilities and are sent along with the raw date.
     */
    private fun launchStatsActivity(startDate: String, type: String?) {
        val classNameEnum = ChatBotActivitiesClassNameEnum.StatsData
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        intent.putExtra("selectedDate", startDate)
        intent.putExtra("weekNumber", DateTimeUtilities.Companion.getSundayWeekNumberFromDate(startDate))
        intent.putExtra("monthNumber", DateTimeUtilities.Companion.getMonthNumberFromDate(startDate))
        intent.putExtra("yearNumber", DateTimeUtilities.Companion.getYearNumberFromDate(startDate))
        // The cast selects the Serializable overload of putExtra, so a null type is stored as a
        // null extra.
        intent.putExtra("statsType", type as Serializable?)

        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    /**
     * Returns the URL of the first disclaimer whose code is aktivoMind, or an empty string when
     * none matches.
     */
    private fun getMindDisclaimerUrl(): String {

        for (disclaimer in personalizations.privacyPolicyV2.data.disclaimerList) {
            if (disclaimer.code == DisclaimerCodeEnum.aktivoMind) {
                return disclaimer.disclaimerUrl
            }
        }
        return ""
    }

    /**
     * Article id saved while the disclaimer is shown, so that launchResumeActivity can reopen the
     * article.
     */
    private var resumeArticleId = ""
    /**
     * Passes the article id under library_id. It uses the same lookup-then-launch pattern as the
     * disclaimer launcher, but results go to startNativeActivityForResult, which reports back to
     * the chatbot page.
     */
    private fun launchMindArticleDetailsActivity(articleId: String) {
        val classNameEnum = ChatBotActivitiesClassNameEnum.MindArticleDetails
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        intent.putExtra("library_id", articleId)
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    /**
     * Opens the Mind home screen with the noMindScoreFromQuizCompletion flag set to true.
     */
    private fun launchMindHomeActivity() {
        val classNameEnum = ChatBotActivitiesClassNameEnum.MindHome
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        intent.putExtra("noMindScoreFromQuizCompletion", true)
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    private fun launchMindScoreAssessmentActivity() {
        val classNameEnum = ChatBotActivitiesClassNameEnum.MindScoreAssessment
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    /**
     * Unlike its siblings, this launcher has no empty-name check, so an empty class name goes on
     * to the resolveActivity check instead.
     */
    private fun launchMeditationListActivity() {
        val classNameEnum = ChatBotActivitiesClassNameEnum.MeditationList
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    /**
     * Passes the chosen meditation under mindMeditation.
     */
    private fun launchMeditationPlayerActivity(mindMeditation: MindMeditation) {
        val classNameEnum = ChatBotActivitiesClassNameEnum.MindParticularMeditation
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        intent.putExtra("mindMeditation", mindMeditation)
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    private fun launchMindArticleListActivity() {
        val classNameEnum = ChatBotActivitiesClassNameEnum.MindArticleList
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    private fun launchMindGoalListActivity() {
        val classNameEnum = ChatBotActivitiesClassNameEnum.MindGoalList
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    private fun launchMindQuizListActivity() {
        val classNameEnum = ChatBotActivitiesClassNameEnum.MindQuiz
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    /**
     * Passes the chosen quiz along with a mindQuizType of 0.
     */
    private fun launchMindQuizStartActivity(mindQuizItem: MindQuizItem) {
        val classNameEnum = ChatBotActivitiesClassNameEnum.MindSpecificQuiz
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        intent.putExtra("mindQuizItem", mindQuizItem)
        intent.putExtra("mindQuizType", 0)
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    /**
     * Opens the host app's reminder list, using the same lookup-then-launch pattern as the other
     * launchers.
     */
    private fun launchReminderListActivity() {
        val classNameEnum = ChatBotActivitiesClassNameEnum.ReminderList
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    /**
     * Opens the fibre checker; the page reaches it with no disclaimer gate.
     */
    private fun launchFibreSmartCheckerActivity() {
        val classNameEnum = ChatBotActivitiesClassNameEnum.FibreSmartChecker
        getChatBotActivitiesClassName(classNameEnum)

        val intent = Intent(Intent.ACTION_MAIN)
        val clientAppPackageName = localRepository.getClientAppPackageName()
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName()
        if (clientAppPackageName == null || chatBotCallbackActivitiesClassName == null) {
            return;
        }

        val activityClassNameToOpen = getChatBotActivitiesClassName(classNameEnum)

        if (activityClassNameToOpen.isEmpty()) {
            return
        }

        intent.component = ComponentName(clientAppPackageName, getChatBotActivitiesClassName(classNameEnum))
        if (intent.resolveActivity(packageManager) != null) {
            startNativeActivityForResult.launch(intent)
        }
    }

    private fun onCloseIconClicked(view: View) {
        finish()

    }

    private fun onToolbarFinishClicked(view: View) {
        finish()
    }

    /**
     * Goes back in page history when there is any; otherwise it falls back to the activity's back
     * handling.
     */
    private fun onToolbarBackClicked(view: View) {
        if (binding.aktivoLiteWV.canGoBack()) {
            binding.aktivoLiteWV.goBack()
        } else {
            onBackPressed()
        }
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. A result other than RESULT_OK leaves
     * the saved target unopened.
     */
    @Suppress("RedundantSamConstructor")
    private val startMindDisclaimerForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result ->
                if (result.resultCode == RESULT_OK) {
                    if (resumeClassNameEnum != ChatBotActivitiesClassNameEnum.Unknown) {
                        launchResumeActivity()
                    }

                }
            })

    /**
     * Reopens the screen saved before the disclaimer. The meditation and quiz cases read lateinit
     * fields that were set together with resumeClassNameEnum.
     */
    private fun launchResumeActivity() {
        when(resumeClassNameEnum) {
            ChatBotActivitiesClassNameEnum.MindArticleDetails -> {
                launchMindArticleDetailsActivity(resumeArticleId)
            }
            ChatBotActivitiesClassNameEnum.MindArticleList -> {
                launchMindArticleListActivity()
            }
            ChatBotActivitiesClassNameEnum.MindHome -> {
                launchMindHomeActivity()
            }
            ChatBotActivitiesClassNameEnum.MindScoreAssessment -> {
                launchMindScoreAssessmentActivity()
            }

            ChatBotActivitiesClassNameEnum.MeditationList -> {
                launchMeditationListActivity()
            }
            ChatBotActivitiesClassNameEnum.MindParticularMeditation -> {
                launchMeditationPlayerActivity(mindMeditationPassed)
            }

            ChatBotActivitiesClassNameEnum.MindGoalList -> {
                launchMindGoalListActivity()
            }

            ChatBotActivitiesClassNameEnum.MindQuiz -> {
                launchMindQuizListActivity()
            }
            ChatBotActivitiesClassNameEnum.MindSpecificQuiz -> {
                launchMindQuizStartActivity(mindQuizItemPassed)
            }

            else -> {}
        }

    }

    /**
     * Reports a native screen's result to the chatbot page. Only RESULT_OK with extras is handled.
     * status and className are read when present; otherwise the values from an earlier result are
     * reused. The className must match an enum constant name, or valueOf throws
     * IllegalArgumentException.
     */
    @Suppress("RedundantSamConstructor")
    private val startNativeActivityForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result ->

                if (result.resultCode == RESULT_OK) {
                    val intent = result.data

                    intent?.extras?.let { bundle ->
                        if (bundle.containsKey("status")) {
                            nativeScreenStatus = bundle.getString("status")!!
                        }
                        if (bundle.containsKey("className")) {
                            nativeScreenName = ChatBotActivitiesClassNameEnum.valueOf(bundle.getString("className")!!)
                        }
                        respondBackToChatBot(nativeScreenStatus, nativeScreenName)
                    }
                }
            })

    private var nativeScreenStatus = ""
    private var nativeScreenName = ChatBotActivitiesClassNameEnum.Unknown


    /**
     * Maps a screen to the class name stored by the host app. It returns an empty string when the
     * repository has no names, when the matching name is null, or when the screen has no mapping,
     * as with Unknown.
     */
    private fun getChatBotActivitiesClassName(classNameEnum: ChatBotActivitiesClassNameEnum) : String {
        val chatBotCallbackActivitiesClassName = localRepository.getChatBotCallbackActivitiesClassName() ?: return ""
        when(classNameEnum) {
            ChatBotActivitiesClassNameEnum.MindHome -> {
                return chatBotCallbackActivitiesClassName.mindHomeActivityClassName ?: ""
            }

            ChatBotActivitiesClassNameEnum.FibreSmartChecker -> {
                return chatBotCallbackActivitiesClassName.fibreSmartCheckerActivityClassName ?: ""
            }

            ChatBotActivitiesClassNameEnum.MeditationList -> {
                return chatBotCallbackActivitiesClassName.meditationListActivityClassName ?: ""
            }

            ChatBotActivitiesClassNameEnum.MindArticleList -> {
                return chatBotCallbackActivitiesClassName.mindArticleListActivityClassName ?: ""
            }

            ChatBotActivitiesClassNameEnum.MindScoreAssessment -> {
                return chatBotCallbackActivitiesClassName.mindScoreAssessmentActivityClassName ?: ""
            }

            ChatBotActivitiesClassNameEnum.MindDisclaimer -> {
                return chatBotCallbackActivitiesClassName.mindDisclaimerActivityClassName ?: ""
            }

            ChatBotActivitiesClassNameEnum.MindArticleDetails -> {
                return chatBotCallbackActivitiesClassName.mindArticleDetailsActivityClassName ?: ""
            }
            ChatBotActivitiesClassNameEnum.MindParticularMeditation -> {
                return chatBotCallbackActivitiesClassName.mindMeditationPlayerActivityClassName ?: ""
            }
            ChatBotActivitiesClassNameEnum.MindGoalList -> {
                return chatBotCallbackActivitiesClassName.mindGoalListActivityClassName ?: ""
            }

            ChatBotActivitiesClassNameEnum.MindQuiz -> {
                return chatBotCallbackActivitiesClassName.mindQuizListActivityClassName ?: ""
            }

            ChatBotActivitiesClassNameEnum.MindSpecificQuiz -> {
                return chatBotCallbackActivitiesClassName.mindQuizStartActivityClassName ?: ""
            }

            ChatBotActivitiesClassNameEnum.ReminderList -> {
                return chatBotCallbackActivitiesClassName.reminderListActivityClassName ?: ""
            }

            ChatBotActivitiesClassNameEnum.StatsData -> {
                return chatBotCallbackActivitiesClassName.statsDataActivityClassName ?: ""
            }

            else -> {
                return ""
            }
        }

    }

    /**
     * A null Uri means the user cancelled the save dialog, and nothing is downloaded.
     */
    private val createFileLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument()) { uri ->
        uri?.let {
            downloadAndSaveFile(it)
        }
    }

    /**
     * Set by pwaFileDownload just before the save dialog opens, and read by downloadAndSaveFile
     * afterwards.
     */
    private var downloadUrl = ""
    private var fileName = ""
    private var mimeType = ""

    // Method to download and save the file to the selected location
    private fun downloadAndSaveFile(destinationUri: Uri) {
        // Network access is not allowed on the main thread
        Thread {
            // Streams the file at downloadUrl into the chosen Uri on a plain thread. Any failure,
            // including a non-200 status, ends in the catch, which shows a toast on the UI thread;
            // the connection is closed in finally either way. On success, the saved file is
            // offered for opening on the UI thread, where toasts and activity starts are made.
            var connection: HttpURLConnection? = null
            try {
                val url = URL(downloadUrl)
                // The connection is instrumented for Firebase Performance monitoring before it is
                // used.
                connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.doInput = true
                connection.connect()

                // A 404, for example, becomes an IOException here and reaches the failure toast.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("HTTP error code: ${connection.responseCode}")
                }

                // Both streams are closed by use. If the resolver returns no output stream,
                // nothing is written.
                connection.inputStream.use { inputStream ->
                    val outputStream = contentResolver.openOutputStream(destinationUri)

                    if (outputStream != null) {
                        outputStream.use { output ->
                            inputStream.copyTo(output)
                        }
                    }
                }

                // Launch the file for viewing after the download
                runOnUiThread { openSavedFile(destinationUri, mimeType) }
            } catch (e: Exception) {
                // The download failed; nothing is opened
                runOnUiThread {
                    Toast.makeText(this@AktivoLiteWebActivity, "Download failed. Please try again.", Toast.LENGTH_SHORT).show()
                }
            } finally {
                connection?.disconnect()
            }
        }.start()
    }
// Method to open the saved file using the appropriate app

    private fun openSavedFile(uri: Uri, mimeType: String) {
        // Offers the saved file through a chooser to any app that handles its MIME type. The read
        // grant lets the chosen app open the content Uri, and when no app matches, a toast is
        // shown.
        val openIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val chooserIntent = Intent.createChooser(openIntent, "Open file with")

        try {
            startActivity(chooserIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No app found to open this file.", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Result of the legacy picker, passed to the WebView's file callback. The WebView expects
     * onReceiveValue once per chooser request, so a cancel or missing data still sends null.
     */
    private val legacyPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri: Uri? = result.data?.data
                logToElk("LegacyPicker - Selected: $uri")
                uri?.let {
                    mFilePathCallback?.onReceiveValue(arrayOf(it))
                } ?: run {
                    mFilePathCallback?.onReceiveValue(null)
                }
            }
            else {
                mFilePathCallback?.onReceiveValue(null)
            }
        }

    /**
     * Photo picker result; a null Uri means the user picked nothing.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                logToElk("PhotoPicker - Selected: $uri")
                mFilePathCallback?.onReceiveValue(arrayOf(uri))
            } else {
                mFilePathCallback?.onReceiveValue(null)
            }
        }

    /**
     * The camera writes to cameraPath, which was set when capture started, so a successful result
     * sends that file's Uri. Without a path, the page gets null.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            cameraPath?.let {
                mFilePathCallback?.onReceiveValue(arrayOf(Uri.fromFile(it)))
            } ?: run {
                mFilePathCallback?.onReceiveValue(null)
                Log.w("AktivoLiteWebActivity", "Camera path is empty")
            }
        }
        else {
            mFilePathCallback?.onReceiveValue(null)
        }
    }

    /**
     * File the camera writes into. It is set by CameraUtils.captureImage in the chooser and after
     * a camera permission grant.
     */
    private var cameraPath: File? = null



    /**
     * Handles the page's file inputs.
     */
    val chromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Kept in a field because the answer arrives later, from a launcher or a permission
            // result.
            mFilePathCallback = filePathCallback

            // A capture request goes to the camera, anything else to the media chooser
            if (fileChooserParams.isCaptureEnabled) {
                cameraPath = CameraUtils.captureImage(this@AktivoLiteWebActivity, applicationContext, cameraLauncher)
            } else {
                launchMediaChooser()
            }

            // Returning true tells the WebView that the app will answer through the callback.
            return true
        }

    }

    /**
     * The pending file-chooser callback. The picker and permission paths above end by calling it
     * with a Uri array or with null.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var mediaPickerUtil: MediaPickerUtil
    /**
     * Last reported keyboard height, 0 when closed. It is used to send only changes and to hold
     * back DEVICE_BACK_BUTTON while the keyboard is open.
     */
    private var previousKeyboardHeight = 0

    private lateinit var jsBridge: JSBridge

    /**
     * Uses the system photo picker when it is available. Otherwise it asks for storage permission,
     * and the storage branch of onRequestPermissionsResult opens the legacy picker on a grant.
     */
    fun launchMediaChooser() {
        if (PhotoPickerUtils.isPhotoPickerAvailable()) {
            PhotoPickerUtils.pickOnlyImages(this, photoPickerLauncher, legacyPickerLauncher)
        } else {
            PhotoPickerUtils.requestStoragePermission(this)
        }
    }

    /**
     * Records a permission check. A grant goes into the granted list and into the status map as
     * allowed. Anything else is marked permanently_denied without entering the denied list, so it
     * is not prompted. The callback stores the same status.
     */
    fun handlePermission(
        permissionCheck: () -> Boolean,
        permissionName: String,
        repositoryUpdate: (PwaPermissionStatusEnum) -> Unit
    ) {
        if (permissionCheck()) {
            grantedPermissionsList.add(permissionName)
            pwaPermissionStatusMap[permissionName] = PwaPermissionStatusEnum.allowed
            repositoryUpdate(PwaPermissionStatusEnum.allowed)
        } else {
            pwaPermissionStatusMap[permissionName] = PwaPermissionStatusEnum.permanently_denied
            repositoryUpdate(PwaPermissionStatusEnum.permanently_denied)
        }
    }

    /**
     * Exposes the TakePicture launcher, which has to be registered by this activity; its result is
     * not read in this class.
     */
    fun getTakePictureLauncher(): ActivityResultLauncher<Uri> {
        return takePictureLauncher
    }

    private val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // The result is not used here
        }


    /**
     * Request code 10002 is the one passed to requestGoogleFitPermission: its result sets the
     * Google Fit status and then continues with the next denied permission. Any other successful
     * result goes to mediaPickerUtil.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 10002) {

            if (resultCode == RESULT_OK) {
                pwaPermissionStatusMap["GOOGLE_FIT"] = PwaPermissionStatusEnum.allowed
                pwaGoogleFitPermissionEnum = PwaPermissionEnum.GOOGLE_FIT_PERMISSION_GRANTED
            } else {
                pwaPermissionStatusMap["GOOGLE_FIT"] = PwaPermissionStatusEnum.denied
                pwaGoogleFitPermissionEnum = PwaPermissionEnum.GOOGLE_FIT_PERMISSION_DENIED
            }

            handleDeniedPermissions(GoogleApiWrapper(this))
        } else if (resultCode == RESULT_OK) {
            mediaPickerUtil.onActivityResult(requestCode, resultCode, data)
            // For codes 1, 2 and 5, a photo file of length 0, including a missing file, makes the
            // video path the one checked instead.
            if (requestCode == 1 || requestCode == 2 || requestCode == 5) {
                if (MediaPickerUtil.currentPhotoPath != null) {
                    val path = if (File(MediaPickerUtil.currentPhotoPath!!).length() > 0) {
                        MediaPickerUtil.currentPhotoPath!!
                    } else {
                        MediaPickerUtil.currentVideoPath!!
                    }
                    if (path.isEmpty()) {
                        Log.w("AktivoLiteWebActivity", "the path from camera or gallery is empty")
                    }
                }

            }
        }

        // Every activity result other than Google Fit marks the activity side as received. A reply
        // goes out only if the permission side has also been marked.
        if (requestCode != 10002) {
            isActivityResultReceived = true
            checkAndRespondBackToPwa()
        }

    }

    /**
     * jsBridge exists only when a URL source was present, hence the check.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::jsBridge.isInitialized) {
            jsBridge.clean()
        }
        pwaLoadedCompletely = false
        unRegisterReceiver()
    }

    /**
     * Back handling. When the root layout has more than three children, the fourth is treated as
     * an extra WebView: back walks its history or removes it, and any key press is consumed.
     * Otherwise, when the page has history, the back key is consumed and the page is told through
     * DEVICE_BACK_BUTTON, but only after the page has loaded and while the keyboard is closed. The
     * page handles the navigation itself, since goBack is not called here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (binding.rootLayoutCL.childCount > 3) {
            try {
                val webView = binding.rootLayoutCL.getChildAt(3) as WebView
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    binding.rootLayoutCL.removeView(webView)
                }
            } catch (e: Exception) {
                logElkErrorData("Exception in removing DVLN webView from rootLayoutCL Execption = ${e.message}")
            }
            return true
        } else if (keyCode == KeyEvent.KEYCODE_BACK && binding.aktivoLiteWV.canGoBack()) {
            if (pwaLoadedCompletely && previousKeyboardHeight <= 0) {
                respondToPwa(
                    requestKey = "DEVICE_BACK_BUTTON",
                    status = "success",
                    payload = ""
                )
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles five request codes: 101 for storage before the legacy picker, 201 for the camera
     * before capture, 1003 for camera plus storage for mediaPickerUtil, 10001 for activity
     * recognition and 10003 for body sensors. The qualified super call picks BaseActivity's
     * implementation.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super<BaseActivity>.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            101 -> {
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    //Permission is Granted
                    pwaStoragePermissionEnum = PwaPermissionEnum.STORAGE_PERMISSION_GRANTED
                    // With storage granted, the legacy picker opens, and its result goes to
                    // legacyPickerLauncher.
                    PhotoPickerUtils.launchLegacyPicker(this@AktivoLiteWebActivity, legacyPickerLauncher, true)

                }else{
                    //Permission Denied
                    val permissionToCheck = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { Manifest.permission.READ_MEDIA_IMAGES } else { Manifest.permission.READ_EXTERNAL_STORAGE }
                    // If the system still allows the dialog, the permission is asked for again. If
                    // not, the user has blocked it, so the file callback gets null to end the
                    // chooser.
                    if(CameraUtils.canShowPermissionPopup(this@AktivoLiteWebActivity,permissionToCheck)){
                        PhotoPickerUtils.requestStoragePermission(this@AktivoLiteWebActivity)
                    }else{
                        logToElk("$permissionToCheck - Storage Permission denied twice")
                        mFilePathCallback?.onReceiveValue(null)
                    }
                }
            }

            201 -> {
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    pwaCameraPermissionEnum = PwaPermissionEnum.CAMERA_PERMISSION_GRANTED
                    // Resumes the capture that was waiting for this grant.
                    cameraPath = CameraUtils.captureImage(this@AktivoLiteWebActivity, applicationContext, cameraLauncher)
                } else {
                    //Permission Denied
                    pwaCameraPermissionEnum = if(CameraUtils.canShowPermissionPopup(this@AktivoLiteWebActivity,Manifest.permission.CAMERA)){
                        PwaPermissionEnum.CAMERA_PERMISSION_DENIED
                    }else{
                        PwaPermissionEnum.CAMERA_PERMISSION_PERMANENTLY_DENIED
                    }
                    // The page's file input is ended with null whenever the camera is refused.
                    mFilePathCallback?.onReceiveValue(null)
                }
            }

            // Expects two results, camera first and storage second. Each refusal is split into
            // denied or permanently denied by whether the dialog can still be shown, and both
            // values go to mediaPickerUtil.
            1003 -> {
                if(grantResults.isNotEmpty()){
                    pwaCameraPermissionEnum = if(PackageManager.PERMISSION_GRANTED == grantResults[0]){
                        PwaPermissionEnum.CAMERA_PERMISSION_GRANTED
                        } else{
                        if(mediaPickerUtil.canShowPermissionPopup(Manifest.permission.CAMERA)){
                            PwaPermissionEnum.CAMERA_PERMISSION_DENIED
                        }else{
                            PwaPermissionEnum.CAMERA_PERMISSION_PERMANENTLY_DENIED
                        }
                    }
                    pwaStoragePermissionEnum = if(PackageManager.PERMISSION_GRANTED == grantResults[1]){
                        PwaPermissionEnum.STORAGE_PERMISSION_GRANTED
                    }else{
                        val storagePermission = if(PermissionUtils.isBuildVersionTOrGreater()){
                             Manifest.permission.READ_MEDIA_IMAGES
                        }else{
                             Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                        if(mediaPickerUtil.canShowPermissionPopup(storagePermission)){
                            PwaPermissionEnum.STORAGE_PERMISSION_DENIED
                        }else{
                            PwaPermissionEnum.STORAGE_PERMISSION_PERMANENTLY_DENIED
                        }
                    }
                }
                mediaPickerUtil.checkPermissionEnumStatus(pwaCameraPermissionEnum, pwaStoragePermissionEnum)

            }

            10001 -> {
                //Denied = -1 and Granted = 0
                if(grantResults.isNotEmpty()){
                    // updatePermissionStatus turns the grant result into the status map entry, the
                    // stored repository value and the matching enum.
                    pwaActivityRecognitionPermissionEnum = updatePermissionStatus(
                        grantResult = grantResults[0],
                        permissionKey = "ACTIVITY_RECOGNITION",
                        manifestPermission = android.Manifest.permission.ACTIVITY_RECOGNITION,
                        saveToRepository = localRepository::putActivityRecognitionPermission
                    )
                }
            }

            10003 -> {
                //Denied = -1 and Granted = 0
                if(grantResults.isNotEmpty()){
                    pwaBodySensorPermissionEnum = updatePermissionStatus(
                        grantResult = grantResults[0],
                        permissionKey = "BODY_SENSORS",
                        manifestPermission = android.Manifest.permission.BODY_SENSORS,
                        saveToRepository = localRepository::putBodySensorPermission
                    )
                }
            }

        }

        // Runs after every request code, so even a non-camera result writes the current camera
        // value.
        localRepository.setPwaCameraPermission(pwaCameraPermissionEnum.value)

        // Only the two health permissions continue the prompt chain; handleDeniedPermissions
        // either prompts the next denied permission or sends the reply.
        if(requestCode == 10001 || requestCode == 10003) {
            isPermissionResultReceived = true
            handleDeniedPermissions(GoogleApiWrapper(this))
        }

    }

    private fun unRegisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter("ACTION_UPDATE_PWA")
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intentFilter)
    }

    /**
     * Height of the area between the system bars. On API 30 and above it is the screen height
     * minus the top and bottom insets, for example 2400 − 80 − 48 = 2272; earlier versions use the
     * display metrics height. Missing insets count as 0.
     */
    private fun getViewportHeight(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = activity.window.decorView.rootWindowInsets?.getInsets(WindowInsets.Type.systemBars())
            val topInset = insets?.top ?: 0
            val bottomInset = insets?.bottom ?: 0
            getScreenHeight(activity) - topInset - bottomInset
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

    /**
     * Full window height from the window manager: the current window bounds on API 30 and above,
     * and the default display size before that.
     */
    private fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            metrics.bounds.height()
        } else {
            @Suppress("DEPRECATION")
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            size.y
        }
    }

    /**
     * Status bar height in pixels. On API 30 and above it is the top inset minus paddingInDp
     * converted to pixels. Earlier versions use the system status_bar_height dimension and ignore
     * the padding. Any missing value gives 0.
     */
    private fun getStatusBarHeightUnified(view: View, paddingInDp: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = view.rootWindowInsets?.getInsets(WindowInsets.Type.statusBars())
            (insets?.top?.minus(ResourceUtils.dpToPx(this, paddingInDp)))
        } else {
            val resourceId = view.context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                view.context.resources.getDimensionPixelSize(resourceId)
            } else 0
        } ?: 0
    }


    /**
     * Reads each launch option only when its key is present; a present key with a null value fails
     * the !! check. With no extras at all the activity finishes, but onCreate still runs to its
     * end.
     */
    private fun parseIntentExtras() {
        intent.extras?.apply {
            if (containsKey("aktivoLiteConfigCardItemData")) {
                aktivoLiteConfigCardItemData = getParcelable("aktivoLiteConfigCardItemData")!!
            }
            if (containsKey("goodBiomeConfigCardItemData")) {
                goodBiomeCardData = getParcelable("goodBiomeConfigCardItemData")!!
            }
            if (containsKey("aktivoLiteToolbarTheme")) {
                aktivoLiteToolbarTheme = getParcelable("aktivoLiteToolbarTheme")!!
            }
            if (containsKey("hideHeader")) {
                hideHeader = getBoolean("hideHeader")
            }
            if (containsKey("screenCode")) {
                screenCode = getString("screenCode")!!
            }
            if (containsKey("viewType")) {
                pwaViewType = getString("viewType")!!
            }
            if(containsKey("AKTIVO_LITE_WEB_URL")){
                aktivoLiteUrl = getString("AKTIVO_LITE_WEB_URL")!!
            }
        } ?: run {
            finish()
        }
    }

    /**
     * Builds the config the page reads. When showPWAHeader in the config is off, it returns an
     * empty string and marks the config as unset. Otherwise it fills the shared personalization
     * config object in place with user, language, view type, header and platform details,
     * serializes that same object, and returns it Base64-encoded with line breaks removed so it
     * stays a single line.
     */
    private fun getPwaConfig(): String {
        

        val pwaConfig = personalizations.aktivoLite.data.pwaConfig
        if (!pwaConfig.showPWAHeader) {
            pwaConfigSet = false
            return ""
        }
        pwaConfigSet = true
        pwaConfig.memberId = localRepository.getUserId()
        pwaConfig.accessToken = localRepository.getAccessToken()
        pwaConfig.language = localRepository.getUserLanguage()
        pwaConfig.viewType = pwaViewType
        // The status bar height is sent as the pixel value of 20 dp, in string form.
        pwaConfig.header.statusBarHeight = ResourceUtils.dpToPx(this, 20).toString()
        pwaConfig.companyNamespace = personalizations.aktivoLite.data.companyNamespace
        pwaConfig.platform = "android"
        pwaConfig.sdkVersion = "8.2.2"
        pwaConfig.showPWAHeader = personalizations.aktivoLite.data.showPWAHeader
        pwaConfig.isExternalTabSupported = true
        // Message types announced to the page as supported by the native side.
        pwaConfig.sdkSupportedMessages = arrayListOf(
            "OPEN_CONNECTED_URL",
            "SDK_EVENT",
            "SYNC_HEALTH_DATA",
            "BACK_BUTTON_STATE",
            "LOGOUT_USER",
            "AUTH_TOKEN_EXPIRED",
            "DOWNLOAD_GOODBIOME_REPORT",
            "DOWNLOAD_GOODBIOME_REPORT_STATUS",
            "CHECK_CAMERA_PERMISSION",
            "SHARE",
            "SYNC_REMINDERS",
            "CLOSE_PWA",
            "OPEN_EXTERNAL_TAB",
            "PWA_USER_EVENTS",
            "PWA_DID_LOAD",
            "FILE_DOWNLOAD",
            "CHECK_PERMISSIONS",
            "REQUEST_PERMISSIONS",
            "OPEN_APP_SETTINGS",
            "DEVICE_STATE",
            "DEVICE_BACK_BUTTON",
            "GET_NATIVE_SCREEN_INFO",
            "OPEN_NATIVE_SCREEN",
            "NATIVE_SCREEN_EVENT"
        )

        // The serialized config is also appended to the log buffer.
        val json = GsonFactory.getGson().toJson(personalizations.aktivoLite.data.pwaConfig)
        elkLogStringBuilder.append(", PwaConfig: $json")
        return Base64Utils.encodeToBase64(json.toString()).replace("\n", "")
    }

    // PWA Permissions Flow
    private fun checkAndRequestPermissions(checkPermissionStatusMap: Map<String, Boolean>) {

        // Checks each requested permission and then either answers at once or starts prompting.
        // Google Fit and activity recognition count as granted below API 29. Health Connect counts
        // only when every permission in it is granted, and unknown names count as denied. The
        // check runs in lifecycleScope, so it stops if the activity is destroyed.
        lifecycleScope.launch {
            val googleApiWrapper = GoogleApiWrapper(this@AktivoLiteWebActivity)

            checkPermissionStatusMap.forEach { (permissionToProcess, _) ->

                val isGranted: Boolean = when (permissionToProcess) {

                    "BODY_SENSORS" ->
                        PwaPermissionUtils.isPermissionGranted(this@AktivoLiteWebActivity, Manifest.permission.BODY_SENSORS)

                    "GOOGLE_FIT" ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            googleApiWrapper.isGoogleFitPermissionGranted()
                        } else true

                    "HEALTH_CONNECT" -> {
                        when (val result = aktivoManager.isAllHealthConnectPermissionsGranted()) {
                            is ResultData.Success -> {
                                val permissions = result.data
                                permissions.values.all { it }
                            }
                            is ResultData.Error -> {
                                false
                            }
                        }
                    }
                    "ACTIVITY_RECOGNITION" ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            PwaPermissionUtils.isActivityRecognitionPermissionGranted(this@AktivoLiteWebActivity)
                        } else true

                    else -> false
                }

                updatePermissionLists(permissionToProcess, isGranted)


            }

            // Example: BODY_SENSORS granted and GOOGLE_FIT not granted gives 1 of 2, so Google Fit
            // is then prompted with code 10002.
            if (grantedPermissionsList.size == checkPermissionStatusMap.size) {
                // All granted
                respondSuccessToPwa(checkPermissionStatusMap)
            } else {
                handleDeniedPermissions(googleApiWrapper)
            }
        }
    }

    private fun updatePermissionLists(permission: String, isGranted: Boolean) {
        if (isGranted) {
            grantedPermissionsList.add(permission)
        } else {
            deniedPermissionsList.add(permission)
        }
    }

    /**
     * Sends the pending reply once both halves have arrived. Every known status becomes a
     * PermissionData entry marked true, and the requestKey is whichever flow started the exchange.
     * Example: with only GOOGLE_FIT set to denied, the payload lists one entry.
     */
    fun checkAndRespondBackToPwa() {
        if(isPermissionResultReceived && isActivityResultReceived) {
            val knownPermissionStatusMap = pwaPermissionStatusMap.filter { it.value != PwaPermissionStatusEnum.unknown }
            val checkPermissionResponse = CheckPwaPermissionResponse(
                checkOrRequestPwaPermissions.syncType,
                knownPermissionStatusMap.map { (permission, status) ->
                    PermissionData(permission, true, status)
                }
            )
            respondToPwa(requestKey = requestKey, status = "success", payload = GsonFactory.getGson().toJson(checkPermissionResponse))
            // With both flags cleared, a later result that sets only one of them does not send a
            // second reply.
            isPermissionResultReceived = false
            isActivityResultReceived = false
        }
    }

    private fun filterPwaPermissions(checkOrRequestPwaPermissions: CheckOrRequestPwaPermissions) {
        pwaPermissionStatusMap.filter { (permission, _) ->
            checkOrRequestPwaPermissions.permissions.contains(permission)
        }

    }

    /**
     * Prompts the first denied permission it recognizes, removes it, and returns. The prompt's
     * result comes back through onActivityResult, onRequestPermissionsResult or the Health Connect
     * coroutine, which leads here again. Returning right after the removal stops the loop from
     * going on over the changed list. Unknown names are passed over, and when nothing is left to
     * prompt, both flags are set and the reply is sent.
     */
    private fun handleDeniedPermissions(googleApiWrapper: GoogleApiWrapper) {


        for (deniedPermission in deniedPermissionsList) {

            when(deniedPermission) {
                "BODY_SENSORS" -> {
                    PwaPermissionUtils.requestBodySensorPermissionDirectly(this@AktivoLiteWebActivity, 10003)
                    deniedPermissionsList.remove("BODY_SENSORS")
                    return
                }

                "GOOGLE_FIT" -> {
                    googleApiWrapper.requestGoogleFitPermission(this@AktivoLiteWebActivity, 10002)
                    deniedPermissionsList.remove("GOOGLE_FIT")
                    return
                }

                "HEALTH_CONNECT" -> {
                    // The Health Connect branch replies by itself inside the coroutine, so later
                    // entries in the denied list are not prompted in this pass.
                    try {
                        lifecycleScope.launch {
                            val healthConnectResult = healthConnectPermissionsLauncher?.requestAllPermissions()
                            deniedPermissionsList.remove("HEALTH_CONNECT")
                            when(healthConnectResult) {
                                is ResultData.Success -> {

                                    val grantedAllPermissions = healthConnectResult.data
                                    // Whether another request may still be made decides between a
                                    // soft refusal and a permanent one.
                                    val isRequestingLimitNotExceeded = healthConnectPermissionsLauncher?.canRequestAllPermissions() ?: false
                                    // Status from the result: all granted gives allowed. Some
                                    // granted gives partially_allowed, or permanently_denied when
                                    // no more requests are allowed. None granted gives denied, or
                                    // permanently_denied on the same condition. Example: 3 of 5
                                    // granted with requests still allowed gives partially_allowed.
                                    pwaPermissionStatusMap["HEALTH_CONNECT"] = if(grantedAllPermissions.values.all { it == true }) {
                                        PwaPermissionStatusEnum.allowed
                                    } else if(grantedAllPermissions.values.any { it == true }) {
                                        if(isRequestingLimitNotExceeded) {
                                            PwaPermissionStatusEnum.partially_allowed
                                        } else {
                                            PwaPermissionStatusEnum.permanently_denied
                                        }
                                    } else {
                                        if(isRequestingLimitNotExceeded) {
                                            PwaPermissionStatusEnum.denied
                                        } else {
                                            PwaPermissionStatusEnum.permanently_denied
                                        }
                                    }

                                    isPermissionResultReceived = true
                                    isActivityResultReceived = true
                                    checkAndRespondBackToPwa()
                                }

                                is ResultData.Error -> {
                                    pwaPermissionStatusMap["HEALTH_CONNECT"] = PwaPermissionStatusEnum.denied
                                    isPermissionResultReceived = true
                                    isActivityResultReceived = true
                                    checkAndRespondBackToPwa()
                                }

                                else -> {
                                    // A null result, as when no launcher exists, is reported as
                                    // denied.
                                    pwaPermissionStatusMap["HEALTH_CONNECT"] = PwaPermissionStatusEnum.denied
                                    isPermissionResultReceived = true
                                    isActivityResultReceived = true
                                    checkAndRespondBackToPwa()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // An exception while starting the request is reported as
                        // data_src_not_installed.
                        isPermissionResultReceived = true
                        isActivityResultReceived = true
                        pwaPermissionStatusMap["HEALTH_CONNECT"] = PwaPermissionStatusEnum.data_src_not_installed
                        checkAndRespondBackToPwa()

                    }
                    return
                }

                "ACTIVITY_RECOGNITION" -> {
                    // Below API 29 there is no runtime prompt for this permission, so the app
                    // settings open instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        PwaPermissionUtils.requestActivityRecognitionPermission(this@AktivoLiteWebActivity, 10001)
                    } else {
                        PwaPermissionUtils.openAppSettings(this@AktivoLiteWebActivity)
                    }
                    deniedPermissionsList.remove("ACTIVITY_RECOGNITION")
                    return
                }
            }
        }

        // No more permissions to request
        isPermissionResultReceived = true
        isActivityResultReceived = true
        checkAndRespondBackToPwa()

    }

    /**
     * All-granted reply: every requested key is reported as allowed under REQUEST_PERMISSIONS, and
     * the received flags are left as they are.
     */
    private fun respondSuccessToPwa(checkPermissionStatusMap: Map<String, Boolean>) {
        val checkPermissionResponse = CheckPwaPermissionResponse(checkOrRequestPwaPermissions.syncType , checkPermissionStatusMap.map { (permissionToProcess, _) ->
            PermissionData(permissionToProcess, true, PwaPermissionStatusEnum.allowed)
        })

        respondToPwa(requestKey = "REQUEST_PERMISSIONS", status = "success", payload = GsonFactory.getGson().toJson(checkPermissionResponse))
    }

    /**
     * Used for every reply that answers a page request. It refreshes connected devices and clears
     * the bridge's static requestPermissionProcessing flag before sending.
     */
    private fun respondToPwa(
        requestKey: String,
        status: String,
        payload: String
    ) {
        updateConnectionStatus()
        JSBridge.requestPermissionProcessing = false
        respondToPwaDirectly(requestKey, status, payload)

    }

    private fun respondToPwaDirectly(
        requestKey: String,
        status: String,
        payload: String
    ) {
        // JSONObject.quote turns each value into an escaped JavaScript string literal, so quotes
        // or line breaks in it do not break the script. A JSON payload therefore reaches the page
        // as a string, which the page parses itself.
        binding.aktivoLiteWV.evaluateJavascript("window.aktivoSendMessageToPWA({'requestKey' : ${JSONObject.quote(requestKey)}, 'status' : ${JSONObject.quote(status)}, 'payload' : ${JSONObject.quote(payload)} })") { }
    }

    /**
     * Tells the chatbot page which native screen finished and how. Additional data stored by the
     * host app is parsed as JSON, with an empty value meaning an empty object, and a malformed
     * value throws JSONException. The call is posted to the WebView's queue.
     */
    private fun respondBackToChatBot(status: String, className: ChatBotActivitiesClassNameEnum) {
        val nativeScreenNameMessage = getNativeScreenNameMessage(className)
        var additionalDataStr = localRepository.getChatBotAdditionalData()
        var additionalData : JSONObject
        if(additionalDataStr.isNotEmpty()) {
            additionalData = JSONObject(additionalDataStr)
        } else {
            additionalData = JSONObject()
        }

        binding.aktivoLiteWV.post {
            binding.aktivoLiteWV.evaluateJavascript("window.nativeToChatbot({'status' : ${JSONObject.quote(status)}, 'nativeScreen' : ${JSONObject.quote(nativeScreenNameMessage)}, 'additionalData' : ${JSONObject.quote(additionalData.toString())}})") { }
        }
    }

    /**
     * Maps a screen to the message name the chatbot page expects. Screens without a mapping, such
     * as Unknown or MindDisclaimer, give an empty string.
     */
    private fun getNativeScreenNameMessage(className: ChatBotActivitiesClassNameEnum) : String {
        when(className) {
            ChatBotActivitiesClassNameEnum.MindScoreAssessment -> {
                return "OPEN_MIND_SCORE_ASSESSMENT"
            }

            ChatBotActivitiesClassNameEnum.MindArticleDetails -> {
                return "OPEN_MIND_ARTICLE"
            }

            ChatBotActivitiesClassNameEnum.MindHome -> {
                return "OPEN_MIND_HOME"
            }

            ChatBotActivitiesClassNameEnum.MindArticleList -> {
                return "OPEN_MIND_ARTICLE_LIST"
            }

            ChatBotActivitiesClassNameEnum.MindGoalList -> {
                return "OPEN_MIND_GOAL_LIST"
            }

            ChatBotActivitiesClassNameEnum.MindParticularMeditation -> {
                return "OPEN_PLAY_MEDITATION"
            }

            ChatBotActivitiesClassNameEnum.MeditationList -> {
                return "OPEN_MEDITATION_LIST"
            }

            ChatBotActivitiesClassNameEnum.FibreSmartChecker -> {
                return "OPEN_FIBRE_SCORE_ASSESSMENT"
            }

            ChatBotActivitiesClassNameEnum.MindQuiz -> {
                return "OPEN_MIND_QUIZ_LIST"
            }

            ChatBotActivitiesClassNameEnum.MindSpecificQuiz -> {
                return "OPEN_MIND_QUIZ"
            }

            ChatBotActivitiesClassNameEnum.ReminderList -> {
                return "OPEN_REMINDER_LIST"
            }

            ChatBotActivitiesClassNameEnum.StatsData -> {
                return "OPEN_PHY_ACTIVITY_LIFE_STYLE_STATS"
            }

            else -> {
                return ""
            }
        }
    }

    /**
     * Wraps the event in Keyboard, Data and KeyboardData, serializes it with Gson, and sends it as
     * a DEVICE_STATE reply.
     */
    private fun sendKeyboardEvent(eventType: String, keyboardHeight: Int) {
        val keyboard = Keyboard(eventType, keyboardHeight)
        val data = Data(keyboard)
        val keyboardData = KeyboardData(data)
        val json = GsonFactory.getGson().toJson(keyboardData)

        respondToPwa(requestKey = "DEVICE_STATE", status = "success", payload = json)

    }

    /**
     * A new controller is created on each call.
     */
    private fun updateConnectionStatus() {
        AktivoManagerController(this@AktivoLiteWebActivity).updateConnectedDevices(this)
    }





    private fun resetPwaPermissionStatus() {
        pwaPermissionStatusMap["ACTIVITY_RECOGNITION"] = PwaPermissionStatusEnum.unknown
        pwaPermissionStatusMap["GOOGLE_FIT"] = PwaPermissionStatusEnum.unknown
        pwaPermissionStatusMap["BODY_SENSORS"] = PwaPermissionStatusEnum.unknown
        pwaPermissionStatusMap["HEALTH_CONNECT"] = PwaPermissionStatusEnum.unknown
    }

    /**
     * After the user returns from settings or from an install screen, re-checks each permission of
     * the last request and replies. The flag is cleared before the checks so that a second resume
     * does not reply again. Statuses set here are only allowed or denied, and names outside the
     * four known ones are skipped by continue.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Report the permission states once the user is back from the settings or install screen
            if (!isAppSettingsOpened) return@launch
            isAppSettingsOpened = false

            val googleApiWrapper = GoogleApiWrapper(this@AktivoLiteWebActivity)
            for (permission in checkOrRequestPwaPermissions.permissions) {
                val isGranted: Boolean = when (permission) {
                    "HEALTH_CONNECT" -> when (val result = aktivoManager.isAllHealthConnectPermissionsGranted()) {
                        is ResultData.Success -> result.data.values.all { it }
                        is ResultData.Error -> false
                    }
                    "GOOGLE_FIT" ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            googleApiWrapper.isGoogleFitPermissionGranted()
                        } else true
                    "ACTIVITY_RECOGNITION" ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            PwaPermissionUtils.isActivityRecognitionPermissionGranted(this@AktivoLiteWebActivity)
                        } else true
                    "BODY_SENSORS" ->
                        PwaPermissionUtils.isPermissionGranted(this@AktivoLiteWebActivity, Manifest.permission.BODY_SENSORS)
                    else -> continue
                }
                pwaPermissionStatusMap[permission] = if (isGranted) {
                    PwaPermissionStatusEnum.allowed
                } else {
                    PwaPermissionStatusEnum.denied
                }
            }

            // Both flags are set together because no permission result or activity result is
            // expected on this path.
            isPermissionResultReceived = true
            isActivityResultReceived = true
            checkAndRespondBackToPwa()
        }
    }

    /**
     * Records one runtime permission result in the status map, in the repository callback, and in
     * a PwaPermissionEnum built by name. Example: ACTIVITY_RECOGNITION denied while the dialog can
     * still be shown gives ACTIVITY_RECOGNITION_PERMISSION_DENIED. valueOf throws if no constant
     * has the built name.
     */
    private fun updatePermissionStatus(
        grantResult: Int,
        permissionKey: String,
        manifestPermission: String,
        saveToRepository: (PwaPermissionStatusEnum) -> Unit
    ): PwaPermissionEnum {
        return if (grantResult == PackageManager.PERMISSION_GRANTED) {
            pwaPermissionStatusMap[permissionKey] = PwaPermissionStatusEnum.allowed
            saveToRepository(PwaPermissionStatusEnum.allowed)
            PwaPermissionEnum.valueOf("${permissionKey}_PERMISSION_GRANTED")
        } else {
            if (mediaPickerUtil.canShowPermissionPopup(manifestPermission)) {
                pwaPermissionStatusMap[permissionKey] = PwaPermissionStatusEnum.denied
                saveToRepository(PwaPermissionStatusEnum.denied)
                PwaPermissionEnum.valueOf("${permissionKey}_PERMISSION_DENIED")
            } else {
                pwaPermissionStatusMap[permissionKey] = PwaPermissionStatusEnum.permanently_denied
                saveToRepository(PwaPermissionStatusEnum.permanently_denied)
                PwaPermissionEnum.valueOf("${permissionKey}_PERMISSION_PERMANENTLY_DENIED")
            }
        }
    }



}
