/*
 * Routes callbacks from Android activity results, task listeners, tab mediators, refresh gestures,
 * reactive emitters and a rule-file loader to one target object. The integer kind picks, within
 * each interface method, which type the target is cast to and what is done with the incoming
 * value. A kind must be paired with a matching target and value type, or the casts throw
 * ClassCastException. Both fields are fixed at construction. onActivityResult, onComplete and
 * onConfigureTab branch on kind, while the other overrides ignore it. loadRules chains file
 * parsing, tensor renaming and RuleSet building, then loads each rule entry.
 */
package app.dispatch

import actions.ActivityDetailViewModel
import app.ui.actions.DispatchAction
import app.ui.actions.NavigationExtras
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import auth.RegisterDirections
import callbacks.DialogCallback
import com.google.android.datatransport.Transport
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.galvara.consultation.ui.LobbyFragment
import com.galvara.consultation.ui.PostRatingFragment
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.ekyc.EKYCPayload
import com.galvara.ekyc.ui.EKYCActivity
import com.galvara.fit.ui.program.PlanListActivity
import com.galvara.fit.ui.program.ProgramDetailActivity
import com.galvara.iam.ui.MainTermAndConditionFragment
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import com.galvara.webapp.ui.InAppWebActivity
import com.weldalia.elrotra.core.activity.ui.ConsultationDoneWithPrescriptionActivityFragment
import com.weldalia.elrotra.core.activity.ui.PreConsultationActivityFragment
import com.weldalia.elrotra.core.activity.ui.UnpaidOrderActivityFragment
import com.weldalia.elrotra.core.activity.ui.UnpaidPharmaOrderActivityFragment
import com.weldalia.elrotra.order.PrescriptionOrderActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import com.weldalia.elrotra.view.splashscreen.UpdateNoticeActivity
import common.DateFormatter
import common.Outcome
import crash.CrashShield
import dialogs.displayErrorDialog
import dialogs.displayInfoDialogWithResIds
import download.DownloadTask
import download.FileLoadListener
import app.faceverification.CameraLambda
import handlers.ErrorDialogAction
import app.home.MeetDoctorFragment
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.events.LabResultsFragment
import listeners.FragmentAction
import logging.Logger
import app.callback.DelegatingCallback
import app.callback.FloatTensor
import app.callback.RuleEntry
import app.callback.RuleFileStore
import app.callback.RuleSet
import app.callbacks.NavigationViewModel
import app.notifications.MyActivitiesFragment
import app.notifications.NotificationFragment
import org.json.JSONObject
import app.di.PermissionHelper
import results.ActivityResultHandler
import app.tabs.FilterType
import viewmodel.SettingsViewModel

/**
 * Shared callback object; [kind] selects the behaviour applied to [target].
 */
class ResultDispatcher(val target: Any, val kind: Int) : ActivityResultCallback<Any?>,
    FileLoadListener,
    OnSuccessListener<Any?>,
    OnCompleteListener<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener,
    FlowableOnSubscribe<Any?>,
    ProgramaticContextualTriggers.Listener,
    MetricsLoggerClient.EngagementMetricsLoggerInterface {

    /**
     * The value's type depends on the branch. Most kinds expect an ActivityResult, kind 2 a
     * Boolean, kind 14 an Outcome and the else branch a Set<String>. Any kind not listed here
     * falls into else, so it must come with a HealthConnectActivity target.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 0 reacts only to result code -2 and opens a support page through an ACTION_VIEW
            // intent. Every other code is ignored.
            0 -> {
                val result = result as ActivityResult
                if (result.resultCode == -2) {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://line.example/support"))
                    (target as ContactActivity).startActivity(intent)
                }
            }

            1 -> {
                val result = result as ActivityResult
                // Only RESULT_OK triggers work. Cancelled or failed results leave the view model
                // untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    val viewModel = (target as LabResultsFragment).viewModel
                    // postValue queues the update on the main thread, so observers see the flag
                    // after this callback returns, possibly after the fetch has started.
                    viewModel.isTeleLabResultOrdersSuccess.postValue(
                        true
                    )
                    // The refetch runs on the IO dispatcher in viewModelScope, so it is cancelled
                    // if the view model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.fetchLabResultOrders()
                    }
                }
            }

            // Kind 2 passes the granted flag to the one-shot callback held by PermissionHelper. A
            // null callback makes the invoke a no-op.
            2 -> {
                val result = result as Boolean
                val helper = target as PermissionHelper
                helper.callback?.invoke(result)
                // Clearing the callback after the call lets each registration fire at most once.
                // Later results are dropped until a new callback is set.
                helper.callback = null
            }

            4 -> {
                val result = result as ActivityResult
                // Kind 4 handles only result code 301. The callback extra goes through
                // DateFormatter.format, and "&code=" plus the URL-encoded email is appended. For
                // example, "a b@x" becomes "a+b%40x". A missing email gives an empty code.
                if (result.resultCode == 301) {
                    val email = result.data?.getStringExtra("extra-scan-result")
                    val callback = result.data?.getStringExtra("extra-scan-callback")
                    Logger.debug("callback: $callback")
                    Logger.debug("result: $email")
                    (target as InAppWebActivity).binding.webView
                        .loadUrl(DateFormatter.format(callback) + "&code=" + if (email == null) "" else URLEncoder.encode(
                            email, "utf-8"
                        ))
                }
            }

            // Kind 6 forwards any result code to the hosting activity and finishes it. If the
            // fragment has no activity, both calls are skipped by the safe calls.
            6 -> {
                val result = result as ActivityResult
                target as ConsultationDoneWithPrescriptionActivityFragment
                target.activity?.setResult(result.resultCode)
                target.activity?.finish()
            }

            8 -> {
                val result = result as ActivityResult
                // Kind 8 forwards only code 300 and, unlike kind 6, does not finish the activity.
                if (result.resultCode == 300) {
                    (target as PreConsultationActivityFragment).activity?.setResult(result.resultCode)
                }
            }

            // Same pass-through as kind 6: any code is set as the activity result, then the
            // activity finishes.
            9 -> {
                val result = result as ActivityResult
                target as UnpaidOrderActivityFragment
                target.activity?.setResult(result.resultCode)
                target.activity?.finish()
            }

            // Same pass-through and finish as kinds 6 and 9.
            10 -> {
                val result = result as ActivityResult
                target as UnpaidPharmaOrderActivityFragment
                target.activity?.setResult(result.resultCode)
                target.activity?.finish()
            }

            11 -> {
                val result = result as ActivityResult
                target as LobbyFragment
                // Result codes other than -2 and 200 leave hasShownFaceResult unchanged and show
                // no dialog.
                when (result.resultCode) {
                    -2 -> {
                        // On -2 the flag is reset to false before the blocking info dialog is
                        // shown. Its button action is FragmentAction kind 6 on this fragment.
                        target.viewModel.hasShownFaceResult = false
                        displayInfoDialogWithResIds(
                            target,
                            2132017916,
                            2131231530,
                            2132017915,
                            2132017682,
                            FragmentAction(target, 6),
                            "FaceVerificationFailedWithBlockDialog"
                        )
                    }

                    200 -> {
                        // On 200 the flag is set to true, then the success dialog is shown with
                        // DialogCallback kind 6.
                        target.viewModel.hasShownFaceResult = true
                        target.showResultDialog(
                            2132017927,
                            2131099924,
                            2132017926,
                            2131231223,
                            DialogCallback(6),
                            "FaceVerificationSuccessDialog"
                        )
                    }
                }
            }

            // Same pass-through and finish as kind 6.
            12 -> {
                val result = result as ActivityResult
                target as PostRatingFragment
                target.activity?.setResult(result.resultCode)
                target.activity?.finish()
            }

            13 -> {
                val result = result as ActivityResult
                target as UpdateNoticeActivity
                // RESULT_OK continues to home. Any other code, including a cancel, shows an error
                // dialog whose action is ErrorDialogAction kind 4 on this activity.
                if (result.resultCode == Activity.RESULT_OK) {
                    target.navigateToHome()
                } else {
                    displayErrorDialog(
                        target,
                        2132017866,
                        2132017865,
                        null,
                        2132017406,
                        ErrorDialogAction(target, 4),
                        null
                    )
                }
            }

            14 -> {
                // Kind 14 receives an Outcome rather than an ActivityResult.
                val result = result as Outcome
                target as EKYCActivity
                if (result.isSuccess) {
                    // On success, InAppWebActivity is launched with request code 100. The URL
                    // extra is null when the outcome carries no payload.
                    target.startActivityForResult(
                        Intent(target, InAppWebActivity::class.java).apply {
                            putExtra(
                                "url-extra",
                                ((result.data as EKYCPayload?)?.sessionUrl)
                            )
                            putExtra("title-extra", "EKYC")
                            putExtra("is-enable-toolbar-extra", true)
                        },
                        100
                    )
                } else {
                    // On failure, the error dialog's action is DispatchAction kind 2, which
                    // carries the failed outcome and this activity.
                    displayErrorDialog(
                        target,
                        2132017626,
                        2132018587,
                        null,
                        2132017436,
                        DispatchAction(2, result, target),
                        null
                    )
                }
            }

            17 -> {
                val result = result as ActivityResult
                // Kind 17 closes only on code 304, first sending the fixed PROGRAM_VIEW_ALL
                // screen-closed event. Other codes keep the activity open.
                if (result.resultCode == 304) {
                    target as PlanListActivity
                    target.analyticsImpl.sendScreenClosed(
                        target,
                        "PROGRAM_VIEW_ALL"
                    )
                    target.finish()
                }
            }

            // Kind 18 always finishes. A screen-closed event is sent only when the result carries
            // the initial-screen extra, which becomes the screen name.
            18 -> {
                val result = result as ActivityResult
                val initialScreen = result.data?.getStringExtra("extra-initial-screen")
                target as ProgramDetailActivity
                if (initialScreen != null) {
                    target.analyticsImpl.sendScreenClosed(
                        target,
                        initialScreen
                    )
                }
                target.finish()
            }

            // Forwards the child's result code unchanged, then finishes.
            21 -> {
                val result = result as ActivityResult
                target as PrescriptionOrderActivity
                target.setResult(result.resultCode)
                target.finish()
            }

            // Kind 23 hands the whole result to the handler without checking the code.
            23 -> {
                val result = result as ActivityResult
                (target as ActivityResultHandler).invoke(result)
            }

            24 -> {
                val result = result as ActivityResult
                // Kind 24 navigates only on code 200. Any other code leaves the user on this
                // screen.
                if (result.resultCode == 200) {
                    // API 33 and above reads the typed extra through NavigationExtras. Older
                    // versions use the untyped getParcelableExtra with the same string keys.
                    val acceptedConsents: AcceptedConsentsNavParam? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.let { NavigationExtras.getAcceptedConsentsParam(it) as AcceptedConsentsNavParam? }
                    } else {
                        result.data?.getParcelableExtra("accept-consents-extra")
                    }
                    val rejectedConsents: RejectedConsentsNavParam? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.let { NavigationExtras.getRejectedConsentsParam(it) as RejectedConsentsNavParam? }
                    } else {
                        result.data?.getParcelableExtra("reject-consents-extra")
                    }
                    // Missing versions default to -1 and missing consent lists to empty lists, so
                    // navigation still happens when the result carries no data.
                    target as MainTermAndConditionFragment
                    target.findNavController().navigate(
                        RegisterDirections(
                            target.args.registerNavParam,
                            TermConditionAndPolicyNavParam(
                                target.viewModel.termAndCondition.value?.version
                                    ?: -1,
                                target.viewModel.privacyPolicy.value?.version
                                    ?: -1
                            ),
                            AcceptedConsentsNavParam(
                                acceptedConsents?.acceptedConsents ?: emptyList()
                            ),
                            RejectedConsentsNavParam(
                                rejectedConsents?.rejectedConsents ?: emptyList()
                            ),
                        )
                    )
                }
            }

            else -> {
                // The else branch gets the set of granted permission strings. Every entry of
                // target.permissions must be present.
                val result = result as Set<String>
                target as HealthConnectActivity
                if (result.containsAll(target.permissions)) {
                    // onPermissionsGranted runs in a coroutine bound to the activity's lifecycle,
                    // so it is cancelled if the activity is destroyed.
                    target.lifecycleScope.launch {
                        target.onPermissionsGranted()
                    }
                } else {
                    // A partial grant, for example one of two required permissions, shows a long
                    // toast and does not proceed.
                    Toast.makeText(
                        target as HealthConnectActivity,
                        "ต้องอนุญาตเพื่อใช้งานฟีเจอร์นี้",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * kind is ignored here. Every success value goes straight to the CameraLambda target.
     */
    override fun onSuccess(value: Any?) {
        (target as CameraLambda).invoke(value)
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // Kind 7: a failed token fetch is only logged under the FCM tag. On success the token
            // string is sent from the view model's scope.
            7 -> {
                if (!task.isSuccessful) {
                    Logger.tag("FCM")
                    Logger.error(task.exception, "Fetching FCM registration token failed")
                } else {
                    val token = (task.result as String)
                    val viewModel = target as ActivityDetailViewModel
                    viewModel.viewModelScope.launch {
                        viewModel.sendFcmTokenToApi(token)
                    }
                }
            }

            // Same flow as kind 7, but the token goes to a NavigationViewModel through
            // sendFcmToken.
            15 -> {
                if (!task.isSuccessful) {
                    Logger.tag("FCM")
                    Logger.error(task.exception, "Fetching FCM registration token failed")
                } else {
                    val token = (task.result as String)
                    val viewModel = target as NavigationViewModel
                    viewModel.viewModelScope.launch {
                        viewModel.sendFcmToken(token)
                    }
                }
            }

            else -> {
                // Any other kind stores the task result as the installation id. A failed task is
                // ignored silently.
                if (task.isSuccessful) {
                    val id = task.result as String
                    (target as SettingsViewModel).configurationManager.setFirebaseInstallationId(task.result as String)
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, index: Int) {
        when (kind) {
            // Kind 19 matches the index against FilterType positions. An index matching none of
            // the three leaves the tab without text.
            19 -> {
                target as MyActivitiesFragment
                if (index == FilterType.ALL.position) {
                    tab.text = target.getString(2132017180)
                } else if (index == FilterType.APPOINTMENT.position) {
                    tab.text = target.getString(2132017189)
                } else if (index == FilterType.ORDER.position) {
                    tab.text = target.getString(2132017220)
                }
            }

            else -> {
                // Other kinds label tabs by AppointmentType values. An index matching neither type
                // stays unlabeled.
                target as MeetDoctorFragment
                if (index == AppointmentType.INSTANT.type) {
                    tab.text = target.getString(2132018852)
                } else if (index == AppointmentType.SCHEDULE.type) {
                    tab.text = target.getString(2132018849)
                }
            }
        }
    }

    /**
     * Forwards the trigger name to the module's static helper, with the target used as the
     * emitter.
     */
    override fun onEventTrigger(trigger: String) {
        ProgrammaticContextualTriggerFlowableModule.a(
            target as FlowableEmitter<String>,
            trigger
        )
    }

    /**
     * isRefreshing is set before the refresh call, so the view model shows a refresh in progress
     * while the paging adapter reloads.
     */
    override fun onRefresh() {
        target as NotificationFragment
        target.viewModel.isRefreshing = true
        target.pagingAdapter.refresh()
    }

    /**
     * Subscription is delegated to the module's static helper, with the target used as the module
     * instance.
     */
    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        ProgrammaticContextualTriggerFlowableModule.b(
            target as ProgrammaticContextualTriggerFlowableModule,
            emitter
        )
    }

    /**
     * Event bytes are passed unchanged to the transport-module helper, with the target used as the
     * Transport.
     */
    override fun logEvent(bytes: ByteArray) {
        TransportClientModule.a(target as Transport,bytes)
    }

    override fun loadRules(file: File) {
        // The target must be the list of rule entries to load once the RuleSet is built.
        val rules = this.target as ArrayList<RuleEntry>
        // File layout: 4-byte little-endian header size, a JSON header mapping
        // tensor names to their dimensions, then the float data of each tensor.
        val tensors =
            if (!CrashShield.isCrashing(RuleFileStore::class.java)) {
                // Parsing is skipped and yields null whenever CrashShield already marks
                // RuleFileStore as crashing.
                try {
                    var dataInputStream: DataInputStream
                    val fileInputStream = FileInputStream(file)
                    // available() is taken as the full file length, and the buffer is sized to it
                    // before readFully.
                    val available = fileInputStream.available()
                    dataInputStream = DataInputStream(fileInputStream)
                    val buffer = ByteArray(available)
                    dataInputStream.readFully(buffer)
                    dataInputStream.close()
                    var allTensors: HashMap<String, FloatTensor>? = null
                    // Files shorter than four bytes yield null tensors and therefore load no
                    // rules.
                    if (available >= 4) {
                        val bb = ByteBuffer.wrap(buffer, 0, 4)
                        bb.order(ByteOrder.LITTLE_ENDIAN)
                        // For example, header bytes 10 00 00 00 give a JSON size of 16, so tensor
                        // data starts at offset 20.
                        val jsonSize = bb.int
                        // A header size larger than the file leaves the result null.
                        if (available >= 4 + jsonSize) {
                            val json = JSONObject(String(buffer, 4, jsonSize, Charsets.UTF_8))
                            val names = json.names()
                            val numTensors = names.length()
                            val keys = Array<String?>(numTensors) { names.getString(it) }
                            // Names are sorted, and data blocks are read in that order. Names "b"
                            // and "a" mean the first block belongs to "a", so the writer must use
                            // the same order.
                            if (1 < numTensors) {
                                Arrays.sort(keys)
                            }
                            allTensors = HashMap()
                            var offset = jsonSize + 4
                            for (i in 0 until numTensors) {
                                val key = keys[i]
                                if (key != null) {
                                    val dims = json.getJSONArray(key)
                                    // The element count is the product of the dimensions. Dims [2,
                                    // 3] give 6 floats, or 24 bytes.
                                    var maxLength = 1
                                    val tensorDimensions = IntArray(dims.length())
                                    for (j in tensorDimensions.indices) {
                                        tensorDimensions[j] = dims.getInt(j)
                                        maxLength *= tensorDimensions[j]
                                    }
                                    val tensorSize = maxLength * 4
                                    // If any tensor runs past the file end, all tensors are
                                    // discarded, including ones already read.
                                    if (offset + tensorSize > available) {
                                        allTensors = null
                                        break
                                    }
                                    val tensorBuffer = ByteBuffer.wrap(buffer, offset, tensorSize)
                                    tensorBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                    val floatTensor = FloatTensor(tensorDimensions)
                                    // Bytes are read as little-endian floats directly into the new
                                    // tensor's data array.
                                    tensorBuffer.asFloatBuffer().get(floatTensor.data, 0, maxLength)
                                    allTensors!![key] = floatTensor
                                    // Each tensor's data follows the previous one with no padding.
                                    offset += tensorSize
                                }
                            }
                        }
                    }
                    allTensors
                } catch (exception: Exception) {
                    null
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(th, RuleFileStore::class.java)
                    null
                }
            } else {
                null
            }
        // Tensor names are renamed through RuleSet.keyMapping when available. Names absent from
        // the mapping, or an unavailable mapping, keep their own name.
        val tensors2 = tensors?.let { tensors ->
            val tensorMap = if (!CrashShield.isCrashing(RuleSet::class.java)) {
                try {
                    RuleSet.keyMapping
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(th, RuleSet::class.java)
                    null
                }
            } else {
                null
            }
            val hashMap2 = HashMap<String, FloatTensor>()
            for (key in tensors.keys) {
                val actualKey = if (tensorMap != null && tensorMap.containsKey(key)) {
                    // A name present in the mapping but mapped to null aborts the whole rename,
                    // making tensors2 null.
                    tensorMap[key] ?: return@let null
                } else {
                    key
                }
                // If two names map to the same target name, the one visited later in HashMap
                // iteration overwrites the first.
                hashMap2[actualKey] = tensors[key]!!
            }
            hashMap2
        }
        // A RuleSet constructor exception gives null, and then no entries are loaded.
        val ruleSet = if (tensors2 != null) {
            try {
                RuleSet(tensors2)
            } catch (exception2: Exception) {
                null
            }
        } else {
            null
        }
        if (ruleSet != null) {
            for (obj in rules) {
                // Cache names combine name and version. Name "x" with version 2 gives "x_2_rule"
                // in the RuleFileStore directory.
                val fileName = "${obj.name}_${obj.version}_rule"
                // Each entry gets its own DelegatingCallback kind 0, which carries the entry and
                // the shared RuleSet.
                val delegatingCallback = DelegatingCallback(0, obj, ruleSet)
                val file2 = File(RuleFileStore.directory(), fileName)
                val str2 = obj.url
                // An entry without a URL, or with an already cached file, loads the local file
                // directly. Otherwise the file is downloaded to the cache path with the delegating
                // callback as listener.
                if (str2 == null || file2.exists()) {
                    delegatingCallback.loadRules(file2)
                } else {
                    DownloadTask(
                        str2,
                        file2,
                        delegatingCallback
                    ).execute()
                }
            }
        }
    }
}
