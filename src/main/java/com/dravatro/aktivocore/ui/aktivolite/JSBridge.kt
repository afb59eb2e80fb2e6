/*
 * Receives messages that the web page posts through postMessage and routes each message type to
 * native work. That work covers screen navigation through JSBridgeInterface, data syncs and
 * re-authentication through AktivoManager, permission checks and requests, file downloads,
 * sharing, and extra WebViews or custom tabs. Answers return to the page through respondBackToPwa
 * as a request key, a status and an escaped payload. setJSBridgeInterface must run before any
 * message that uses the listener. Background syncs run in a scope on the IO dispatcher, and clean
 * cancels that scope and unregisters any download receivers that were registered.
 */
package com.dravatro.aktivocore.ui.aktivolite

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.dravatro.aktivocore.base.BaseActivity
import com.dravatro.aktivocore.controllers.Logger
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum
import com.dravatro.aktivocore.controllers.syncdata.SyncProgressUpdate
import com.dravatro.aktivocore.data.mappings.MindMapping
import com.dravatro.aktivocore.data.models.User
import com.dravatro.aktivocore.data.models.events.Event
import com.dravatro.aktivocore.data.models.googlefit.SyncActivityDataCallback
import com.dravatro.aktivocore.data.models.googlefit.SyncActivityDataStatus
import com.dravatro.aktivocore.data.models.mind.data.MindMeditation
import com.dravatro.aktivocore.data.models.mind.data.MindQuizItem
import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.reminder.Reminder
import com.dravatro.aktivocore.data.models.sync.DataSyncSource
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.dravatro.aktivocore.databinding.ToolbarAktivoLiteBinding
import com.dravatro.aktivocore.factories.AktivoReminder
import com.dravatro.aktivocore.managers.AktivoManager
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.ui.aktivolite.permissions.CheckOrRequestPwaPermissions
import com.dravatro.aktivocore.ui.aktivolite.permissions.CheckPwaPermissionResponse
import com.dravatro.aktivocore.ui.aktivolite.permissions.PermissionData
import com.dravatro.aktivocore.ui.aktivolite.permissions.PwaPermissionStatusEnum
import com.dravatro.aktivocore.ui.aktivolite.permissions.PwaPermissionUtils
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.MediaPickerUtil
import com.dravatro.aktivocore.utils.PwaPermissionEnum
import com.dravatro.aktivocore.utils.ResourceUtils
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import com.dravatro.aktivocore.wrappers.GoogleApiWrapper
import com.google.gson.Gson
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Message type names sent by the page. parsePayload compares messageType against string literals
 * equal to these values, so renaming a constant does not change dispatch.
 */
const val MSG_SDK_EVENT = "SDK_EVENT"
const val MSG_PWA_USER_EVENTS = "PWA_USER_EVENTS"

/**
 * Keys read from message payloads.
 */
const val JSON_KEY_CONFIRM_URL = "confirmUrl"
const val JSON_KEY_EVENT_TYPE = "eventType"
const val JSON_KEY_EVENT_SUB_TYPE = "eventSubType"
const val JSON_KEY_PAYLOAD = "payload"

const val OPEN_PHY_ACTIVITY_LIFE_STYLE_STATS = "OPEN_PHY_ACTIVITY_LIFE_STYLE_STATS"

/**
 * Payload keys for user events, back-button state and report downloads.
 */
private const val KEY_USER_EVENT_JSON_STR = "userEventJsonStr"
private const val KEY_SHOULD_HIDE = "shouldHide"
private const val KEY_SCREEN_CODES = "userEventJsonStr"
private const val KEY_REPORT = "report"
const val JS_BRIDGE_NAME = "JSBridge"


const val MSG_NATIVE_SCREEN_EVENT = "NATIVE_SCREEN_EVENT"
const val MSG_OPEN_EXTERNAL_TAB = "OPEN_EXTERNAL_TAB"
const val MSG_CLOSE_PWA = "CLOSE_PWA"
const val MSG_DEVICE_BACK_BUTTON = "DEVICE_BACK_BUTTON"
const val MSG_PWA_FILE_DOWNLOAD = "FILE_DOWNLOAD"
const val MSG_LOGOUT_USER = "LOGOUT_USER"

const val MSG_SYNC_REMINDERS = "SYNC_REMINDERS"
const val MSG_OPEN_CONNECTED_URL = "OPEN_CONNECTED_URL"
const val CONNECT_TRACKER_AUTH_URL_SUCCESS_CALLBACK = "wearableAuthenticationComplete()"
/**
 * Package name used for custom tabs; openCustomTab passes the same value as a literal.
 */
const val CHROME_CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome"

const val MSG_OPEN_APP_SETTINGS = "OPEN_APP_SETTINGS"
const val MSG_BACK_BUTTON_STATE = "BACK_BUTTON_STATE"
const val MSG_DOWNLOAD_GOOD_BIOME_REPORT_STATUS = "DOWNLOAD_GOODBIOME_REPORT_STATUS"
const val MSG_AUTH_TOKEN_EXPIRED = "AUTH_TOKEN_EXPIRED"
const val MSG_DOWNLOAD_GOOD_BIOME_REPORT = "DOWNLOAD_GOODBIOME_REPORT"

/**
 * File type names a download payload can carry in its type field.
 */
private const val JSON_FILE_TYPE  = "type"
private const val JSON_FILE_TYPE_EXCEL = "excel"
private const val JSON_FILE_TYPE_XLSX = "xlsx"
private const val JSON_FILE_TYPE_PDF = "pdf"
private const val JSON_FILE_TYPE_VIDEO = "video"

const val JSON_KEY_URL = "url"
const val JSON_KEY_AREA = "area"
const val JSON_KEY_INTERNAL_MESSAGE = "internalMessage"

/**
 * Cookie names; DlvnWebviewClient and updateCookies write cookies under the same literal names.
 */
private const val KEY_FOR_COOKIE_ACCESS_TOKEN = "accessToken"
private const val KEY_FOR_COOKIE_MEMBER_ID ="member_id"
private const val KEY_FOR_COOKIE_COMPANY_NAMESPACE = "companyNamespace"
private const val KEY_FOR_COOKIE_USER_LANGUAGE = "language"
private const val KEY_FOR_COOKIE_SHOW_PWA_HEADER = "showPWAHeader"
private const val KEY_FOR_COOKIE_PWA_CONFIG="pwaConfig"
private const val PAYLOAD_CODE = "code"

/**
 * Code of the payload array entry read by SYNC_HEALTH_WALLET_DATA, and the keys of its
 * record-count and date-range fields.
 */
private const val WEIGHT_OBJECT_CODE = "Weight"
private const val WEIGHT_OBJECT_LAST_RECORDS = "lastRecords"
private const val WEIGHT__OBJECT_START_DATE = "startDate"
private const val WEIGHT_OBJECT_END_DATE = "endDate"

/**
 * Status strings sent back to the page in respondBackToPwa calls.
 */
private const val STATUS_READY = "ready"
const val MSG_DEVICE_STATE = "DEVICE_STATE"
const val MSG_OPEN_NATIVE_SCREEN = "OPEN_NATIVE_SCREEN"
const val MSG_GET_NATIVE_SCREEN_INFO = "GET_NATIVE_SCREEN_INFO"

const val MSG_INSTALL_APP = "INSTALL_APP"
const val GOOGLE_FIT = "GOOGLE_FIT"
const val HEALTH_CONNECT = "HEALTH_CONNECT"

/**
 * Sync message names and sync types the page can name in a permission payload.
 */
const val MSG_SYNC_HEALTH_DATA = "SYNC_HEALTH_DATA"
const val MSG_SYNC_ACTIVITY_DATA = "SYNC_ACTIVITY_DATA"
const val MSG_SYNC_HEALTH_WALLET_DATA = "SYNC_HEALTH_WALLET_DATA"
/**
 * Status text returned with sync results: failed or success.
 */
const val SYNC_TYPE_MUTATION = "mutation"
const val SYNC_TYPE_ACTIVITY_TRACKING = "activity_tracking"
const val STATUS_FAILED = "failed"
const val STATUS_SUCCESS = "success"
/**
 * Text of an empty JSON array.
 */
const val payloadEmptyStr = "[]"
const val MSG_CHECK_PERMISSIONS = "CHECK_PERMISSIONS"
const val MSG_CHECK_CAMERA_PERMISSION = "CHECK_CAMERA_PERMISSION"
const val MSG_REQUEST_PERMISSIONS = "REQUEST_PERMISSIONS"
const val MSG_PWA_DID_LOAD = "PWA_DID_LOAD"
const val MSG_SHARE = "SHARE"


//OpenMind
const val OPEN_MIND_QUIZ_LIST = "OPEN_MIND_QUIZ_LIST"
const val OPEN_MIND_GOAL_LIST = "OPEN_MIND_GOAL_LIST"
const val OPEN_MIND_QUIZ = "OPEN_MIND_QUIZ"

const val OPEN_PLAY_MEDITATION = "OPEN_PLAY_MEDITATION"
const val OPEN_REMINDER_LIST = "OPEN_REMINDER_LIST"
/**
 * Permission status words; the statuses actually sent to the page come from
 * PwaPermissionStatusEnum.
 */
const val ALLOWED = "allowed"
const val DENIED = "denied"

//Permissions
const val BODY_SENSORS = "BODY_SENSORS"
const val ACTIVITY_RECOGNITION = "ACTIVITY_RECOGNITION"

/**
 * The hosting screen supplies these views, listeners and settings. companyNameSpace, showHeader,
 * pwaConfig and pwaConfigSet are passed unchanged to every DlvnWebviewClient created here and are
 * reused by updateCookies. context is cast to BaseActivity for logout and re-authentication, so
 * those messages need an activity context.
 */
class JSBridge(
    private val context: Context,
    val aktivoManager: AktivoManager,
    private val webView: WebView,
    private val toolbarAktivoLiteBinding: ToolbarAktivoLiteBinding,
    private val localRepository: LocalRepository,
    private val companyNameSpace: String,
    private val showHeader: Boolean,
    private val mediaPickerUtil: MediaPickerUtil,
    private val pwaConfig: String,
    private val aktivoLiteLoadStatelistener: AktivoManager.AktivoLiteLoadStateListener?,
    private val pwaConfigSet: Boolean,
    private val rootView: ConstraintLayout,
    private val aktivoLiteUserEventListener: AktivoManager.AktivoLiteUserEventListener?,
    private val closeIV: AppCompatImageView,
    private val personalizations: Personalizations,
    private val aktivoLiteClientCallback: AktivoManager.AktivoLiteClientCallback?
) {

    /**
     * lateinit: any branch that uses it before setJSBridgeInterface throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jsBridgeInterface: JSBridgeInterface
    private val logger = Logger(context)

    /**
     * Holds the raw payload of the latest FILE_DOWNLOAD, SHARE or DOWNLOAD_GOODBIOME_REPORT
     * message. The report receiver sends it back as its status payload, so a newer message of
     * those types replaces what a pending report download reports.
     */
    private var payloadJsonString: String = ""

    private val mindMapping = MindMapping()

    companion object {
        // Shared by every bridge instance. A REQUEST_PERMISSIONS message is forwarded only while
        // this is false. This class sets it to true and never resets it.
        var requestPermissionProcessing = false
    }

    /**
     * With SupervisorJob, one failing sync coroutine does not cancel the others. After clean
     * cancels the scope, new launches do not run their bodies.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private var downloadId = -1L
    /**
     * These flags make sure each receiver is registered at most once, and clean unregisters only
     * what was registered. Both are set inside webView.post blocks on the UI thread.
     */
    private var isDownloadReceiverRegistered = false
    private var isReportReceiverRegistered = false

    fun setJSBridgeInterface(listener: JSBridgeInterface) {
        this.jsBridgeInterface = listener
    }

    /**
     * Builds the map passed to jsBridgeInterface.requestPwaPermissions. It starts from default
     * keys for the current data source, all set to false, then sets every name in the payload to
     * true. It keeps only the names the payload asked for and drops the other source's key.
     * Example with HEALTH_CONNECT priority and a request for ACTIVITY_RECOGNITION and GOOGLE_FIT:
     * marking gives {ACTIVITY_RECOGNITION=true, HEALTH_CONNECT=false, GOOGLE_FIT=true}. The
     * request filter leaves ACTIVITY_RECOGNITION and GOOGLE_FIT, and the source filter leaves only
     * ACTIVITY_RECOGNITION=true.
     */
    private fun requestPwaPermissions(payloadString: String) {

        val gson = Gson()
        val checkOrRequestPwaPermissions = gson.fromJson(
            payloadString,
            CheckOrRequestPwaPermissions::class.java
        )

        // The when has no else, so it must name every DataSyncSource value to compile.
        val permissionMapInit = when (localRepository.getDataSyncSourcePriority()) {
            DataSyncSource.GOOGLE_FIT -> mutableMapOf(
                "ACTIVITY_RECOGNITION" to false,
                "BODY_SENSORS" to false,
                "GOOGLE_FIT" to false
            )

            DataSyncSource.HEALTH_CONNECT -> mutableMapOf(
                "ACTIVITY_RECOGNITION" to false,
                "HEALTH_CONNECT" to false
            )
        }

        // Update the `permissionMapInit` map based on the provided permissions
        checkOrRequestPwaPermissions.permissions.forEach { singlePwaPermission ->
            permissionMapInit[singlePwaPermission] = true // Set the requested permissions to `true`
        }

        // Only request the permissions requested by the PWA
        val filteredPermissionMap = permissionMapInit.filter { (key, _) ->
            checkOrRequestPwaPermissions.permissions.contains(key)
        }

        // Filter out permissions based on the priority and requested permissions
        val permissionMapToRequest = filteredPermissionMap.filter { (key, _) ->
            if (localRepository.getDataSyncSourcePriority() == DataSyncSource.HEALTH_CONNECT) {
                key != "GOOGLE_FIT"
            } else {
                key != "HEALTH_CONNECT"
            }
        }

        permissionMapToRequest.toString()

        // Every remaining value is true, because only requested names survive and each was set to
        // true. The map is empty when the payload asked only for the other source's key or sent an
        // empty list.
        jsBridgeInterface.requestPwaPermissions(permissionMapToRequest, checkOrRequestPwaPermissions)
    }

    /**
     * WebView calls this on a background thread, not the UI thread, so branches that touch views
     * or the WebView go through webView.post.
     */
    @JavascriptInterface()
    fun postMessage(msgId: String, message: String, payload: String) {
        parsePayload(messageType = message, payloadString = payload)
    }

    /**
     * Parses the payload once, stores its additionalData as the chatbot data, then branches on
     * messageType; an unknown type does nothing. When the payload has no additionalData, an empty
     * string is stored. When the payload is not a JSON object, the error is logged, the stored
     * chatbot data is left unchanged and payloadJsonObject stays empty. In that case, branches
     * that read keys with getString, getJSONObject or getBoolean throw JSONException.
     */
    private fun parsePayload(messageType: String, payloadString: String) {
        var additionalData = ""
        var payloadJsonObject = JSONObject("{}")

        try {
            payloadJsonObject = JSONObject(payloadString)
            // If additionalData exists but is not an object, getJSONObject throws after
            // payloadJsonObject has been assigned. The branches still see the parsed payload, but
            // the chatbot data is not updated.
            val additionalDataObject: JSONObject? = when (payloadJsonObject.has("additionalData")) {
                true -> payloadJsonObject.getJSONObject("additionalData")
                false -> null
            }

            // Empty when the payload carries no additional data
            additionalData = additionalDataObject?.toString() ?: ""

            // Set the chatbot additional data
            localRepository.setChatBotAdditionalData(additionalData)
        } catch (e: JSONException) {
            e.printStackTrace()
            logger.createLog("PWA payload json is undefined")
        }

        // Branch labels are literals and match the message constants above by value.
        when (messageType) {

            "SYNC_ACTIVITY_DATA" -> {
                // Answers ready at once, then success or failed from the callback. The failed
                // payload is the exception message, or a fixed text when the message is null.
                respondBackToPwa(
                    requestKey = "SYNC_ACTIVITY_DATA",
                    status = "ready",
                    payload = ""
                )

                aktivoManager.syncActivityData(object : SyncActivityDataCallback {
                    override fun onSyncStatusChanged(syncActivityDataStatus: SyncActivityDataStatus) {
                        // Intermediate job statuses are not forwarded to the page.
                        syncActivityDataStatus.jobStatus.toString()
                    }

                    override fun onSuccess(jobId: String) {
                        this@JSBridge.respondBackToPwa(
                            requestKey = "SYNC_ACTIVITY_DATA",
                            status = "success",
                            payload = ""
                        )
                    }

                    override fun onError(exception: Exception) {
                        val errorMessage = exception.message
                        this@JSBridge.respondBackToPwa(
                            requestKey = "SYNC_ACTIVITY_DATA",
                            status = "failed",
                            payload = errorMessage ?: "Activity data sync error"
                        )
                    }
                })
            }

            //user logout
            "LOGOUT_USER" -> {
                try {
                    // invalidateUser runs on the IO scheduler and its result is handled on the
                    // main thread, where finish may be called. On success, the closed flag is
                    // stored before the activity finishes. If context is not a BaseActivity, the
                    // cast throws, the empty catch absorbs the error and the page gets no answer.
                    aktivoManager.invalidateUser(context as BaseActivity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CompletableObserver {
                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onComplete() {
                               localRepository.putAktivoLiteClosed(true)
                                (context as BaseActivity).finish()
                            }

                            override fun onError(e: Throwable) {
                                respondBackToPwa(
                                    requestKey = "LOGOUT_USER",
                                    status = "failed",
                                    payload = e.message ?: ""
                                )
                            }
                        })

                } catch (e: Exception) {

                }
            }


            //mind home
            "OPEN_MIND_HOME" -> {
                jsBridgeInterface.openMindHome()
            }

            //mind articles
            "OPEN_MIND_ARTICLE_LIST" -> {
                jsBridgeInterface.openMindArticleList()
            }

            //mind article
            "OPEN_MIND_ARTICLE" -> {
                // getString throws JSONException when articleId is missing.
                val articleId = payloadJsonObject.getString("articleId")
                jsBridgeInterface.openMindArticleById(articleId)
            }

            "OPEN_MIND_QUIZ_LIST" -> {
                jsBridgeInterface.openMindQuizList()
            }

            //mind quiz
            "OPEN_MIND_QUIZ" -> {
                // MindMapping builds the quiz item from the whole payload object, not from a
                // nested field.
                val mindQuizItem = mindMapping.getMindQuizItem(payloadJsonObject)
                jsBridgeInterface.openMindSpecificQuiz(mindQuizItem)
            }

            //mind score
            "OPEN_MIND_SCORE_ASSESSMENT" -> {
                jsBridgeInterface.openMindScoreAssessment()
            }

            //fibre score
            "OPEN_FIBRE_SCORE_ASSESSMENT" -> {
                jsBridgeInterface.openFibreScoreAssessment()
            }

            //mind meditation list
            "OPEN_MEDITATION_LIST" -> {
                jsBridgeInterface.openMeditationList()
            }

            //mind meditation
            "OPEN_PLAY_MEDITATION" -> {
                val mindMeditationItem = mindMapping.getMeditationData(payloadJsonObject)
                jsBridgeInterface.openParticularMeditation(mindMeditationItem)
            }

            //mind goal
            "OPEN_MIND_GOAL_LIST" -> {
                jsBridgeInterface.setMindGoals()
            }

            "CLOSE_PWA" -> {
                jsBridgeInterface.closePWA()
            }

            "SDK_EVENT" -> {
                // Expects a nested payload object holding eventType and eventSubType. The screen
                // name is a fixed text whichever screen hosts the bridge.
                val sdkEventObject = payloadJsonObject.getJSONObject("payload")
                val eventType = sdkEventObject.getString("eventType")
                val eventSubType = sdkEventObject.getString("eventSubType")
                aktivoManager.addScreenEvent(Event(eventType, eventSubType, "AktivoLiteWebActivity"))
            }

            "PWA_DID_LOAD" -> {
                //track how much time pwa took to load
                try {
                    // Reports the load end time on every call. Only while either screen flag is
                    // set does it hide the close button on the UI thread and notify the listener.
                    // Clearing both flags makes later PWA_DID_LOAD messages and
                    // DlvnWebviewClient.onPageFinished skip those steps until addDlvnWebView sets
                    // the activity flag again.
                    jsBridgeInterface.pwaLoadCompleted(System.currentTimeMillis())
                    if (AktivoLiteWebActivity.isFirstTime || AktivoLiteFragment.isFirstTime) {
                        webView.post {
                            closeIV.visibility = View.GONE
                            closeIV.setOnClickListener(null)
                        }
                        aktivoLiteLoadStatelistener?.aktivoLiteDidFinishLoading()
                        AktivoLiteWebActivity.isFirstTime = false
                        AktivoLiteFragment.isFirstTime = false
                    }

                } catch (e: Exception) {
                }
            }

            "AUTH_TOKEN_EXPIRED" -> {
                try {
                    // Sends ready, then re-authenticates the stored user id. Success rewrites the
                    // cookies with the refreshed values before sending success. Failure sends
                    // failed with an empty payload.
                    respondBackToPwa(
                        requestKey = "AUTH_TOKEN_EXPIRED",
                        status = "ready",
                        payload = ""
                    )
                    val aktivoUser = User(localRepository.getUserId())
                    //authenticate user
                    aktivoManager.authenticateUser(aktivoUser, context as BaseActivity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CompletableObserver {
                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onComplete() {
                                //update cookies
                                updateCookies()
                                val accessToken = localRepository.getAccessToken()
                                respondBackToPwa(
                                    requestKey = "AUTH_TOKEN_EXPIRED",
                                    status = "success",
                                    payload = ""
                                )
                            }

                            override fun onError(e: Throwable) {
                                respondBackToPwa(
                                    requestKey = "AUTH_TOKEN_EXPIRED",
                                    status = "failed",
                                    payload = ""
                                )
                            }
                        })
                } catch (e: java.lang.Exception) {
                }
            }

            "PWA_USER_EVENTS" -> {
                //send user events to client app
                try {
                    // Only the userEventJsonStr string goes to the client listener. A missing key
                    // throws inside the try, so the listener is not called and the page gets no
                    // answer.
                    val userEventJsonStr = payloadJsonObject.getString("userEventJsonStr")

                    aktivoLiteUserEventListener?.onAktivoLiteUserEventReceived(
                        context,
                        userEventJsonStr
                    )
                } catch (e: Exception) {
                }

            }

            "SYNC_HEALTH_DATA" -> {
                // ready goes out at once, and the result arrives later from the IO coroutine.
                // respondBackToPwa moves to the WebView's thread itself, so the coroutine needs no
                // dispatcher switch.
                respondBackToPwa(
                    requestKey = "SYNC_HEALTH_DATA",
                    status = "ready",
                    payload = ""
                )
                scope.launch {
                    val response = aktivoManager.syncFitnessData()
                    when(response){
                        is ResultData.Success -> {respondBackToPwa(
                            requestKey = "SYNC_HEALTH_DATA",
                            status = "success",
                            payload = ""
                        )}
                        is ResultData.Error -> {respondBackToPwa(
                            requestKey = "SYNC_HEALTH_DATA",
                            status = "failed",
                            payload = "data mutation error"
                        )}

                        else -> {
                            // Any ResultData subtype other than Success or Error is reported as
                            // failed with the same text.
                            respondBackToPwa(
                                requestKey = "SYNC_HEALTH_DATA",
                                status = "failed",
                                payload = "data mutation error"
                            )
                        }
                    }
                }
            }

            "SYNC_HEALTH_WALLET_DATA" -> {
                // App name passed to syncHealthWalletData. If loading the label throws, the
                // package name is used instead.
                val appName = try {
                    context.applicationInfo.loadLabel(context.packageManager).toString()
                } catch (e: Exception) {
                    context.packageName
                }

                // Collects the progress flow in the bridge scope. START answers ready, COMPLETE
                // answers success, and ERROR answers failed with a JSON payload naming the package
                // as area and the update message as internalMessage. Other states send nothing.
                // clean cancels a collection that is still running.
                fun collectSync(flow: Flow<SyncProgressUpdate>) {
                    scope.launch {
                        flow.collectLatest { update ->
                            when (update.state) {
                                SyncProgressStateEnum.SYNC_DATA_STATE_START -> {
                                    respondBackToPwa(
                                        "SYNC_HEALTH_WALLET_DATA",
                                        "ready",
                                        ""
                                    )
                                }

                                SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE -> {
                                    respondBackToPwa(
                                        "SYNC_HEALTH_WALLET_DATA",
                                        "success",
                                        ""
                                    )
                                }

                                SyncProgressStateEnum.SYNC_DATA_STATE_ERROR -> {
                                    respondBackToPwa(
                                        requestKey = "SYNC_HEALTH_WALLET_DATA",
                                        status = "failed",
                                        payload = JSONObject()
                                            .put("area", context.packageName)
                                            .put("internalMessage", update.message.toString())
                                            .toString()
                                    )
                                    update.message
                                }

                                else -> {}
                            }
                        }
                    }
                }


                // This message's payload is a JSON array of objects with a code field. The
                // JSONObject parse at the top of parsePayload therefore fails and is logged, and
                // the array is read again here from the raw text. Example:
                // [{"code":"weight","lastRecords":5}] matches, because the code comparison ignores
                // case.
                val weightObject = getObjectForCode(payloadString, "Weight")
                // A missing Weight entry or missing keys give empty strings and a limit of 0.
                // optString and optInt return those defaults, and the null checks on weightObject
                // do the same.
                val startDate = weightObject?.optString("startDate")?.trim() ?: ""
                val endDate = weightObject?.optString("endDate")?.trim() ?: ""
                val limit = weightObject?.optInt("lastRecords") ?: 0
                // A record-count sync takes priority whenever lastRecords is from 1 up to the
                // configured maxSyncCount; otherwise both dates must be non-empty. Example with
                // maxSyncCount 100: lastRecords 5 syncs the last 5 records and ignores any dates.
                // lastRecords 500 falls through to the date range. With no dates either, the page
                // gets the invalid-parameters failure.
                if (limit > 0 && limit <= personalizations.androidFilter.healthWalletConfig.maxSyncCount) {
                    collectSync(aktivoManager.syncHealthWalletData(appName, limit))
                } else if (startDate.length > 0 && endDate.length > 0) {
                    try {
                        // LocalDate.parse accepts only ISO-8601 local dates, year-month-day. Other
                        // text throws DateTimeParseException, and the page gets the invalid-date
                        // failure. Any exception thrown by the sync call itself also lands in that
                        // catch and gets the same message.
                        val startLocalDate = LocalDate.parse(startDate)
                        val endLocalDate = LocalDate.parse(endDate)
                        collectSync(
                            aktivoManager.syncHealthWalletData(
                                appName,
                                startLocalDate,
                                endLocalDate
                            )
                        )
                    } catch (e: Exception) {
                        respondBackToPwa(
                            requestKey = "SYNC_HEALTH_WALLET_DATA",
                            status = "failed",
                            payload = """{"area": "${context.packageName}", "internalMessage": "Invalid date format for startDate or endDate"}"""
                        )
                    }
                } else {
                    respondBackToPwa(
                        requestKey = "SYNC_HEALTH_WALLET_DATA",
                        status = "failed",
                        payload = """{"area": "${context.packageName}" ,"internalMessage": "Invalid parameters for syncHealthWalletData"}"""
                    )
                }
            }

            "GET_NATIVE_SCREEN_INFO" -> {
                // These three events go to the client callback with the payload written back out
                // from the parsed object. If the payload was not a JSON object, that text is {}.
                aktivoLiteClientCallback?.onEventReceived(context, "GET_NATIVE_SCREEN_INFO", payloadJsonObject.toString())
            }

            "OPEN_NATIVE_SCREEN" -> {
                aktivoLiteClientCallback?.onEventReceived(context, "OPEN_NATIVE_SCREEN", payloadJsonObject.toString())
            }

            "NATIVE_SCREEN_EVENT" -> {
                aktivoLiteClientCallback?.onEventReceived(context, "NATIVE_SCREEN_EVENT", payloadJsonObject.toString())
            }

            "OPEN_PHY_ACTIVITY_LIFE_STYLE_STATS" -> {
                // startDate falls back to today's date as DateTimeUtilities formats it, and
                // highlight falls back to null.
                val startDate = if (payloadJsonObject.has("startDate")) payloadJsonObject.getString("startDate") else DateTimeUtilities.getTodayDateAsString()
                val highlight = if (payloadJsonObject.has("highlight")) payloadJsonObject.getString("highlight") else null
                jsBridgeInterface.openStats(startDate, highlight)
            }

            "FILE_DOWNLOAD" -> {
                // Keeps the raw payload and registers the completion receiver once. On the UI
                // thread, it replaces the WebView's download listener before loading the URL.
                // getString throws if url or type is missing.
                payloadJsonString = payloadString
                val url = payloadJsonObject.getString("url")
                val type = payloadJsonObject.getString("type")
                webView.post {
                    if (!isDownloadReceiverRegistered) {
                        context.registerReceiver(
                            onDownloadComplete,
                            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                            Context.RECEIVER_EXPORTED
                        )
                        isDownloadReceiverRegistered = true
                    }
                    // loadUrl is asynchronous, so this listener is in place when the download
                    // response arrives. It stays installed, so later downloads in this WebView
                    // also go through downloadFile, until DOWNLOAD_GOODBIOME_REPORT replaces it.
                    webView.setDownloadListener { downloadUrl, _, contentDisposition, mimeType, _ ->
                        downloadFile(downloadUrl, contentDisposition, mimeType)
                    }
                    webView.loadUrl(url)
                }
            }
            "OPEN_EXTERNAL_TAB" -> {
                // The WebView is built inside webView.post, because view creation and addView
                // belong on the UI thread.
                val url = payloadJsonObject.getString("url")
                webView.post { addDlvnWebView(url) }
            }

            "OPEN_REMINDER_LIST" -> {
                jsBridgeInterface.openReminderList()
            }


            "SYNC_REMINDERS" -> {
                // Fetches reminders on the IO scheduler and handles them on the scheduler from
                // appSchedulerProvider.ui().
                val observer = object : SingleObserver<ArrayList<Reminder>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(reminderList: ArrayList<Reminder>) {
                        val aktivoReminder =
                            AktivoReminder(
                                context,
                                "pwa_reminder_channel",
                                "Reminders",
                                "com.dravatro.aktivocore.ui.aktivolite.AktivoLiteWebActivity"
                            )


                        // With exact-alarm permission, all existing reminders are cancelled before
                        // the fetched list is scheduled, so only the fetched set remains, and the
                        // page gets success. Without it, the permission request starts and the
                        // list goes to jsBridgeInterface.getReminderList; this branch sends the
                        // page no status.
                        if (aktivoReminder.isScheduleExactAlarmPermissionsGranted()) {
                            aktivoReminder.cancelAllReminders()
                            aktivoReminder.setReminderList(reminderList = reminderList)
                            respondBackToPwa(
                                "SYNC_REMINDERS",
                                "success",
                                "Reminders synced successfully"
                            )
                        } else {
                            aktivoReminder.requestScheduleExactAlarmPermissions()
                            jsBridgeInterface.getReminderList(reminderList = reminderList)
                        }

                        return
                    }

                    override fun onError(e: Throwable) {
                        respondBackToPwa(
                            "SYNC_REMINDERS",
                            "failed",
                            "Reminders failed to sync with msg: ${e.message}"
                        )
                    }

                }

                val appSchedulerProvider = AppSchedulerProvider()
                aktivoManager.syncReminders()
                    .subscribeOn(appSchedulerProvider.io())
                    .observeOn(appSchedulerProvider.ui())
                    .subscribe(observer)

            }

            "BACK_BUTTON_STATE" -> {
                // shouldHide is read before the try. The visibility change itself runs later on
                // the UI thread through webView.post.
                val shouldHide = payloadJsonObject.getBoolean("shouldHide")
                try {
                    webView.post {
                        if (shouldHide) {
                            toolbarAktivoLiteBinding.tbSecondBackIV.visibility = View.GONE
                        } else {
                            toolbarAktivoLiteBinding.tbSecondBackIV.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    respondBackToPwa("BACK_BUTTON_STATE", "failed", "error in parsing payload for back button")
                }

            }
            "REQUEST_PERMISSIONS" -> {
                // Only one request goes through while the shared flag is true. The flag is set
                // after requestPwaPermissions returns, so if that call throws, the flag stays
                // false and a retry is forwarded.
                if (!requestPermissionProcessing){
                    requestPwaPermissions(payloadString)
                    requestPermissionProcessing = true
                }

            }
            "SHARE" -> {
                payloadJsonString = payloadString
                // The share text is the description, a newline, then the URL; missing url or
                // description keys throw.
                val url = payloadJsonObject.getString("url")
                val description = payloadJsonObject.getString("description")
                webView.post { shareUrl(url = url, message = description) }
            }

            "CHECK_CAMERA_PERMISSION"-> {
              // Only the stored permanently-denied value counts as blocked; any other stored value
              // answers success.
              val isBlocked =  localRepository.getPwaCameraPermission() == PwaPermissionEnum.CAMERA_PERMISSION_PERMANENTLY_DENIED.value
                if(isBlocked){
                    respondBackToPwa("CHECK_CAMERA_PERMISSION", "failed", "")
                }else{
                    respondBackToPwa("CHECK_CAMERA_PERMISSION", "success", "")
                }

            }

            "OPEN_APP_SETTINGS" -> {
                // OPEN_APP_SETTINGS and INSTALL_APP both hand the whole payload, parsed by Gson as
                // CheckOrRequestPwaPermissions, to the listener.
                val checkOrRequestPwaPermissions =
                    Gson().fromJson(
                        payloadString,
                        CheckOrRequestPwaPermissions::class.java
                    )
                jsBridgeInterface.openAppSettings(checkOrRequestPwaPermissions = checkOrRequestPwaPermissions)
            }

            "INSTALL_APP" -> {
                val checkOrRequestPwaPermissions =
                    Gson().fromJson(
                        payloadString,
                        CheckOrRequestPwaPermissions::class.java
                    )
                jsBridgeInterface.installApp(checkOrRequestPwaPermissions = checkOrRequestPwaPermissions)
            }

            "CHECK_PERMISSIONS" -> {
                checkPwaPermissions(payloadString)
            }

            "DOWNLOAD_GOODBIOME_REPORT" -> {
                // The URL is loaded before the download listener is set, but both run in the same
                // posted block and loading is asynchronous. The listener is therefore set before
                // the download response arrives. The listener replaces the one FILE_DOWNLOAD
                // installs, and enqueues the report download itself.
                payloadJsonString = payloadString
                val url = payloadJsonObject.getString("report")
                webView.post {
                    webView.loadUrl(url)
                    webView.setDownloadListener { downloadUrl, _, contentDisposition, mimetype, _ ->
                        val request = DownloadManager.Request(Uri.parse(downloadUrl))
                        request.allowScanningByMediaScanner()
                        request.setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        )
                        request.setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(
                                downloadUrl,
                                contentDisposition, mimetype
                            )
                        )
                        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        downloadManager.enqueue(request)
                        Toast.makeText(context, "Downloading File", Toast.LENGTH_LONG).show()

                        // Neither receiver compares the broadcast id with an id of its own. Once
                        // both are registered, each one reacts to every completed download.
                        if (!isReportReceiverRegistered) {
                            ContextCompat.registerReceiver(
                                context,
                                onReportDownloadComplete, IntentFilter(
                                    DownloadManager.ACTION_DOWNLOAD_COMPLETE
                                ),
                                ContextCompat.RECEIVER_EXPORTED
                            )
                            isReportReceiverRegistered = true
                        }
                    }
                }
            }

            "OPEN_CONNECTED_URL" -> {
                // Here url is a nested object, and the link to open is its confirmUrl field.
                val url = payloadJsonObject.getJSONObject("url").getString("confirmUrl")
                openConnectedUrl(url)
            }

        }

    }

    /**
     * Checks the requested permissions in a coroutine and answers CHECK_PERMISSIONS with success
     * and the Gson JSON of a CheckPwaPermissionResponse. Only names the payload asked for are
     * checked. Names that checkPermissionStatus does not handle never reach the response. With
     * HEALTH_CONNECT priority, only the HEALTH_CONNECT and ACTIVITY_RECOGNITION entries are
     * returned. With GOOGLE_FIT priority, every entry except HEALTH_CONNECT is returned. Entries
     * with status unknown are dropped in both cases.
     */
    private fun checkPwaPermissions(payloadString: String) {

        val gson = Gson()
        val checkOrRequestPwaPermissions =
            gson.fromJson(payloadString, CheckOrRequestPwaPermissions::class.java)

        // Runs on the Main dispatcher in its own scope, not the bridge scope, so clean does not
        // cancel a check that is still running.
        CoroutineScope(Dispatchers.Main).launch {
            //get permission status of each permission
            val permissionMap = mutableMapOf<String, Boolean>()

            val checkPwaPermissionResponse = when (localRepository.getDataSyncSourcePriority()) {

                // Example: a request for HEALTH_CONNECT and BODY_SENSORS. The map becomes
                // ACTIVITY_RECOGNITION, HEALTH_CONNECT and BODY_SENSORS, and the request filter
                // keeps HEALTH_CONNECT and BODY_SENSORS. Both get a status, and the final filter
                // drops BODY_SENSORS, so only HEALTH_CONNECT is answered.
                DataSyncSource.HEALTH_CONNECT -> {
                    //check permission status for health connect
                    permissionMap["ACTIVITY_RECOGNITION"] = true
                    permissionMap["HEALTH_CONNECT"] = true

                    checkOrRequestPwaPermissions.permissions.forEach { singlePwaPermission ->
                        permissionMap[singlePwaPermission] = true
                    }

                    checkOrRequestPwaPermissions.permissions.forEach { singlePwaPermission ->
                        permissionMap[singlePwaPermission] = true // Set the requested permissions to `true`
                    }

                    val filteredPermissionMapToCheck =
                        permissionMap.filter { (key, _) ->
                            checkOrRequestPwaPermissions.permissions.contains(
                                key
                            )
                        }


                    val permissionStatusMap = checkPermissionStatus(
                        filteredPermissionMapToCheck,
                        syncType = checkOrRequestPwaPermissions.syncType
                    )

                    val allPermissionDataList = permissionStatusMap.map { (key, value) ->

                        var isGoogleFitPermissionGranted: Boolean? = null

                        //When Health Connect is denied or not installed, also report the Google Fit permission state
                        when (key) {
                            "HEALTH_CONNECT" -> {
                                // await suspends this coroutine until the Single emits, and
                                // rethrows its error if it fails. Every other entry keeps a null
                                // Google Fit flag.
                                if (value == PwaPermissionStatusEnum.denied || value == PwaPermissionStatusEnum.data_src_not_installed) {
                                    //check if the Google Fit permission is granted
                                    isGoogleFitPermissionGranted =
                                        aktivoManager.isGoogleFitPermissionGranted()
                                        .await()
                                }
                            }

                            else -> {
                                /*no op*/
                            }
                        }

                        PermissionData(
                            type = key,
                            success = true,
                            status = value,
                            isGoogleFitPermissionGranted = isGoogleFitPermissionGranted
                        )
                    }

                    val finalResponseFilteredPermissionList = allPermissionDataList.filter {
                        (it.type == "HEALTH_CONNECT" || it.type == "ACTIVITY_RECOGNITION")
                                && it.status != PwaPermissionStatusEnum.unknown
                    }

                    //create response
                    CheckPwaPermissionResponse(
                        syncType = checkOrRequestPwaPermissions.syncType,
                        data = finalResponseFilteredPermissionList
                    )
                }

                // Example: a request for GOOGLE_FIT and HEALTH_CONNECT. Both are checked,
                // HEALTH_CONNECT comes back unknown because it is not the priority source, and
                // only GOOGLE_FIT is answered.
                DataSyncSource.GOOGLE_FIT -> {
                    //check permission status for google fit
                    permissionMap["ACTIVITY_RECOGNITION"] = true
                    permissionMap["BODY_SENSORS"] = true
                    permissionMap["GOOGLE_FIT"] = true

                    //add required permission from pwa
                    checkOrRequestPwaPermissions.permissions.forEach { singlePwaPermission ->
                        permissionMap[singlePwaPermission] = true
                    }

                    val filteredPermissionMapToCheck =
                        permissionMap.filter { (key, _) ->
                            checkOrRequestPwaPermissions.permissions.contains(
                                key
                            )
                        }

                    val permissionStatusMap = checkPermissionStatus(
                        filteredPermissionMapToCheck,
                        syncType = checkOrRequestPwaPermissions.syncType
                    )


                    // Entries in this branch never carry the Google Fit flag.
                    val allPermissionDataList = permissionStatusMap.map { (key, value) ->
                        PermissionData(
                            type = key,
                            success = true,
                            status = value,
                            isGoogleFitPermissionGranted = null
                        )
                    }

                    val finalResponseFilteredPermissionList = allPermissionDataList.filter {
                        (it.type != "HEALTH_CONNECT")
                                && it.status != PwaPermissionStatusEnum.unknown
                    }

                    //create response
                    CheckPwaPermissionResponse(
                        syncType = checkOrRequestPwaPermissions.syncType,
                        data = finalResponseFilteredPermissionList
                    )
                }
            }

            // respondBackToPwa escapes backslashes, single quotes and line breaks, so this JSON
            // text survives inside the single-quoted script string.
            val data = gson.toJson(checkPwaPermissionResponse)
            respondBackToPwa(
                requestKey = "CHECK_PERMISSIONS",
                status = "success",
                payload = data
            )
        }
    }

    /**
     * Looks up a status for each key of the input map. Only BODY_SENSORS, GOOGLE_FIT,
     * HEALTH_CONNECT and ACTIVITY_RECOGNITION produce entries, and any other name is skipped. The
     * result keeps the input's key order because mutableMapOf is insertion-ordered.
     */
    private suspend fun checkPermissionStatus(
        checkPermissionStatusMap: Map<String, Boolean>,
        syncType: String?
    ): Map<String, PwaPermissionStatusEnum> {

        // A new wrapper is built on each call; it is used only for the GOOGLE_FIT key.
        val googleApiWrapper = GoogleApiWrapper(context)

        val checkPwaPermissionsStatusMap = mutableMapOf<String, PwaPermissionStatusEnum>()

        for ((key, value) in checkPermissionStatusMap) {
            when (key) {

                //Body Sensors
                "BODY_SENSORS" -> {
                    val checkBodySensorPermissionStatus =
                        PwaPermissionUtils.getCurrentPermissionStatus(
                            context = context,
                            permission = Manifest.permission.BODY_SENSORS,
                            localRepository
                        )
                    checkPwaPermissionsStatusMap["BODY_SENSORS"] =
                        checkBodySensorPermissionStatus
                }

                "GOOGLE_FIT" -> {
                    // Google Fit gets only allowed or denied, never a partial or permanent state.
                    val checkGoogleFitPermissionStatus =
                        if (googleApiWrapper.isGoogleFitPermissionGranted()) {
                            PwaPermissionStatusEnum.allowed
                        } else {
                            PwaPermissionStatusEnum.denied
                        }
                    checkPwaPermissionsStatusMap["GOOGLE_FIT"] =
                        checkGoogleFitPermissionStatus
                }

                // unknown if Health Connect is not the priority data source or not supported,
                // data_src_not_installed if it is not available, otherwise the permission status
                "HEALTH_CONNECT" -> {
                    if (aktivoManager.getDataSyncSourcePriority() != DataSyncSource.HEALTH_CONNECT) {
                        checkPwaPermissionsStatusMap["HEALTH_CONNECT"] = PwaPermissionStatusEnum.unknown
                    } else if (!aktivoManager.isHealthConnectSupported()) {
                        checkPwaPermissionsStatusMap["HEALTH_CONNECT"] = PwaPermissionStatusEnum.unknown
                    } else {
                        val availability = aktivoManager.isHealthConnectAvailable()
                        // An availability error is treated the same as a false result:
                        // data_src_not_installed.
                        if ((availability is ResultData.Success && !availability.data) || availability is ResultData.Error) {
                            checkPwaPermissionsStatusMap["HEALTH_CONNECT"] =
                                PwaPermissionStatusEnum.data_src_not_installed
                        } else {
                            // result.data maps each Health Connect permission to whether it is
                            // granted. Example: {A=true, B=false} gives partially_allowed while
                            // another request is possible. {A=false, B=false} gives denied. Any
                            // false value with no further request possible gives
                            // permanently_denied. All true, or an empty map, gives allowed. Other
                            // ResultData subtypes leave HEALTH_CONNECT out of the map.
                            when (val result = aktivoManager.isAllHealthConnectPermissionsGranted()) {
                                is ResultData.Success -> {
                                    val grantedPermissions = result.data
                                    checkPwaPermissionsStatusMap["HEALTH_CONNECT"] = when {
                                        grantedPermissions.containsValue(false) -> {
                                            if (aktivoManager.canRequestAllHealthConnectPermissions()) {
                                                when {
                                                    grantedPermissions.containsValue(true) -> PwaPermissionStatusEnum.partially_allowed
                                                    else -> PwaPermissionStatusEnum.denied
                                                }
                                            } else PwaPermissionStatusEnum.permanently_denied
                                        }

                                        else -> PwaPermissionStatusEnum.allowed
                                    }
                                }

                                is ResultData.Error -> {
                                    // An error while reading the grants is reported as
                                    // permanently_denied.
                                    checkPwaPermissionsStatusMap["HEALTH_CONNECT"] =
                                        PwaPermissionStatusEnum.permanently_denied
                                }

                                else -> {}
                            }
                        }
                    }
                }

                "ACTIVITY_RECOGNITION" -> {
                    // Activity recognition uses its own helper in PwaPermissionUtils rather than
                    // getCurrentPermissionStatus.
                    val activityRecognitionPermission =
                        PwaPermissionUtils.getActivityRecognitionPermissionStatus(
                            context,
                            permission = Manifest.permission.ACTIVITY_RECOGNITION,
                            localRepository
                        )
                    checkPwaPermissionsStatusMap["ACTIVITY_RECOGNITION"] =
                        activityRecognitionPermission
                }
            }

        }

        return checkPwaPermissionsStatusMap

    }

    /**
     * Cancels the bridge scope and unregisters each receiver only if its flag is set.
     * Unregistering a receiver that is not registered throws IllegalArgumentException. Coroutines
     * started by checkPwaPermissions run in another scope and are not cancelled here.
     */
    fun clean() {
        scope.cancel()
        if (isDownloadReceiverRegistered) {
            context.unregisterReceiver(onDownloadComplete)
            isDownloadReceiverRegistered = false
        }
        if (isReportReceiverRegistered) {
            context.unregisterReceiver(onReportDownloadComplete)
            isReportReceiverRegistered = false
        }
    }

    /**
     * Adds a new full-size WebView to rootView and loads url in it. Its DlvnWebviewClient is built
     * from current repository values, so the new page gets the current token, member id and
     * language cookies. The activity flag is set and urlDidStartLoading is called first, so that
     * client's onPageFinished reports urlDidFinishLoading for this load. The new view exposes an
     * AndroidAktivoCallback under that name instead of this bridge.
     */
    private fun addDlvnWebView(url: String) {
        AktivoLiteWebActivity.isFirstTime = true
        aktivoLiteLoadStatelistener?.urlDidStartLoading(context)
        // Create a new WebView dynamically
        val newWebView = WebView(context)

        newWebView.id = View.generateViewId()

        // Set layout parameters for the new WebView
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Top margin of 48dp, converted to pixels for the device density.
        layoutParams.topMargin = ResourceUtils.dpToPx(context,48)
        newWebView.layoutParams = layoutParams


        newWebView.addJavascriptInterface(
            AndroidAktivoCallback(context, newWebView, rootView),
            "AndroidAktivoCallback"
        )

        newWebView.webViewClient =
            DlvnWebviewClient(
                localRepository.getUserId(),
                localRepository.getAccessToken(),
                companyNameSpace,
                localRepository.getUserLanguage(),
                showHeader,
                pwaConfig,
                aktivoLiteLoadStatelistener,
                pwaConfigSet
            )



        newWebView.loadUrl(url)

        // These settings are applied right after loadUrl, within the same UI-thread call.
        newWebView.settings.javaScriptEnabled = true
        newWebView.settings.domStorageEnabled = true

        // Apply constraints to the new WebView
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootView)

        // Pins the new view's top and start to the parent with zero margins, and sets both biases
        // to 0.
        constraintSet.connect(
            newWebView.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            ResourceUtils.dpToPx(context,0)
        )

        constraintSet.connect(
            newWebView.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )

        constraintSet.setHorizontalBias(newWebView.id, 0.0f)
        constraintSet.setVerticalBias(newWebView.id, 0.0f)

// Apply the constraints
        constraintSet.applyTo(rootView)
        rootView.addView(newWebView)

    }

    /**
     * Builds a call to window.aktivoSendMessageToPWA with an object literal and posts it to the
     * WebView's thread, since evaluateJavascript must run on the UI thread. Callers here run on
     * the bridge, IO and main threads. Only payload is escaped; backslashes are replaced first, so
     * the backslashes added for quotes and line breaks are not doubled. Example: it's becomes
     * it\'s. Every caller passes fixed text for requestKey and status.
     */
    private fun respondBackToPwa(requestKey: String, status: String, payload: String) {
        webView.post {
            webView.evaluateJavascript(
                "window.aktivoSendMessageToPWA(" +
                        "{'requestKey' : '$requestKey', 'status' : '$status', 'payload' : '${escapeForJsString(payload)}' })"
            ) { }
        }
    }

    // Escapes a value so it stays inside a single-quoted JavaScript string literal
    private fun escapeForJsString(value: String): String =
        value.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

    /**
     * Enqueues fileUrl with the system DownloadManager into the public Downloads folder. The file
     * name comes from URLUtil.guessFileName using the URL, Content-Disposition and MIME type. The
     * notification stays visible after completion, and the returned id is stored in downloadId.
     */
    private fun downloadFile(
        fileUrl: String,
        contentDisposition: String,
        mimeTypeParameter: String,
    ) {

        val request = DownloadManager.Request(Uri.parse(fileUrl))
        request.setDescription("Downloading file...")
        // Sends the WebView's own User-Agent with the download request.
        request.addRequestHeader("User-Agent", webView.settings.userAgentString)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            URLUtil.guessFileName(fileUrl, contentDisposition, mimeTypeParameter)
        )
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadId = downloadManager.enqueue(request)
        Toast.makeText(context, "Downloading File.....", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Handles each download-complete broadcast by looking up the file's URI. DownloadManager
     * returns null for a download that did not succeed, which answers failed. Otherwise it answers
     * success and tries to open the file. Both answers echo payloadJsonString, the raw payload of
     * the latest download or share message.
     */
    private val onReportDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val extras = intent.extras

                extras?.let {
                    // getLong returns 0 when the extra is missing.
                    val downloadedFileId = it.getLong(DownloadManager.EXTRA_DOWNLOAD_ID)

                    val downloadManager =
                        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                    val uri: Uri? = downloadManager.getUriForDownloadedFile(downloadedFileId)

                    if (uri == null) {
                        respondBackToPwa(
                            requestKey = "DOWNLOAD_GOODBIOME_REPORT_STATUS",
                            status = "failed",
                            payload = payloadJsonString
                        )
                        return@let
                    }

                    respondBackToPwa(
                        requestKey = "DOWNLOAD_GOODBIOME_REPORT_STATUS",
                        status = "success",
                        payload = payloadJsonString
                    )

                    try {
                        val pdfIntent = Intent(Intent.ACTION_VIEW, uri)
                        // Lets the viewing app read the DownloadManager content URI.
                        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        context.startActivity(pdfIntent)
                    } catch (e: ActivityNotFoundException) {
                        // Handle case where no PDF viewer is available
                        Toast.makeText(context, "Install PDF viewer and try again", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

            }
        }
    }

    /**
     * Opens any completed download with a viewer. A null URI returns quietly and nothing is sent
     * to the page.
     */
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val extras = intent.extras

                extras?.let {
                    val downloadedFileId = it.getLong(DownloadManager.EXTRA_DOWNLOAD_ID)

                    val downloadManager =
                        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                    // Returns from the let block when the download has no file URI.
                    val uri: Uri = downloadManager.getUriForDownloadedFile(downloadedFileId) ?: return@let

                    try {
                        val fileIntent = Intent(Intent.ACTION_VIEW, uri)
                        fileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        context.startActivity(fileIntent)
                    } catch (e: ActivityNotFoundException) {
                        // Handle case where no app can open the file
                        Toast.makeText(context, "No app found to open file in this device.", Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }
    }

    /**
     * Adds a pre-draw listener that compares rootView's height with the bottom of the visible
     * window frame before each draw, and keeps only an open or closed flag. Example: root height
     * 2000 and visible bottom 1200 give 800, above the 300 threshold (15% of 2000), so the
     * keyboard counts as open.
     */
    private fun getKeyboardHeight() {
        rootView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            private var wasKeyboardOpened = false

            override fun onPreDraw(): Boolean {
                val rootHeight: Int = rootView.height
                val visibleFrame = Rect()
                rootView.getWindowVisibleDisplayFrame(visibleFrame)
                val keypadHeight: Int = rootHeight - visibleFrame.bottom
                // The threshold is 15% of the root height.
                val isKeyboardOpen = keypadHeight > rootHeight * 0.15 // threshold for keyboard height

                if (isKeyboardOpen != wasKeyboardOpened) {
                    wasKeyboardOpened = isKeyboardOpen
                }
                return true
            }
        })
    }

    /**
     * Returns the first object in a JSON array whose code field matches ignoring case. It returns
     * null when the text is not an array or nothing matches. Elements that are not objects are
     * skipped by optJSONObject.
     */
    private fun getObjectForCode(jsonString: String, code: String): JSONObject? {
        return try {
            val jsonArray = JSONArray(jsonString)
            (0 until jsonArray.length())
                .mapNotNull { jsonArray.optJSONObject(it) }
                .firstOrNull {
                    it.optString("code").equals(code, ignoreCase = true)
                }
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Rewrites the session cookies for the WebView's current URL with an Expires attribute one day
     * ahead, formatted in GMT with English day and month names. Token, member id and language are
     * read from localRepository at call time, so this must run after re-authentication has stored
     * the new token. No host check is made here.
     */
    private fun updateCookies() {
        val dateFormat =
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("GMT") }
        val calendar = Calendar.getInstance()
        // One day is added in the device time zone, and formatting converts the result to GMT.
        calendar.add(Calendar.DATE, 1)
        val expirationTimeString = dateFormat.format(calendar.time)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // Set each cookie
        val accessToken = localRepository.getAccessToken()
        setCookie(cookieManager, "accessToken", accessToken, expirationTimeString)
        setCookie(cookieManager, "member_id", localRepository.getUserId(), expirationTimeString)
        setCookie(cookieManager, "companyNamespace", companyNameSpace, expirationTimeString)
        setCookie(cookieManager, "language", localRepository.getUserLanguage(), expirationTimeString)
        setCookie(cookieManager, "showPWAHeader", showHeader.toString(), expirationTimeString)

        if (pwaConfigSet)
            setCookie(cookieManager, "pwaConfig", pwaConfig, expirationTimeString)

    }

    private fun setCookie(
        cookieManager: CookieManager,
        key: String,
        value: String,
        expirationTime: String
    ) {
        val cookieValue = "$key=$value; Expires=$expirationTime"
        // webView.url must be read on the UI thread. updateCookies is called from an Rx onComplete
        // observed on the main thread.
        cookieManager.setCookie(webView.url, cookieValue)
    }

    /**
     * payload = url & desc
     */
    private fun shareUrl(url: String, message : String) {
        // Plain-text send intent shown through a chooser titled Share.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message+"\n"+url)
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    private fun openConnectedUrl(
        marketplaceUrl: String,
    ) {


        // Opens the link in a custom tab with default styling.
        val customTabsIntent = CustomTabsIntent.Builder().build()
        openCustomTab(customTabsIntent, marketplaceUrl)
    }

    private fun openCustomTab(customTabsIntent: CustomTabsIntent , marketplaceUrl : String) {
        // Restricts the tab to the Chrome package; if that package is missing, launchUrl throws
        // ActivityNotFoundException.
        customTabsIntent.intent.setPackage("com.android.chrome")
        customTabsIntent.launchUrl(context, Uri.parse(marketplaceUrl))
        // Records in a static flag on AktivoLiteWebActivity that a custom tab was launched, even
        // when a fragment hosts the bridge.
        AktivoLiteWebActivity.isCustomTabsOpened = true
    }

    /**
     * Implemented by the hosting screen. Most methods are called straight from parsePayload on the
     * thread that delivered postMessage, so implementations that touch views must switch to the UI
     * thread themselves.
     */
    interface JSBridgeInterface {
        fun pwaFileDownload(url: String, fileName: String, mimeType: String)
        fun pwaLoadCompleted(pwaLoadEndTime: Long)
        fun requestPwaPermissions(
            map: Map<String, Boolean>,
            checkOrRequestPwaPermissions: CheckOrRequestPwaPermissions
        )

        fun openParticularMeditation(mindMeditation: MindMeditation)
        fun setMindGoals()
        fun openMindSpecificQuiz(mindQuizItem: MindQuizItem)
        fun openMindScoreAssessment()
        fun openFibreScoreAssessment()
        fun openMindArticleById(articleId: String)
        fun openMindHome()
        fun openMindArticleList()
        fun openMindQuizList()
        fun installApp(
            checkOrRequestPwaPermissions: CheckOrRequestPwaPermissions
        )

        fun openAppSettings(
            checkOrRequestPwaPermissions: CheckOrRequestPwaPermissions
        )

        fun closePWA()
        fun openMeditationList()
        fun openReminderList()

        /**
         * openStats is declared to throw ParseException; parsePayload passes startDate to it
         * unchecked.
         */
        @Throws(ParseException::class)
        fun openStats(startDate: String, type: String?)
        /**
         * Receives the fetched reminders when exact-alarm permission is missing, after the
         * permission request has started.
         */
        fun getReminderList(reminderList: ArrayList<Reminder>)
    }
}
