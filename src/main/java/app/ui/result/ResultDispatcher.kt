/*
 * Routes several unrelated callback interfaces through one class. Each instance holds a target
 * object and an integer type, and every callback casts target to the class it expects.
 * onActivityResult and onComplete switch on type to pick a behaviour, while the Flowable, trigger,
 * refresh, metrics and tab callbacks ignore type and expect one target class each. A mismatched
 * type and target only fail with a ClassCastException when the callback fires, not at
 * construction, so whoever creates an instance must pair them correctly.
 */
package app.ui.result

import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import activity.detail.ui.ConsultationLaunchViewModel
import activity.detail.ui.FcmTokenSetup
import app.auth2.ActionMainTermToPinSetup
import app.home2.FcmTokenUploader
import app.home2.NavigationViewModel
import app.login.pin.SessionViewModel
import app.splash.UpdateNoticeAction
import app.tabs.ListFilter
import com.google.android.datatransport.Transport
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.galvara.iam.ui.MainTermAndConditionFragment
import com.galvara.legal.model.consent.AcceptedConsentsNavParam
import com.galvara.legal.model.consent.RejectedConsentsNavParam
import com.galvara.legal.model.consent.TermConditionAndPolicyNavParam
import com.weldalia.elrotra.view.splashscreen.UpdateNoticeActivity
import dialog.DialogHelper
import io.reactivex.FlowableEmitter
import kotlinx.coroutines.launch
import logging.Logger
import notification.ui.HomeFragment
import notification.ui.NotificationFragment

/**
 * Shared callback implementation; [type] selects which behaviour applies to [target].
 */
public class ResultDispatcher(
    val target: Any,
    val type: Int,
) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>,
    com.google.android.gms.tasks.OnCompleteListener<kotlin.Any?>,
    io.reactivex.FlowableOnSubscribe<kotlin.String>,
    com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers.Listener,
    com.google.firebase.inappmessaging.internal.MetricsLoggerClient.EngagementMetricsLoggerInterface,
    com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Types 0, 1, 3, 4, 5 and 6 have their own branches. Any other type lands in the else branch
     * and is treated as a consent result from MainTermAndConditionFragment.
     */
    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        when (type) {
            0 -> (target as app.session2.ResultHandler).invoke(result)
            // Passes the child's result code up to the hosting activity and finishes it. activity
            // is null once the fragment is detached, and both calls are then skipped.
            1 -> with((target as com.weldalia.elrotra.core.activity.ui.ConsultationDoneWithPrescriptionActivityFragment)) {
                activity?.setResult(result.resultCode)
                activity?.finish()
            }
            // Only result code 300 is forwarded, and unlike types 1, 4 and 5 the activity is left
            // open. Any other code is ignored.
            3 -> if (result.resultCode == 300)
                (target as com.weldalia.elrotra.core.activity.ui.PreConsultationActivityFragment).activity?.setResult(
                    result.resultCode
                )
            // Same forwarding and finish as type 1, for the unpaid order fragment.
            4 -> with((target as com.weldalia.elrotra.core.activity.ui.UnpaidOrderActivityFragment)) {
                activity?.setResult(result.resultCode)
                activity?.finish()
            }
            5 -> with((target as com.weldalia.elrotra.core.activity.ui.UnpaidPharmaOrderActivityFragment)) {
                activity?.setResult(result.resultCode)
                activity?.finish()
            }
            // On RESULT_OK the update screen moves to home. Any other code, including a cancel,
            // shows an error dialog whose action is an UpdateNoticeAction built from target and 4.
            6 -> if (result.resultCode == android.app.Activity.RESULT_OK) (target as UpdateNoticeActivity).navigateToHome() else DialogHelper.displayErrorDialog(
                target as UpdateNoticeActivity,
                2132017905,
                2132017904,
                null,
                2132017428,
                UpdateNoticeAction(target, 4),
                null,
                410
            )
            else -> if (result.resultCode == 200) {
                // From API 33 up, the accepted consents are read through a separate helper. Below
                // that, the deprecated getParcelableExtra reads the key accept-consents-extra. A
                // null intent or a missing extra gives null.
                val acceptedConsentsNavParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.let { co.omise.android.ui.i.y(it) as AcceptedConsentsNavParam? }
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getParcelableExtra<AcceptedConsentsNavParam>(
                        "accept-consents-extra"
                    )
                }
                // Same API split for rejected consents, under the key reject-consents-extra.
                val rejectedConsentsNavParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.let { co.omise.android.ui.i.A(it) as RejectedConsentsNavParam? }
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getParcelableExtra<RejectedConsentsNavParam>(
                        "reject-consents-extra"
                    )
                }
                // Missing extras become empty lists rather than stopping navigation, and a policy
                // or terms version not yet loaded becomes -1. For example, a 200 result with no
                // data still navigates to PIN setup with two empty consent lists.
                val fragment = target as MainTermAndConditionFragment
                fragment.findNavController().navigate(
                    ActionMainTermToPinSetup(
                        navParam = fragment.navArgs.registerNavParam,
                        consentsNavParam = TermConditionAndPolicyNavParam(fragment.getViewModel().latestPrivacyPolicy.value?.version ?: -1, fragment.getViewModel().latestTermAndCondition.value?.version ?: -1),
                        acceptedConsentsNavParam = AcceptedConsentsNavParam(acceptedConsents = acceptedConsentsNavParam?.acceptedConsents ?: emptyList()),
                        rejectedConsentsNavParam = RejectedConsentsNavParam(rejectedConsents = rejectedConsentsNavParam?.rejectedConsents ?: emptyList())
                    )
                )
            }
        }
    }

    /**
     * Types 2 and 8 take an FCM registration token and start a coroutine in the target's
     * viewModelScope, so the work is cancelled with that view model. Every other type stores the
     * result as the Firebase installation id on a SessionViewModel.
     */
    override fun onComplete(task: Task<kotlin.Any?>) {
        when (type) {
            2 -> {
                // A failed task is logged under the FCM tag and returns early, so no coroutine
                // starts and nothing is retried here.
                if (!task.isSuccessful) {
                    val logger = Logger.instance
                    logger.tag("FCM")
                    logger.error(task.exception, "Fetching FCM registration token failed")
                    return
                }
                val token = task.result as String
                val viewModel = target as ConsultationLaunchViewModel
                viewModel.viewModelScope.launch(block = FcmTokenSetup(token, viewModel, null))
                return
            }
            8 -> {
                if (!task.isSuccessful) {
                    val logger = Logger.instance
                    logger.tag("FCM")
                    logger.error(task.exception, "Fetching FCM registration token failed")
                    return
                }
                val token = task.result as String
                // Same flow as type 2, but the token goes to a NavigationViewModel through
                // FcmTokenUploader.
                val viewModel = target as NavigationViewModel
                viewModel.viewModelScope.launch(block = FcmTokenUploader(token, viewModel, null))
                return
            }
            else -> if (task.isSuccessful) {
                // In this branch a failed task is ignored without logging. On success the result
                // must be a String, or the cast throws.
                task.result as String
                (target as SessionViewModel).configurationManager.firebaseInstallationId = (task.result as String)
            }
        }
    }

    /**
     * Here target must be the ProgrammaticContextualTriggerFlowableModule. The emitter from each
     * subscription is passed along with it to that module's static helper.
     */
    override fun subscribe(emitter: FlowableEmitter<kotlin.String>) {
        ProgrammaticContextualTriggerFlowableModule.b(
            target as ProgrammaticContextualTriggerFlowableModule,
            emitter
        )
    }

    /**
     * Here target is the emitter itself, so an instance built for subscribe cannot also serve as
     * the trigger listener.
     */
    override fun onEventTrigger(trigger: kotlin.String) {
        @Suppress("UNCHECKED_CAST")
        ProgrammaticContextualTriggerFlowableModule.a(
            target as FlowableEmitter<String>,
            trigger
        )
    }

    /**
     * Sets the view model's refreshing flag first, then asks the paging adapter to reload its
     * data.
     */
    override fun onRefresh() {
        val fragment = target as NotificationFragment
        fragment.getViewModel().isRefreshing = true
        fragment.pagingAdapter.refresh()
    }

    /**
     * target must be a Transport. The metrics bytes are passed along with it to the module's
     * static helper.
     */
    override fun logEvent(bytes: kotlin.ByteArray) {
        TransportClientModule.a(target as Transport, bytes)
    }

    /**
     * Tab labels are matched against the ListFilter positions. A position that matches none of
     * ALL, APPOINTMENT or ORDER leaves the tab text unchanged.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: kotlin.Int) {
        val fragment = target as HomeFragment
        when (position) {
            ListFilter.ALL.position -> tab.text = fragment.getString(2132017181)
            ListFilter.APPOINTMENT.position -> tab.text = fragment.getString(2132017190)
            ListFilter.ORDER.position -> tab.text = fragment.getString(2132017240)
        }
    }
}
