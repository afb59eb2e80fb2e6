/*
 * A landing screen that first copies navigation extras into the view model and, if any of them is
 * present, hands them to CoreActivity and finishes. Otherwise it shows a header, a body text and
 * two buttons. "View report" launches the earlier-report intent. "New report" needs a user
 * identity: with one, it opens the permission screen, and an OK result there launches the
 * new-report intent; without one, it opens AuthActivity, and a returning identity re-enters
 * through onAction(ConsultationState.None). The view model holds all shared state, and each result
 * launcher sends a tracker event or continues the flow when its screen returns.
 */
@file:OptIn(KoinInternalApi::class)

package com.weldalia.elrotra.core.activity.ui



import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import activity.detail.ui.ConsultationLaunchViewModel
import activities.ConsultationState
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import app.coroutines2.BaseActivity
import com.galvara.iam.ui.AuthActivity
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.databinding.NshoLandingBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.NavigationAction

class NSHOLandingActivity : BaseActivity() {

    companion object {
        private val DEFAULT_INT = 0
    }

    // The view model factory is resolved from the activity's dependency scope.
    private val viewModelLazy: Lazy<ConsultationLaunchViewModel> = viewModel()
    /**
     * Reading this property forces the lazy view model, so the first access creates it from the
     * scope.
     */
    val viewModel: ConsultationLaunchViewModel get() = viewModelLazy.value

    override fun provideViewModel() = viewModel

    /**
     * NONE skips synchronization; the binding is only read from this activity's lifecycle hooks.
     */
    private val landingBinding = lazy(LazyThreadSafetyMode.NONE) { NshoLandingBinding.inflate(layoutInflater) }

    /**
     * Launchers are fields so that registration happens at construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    private val authResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result code is ignored and the identity is checked again, so sign-in continues
            // to a new report only if an identity now exists.
            if (viewModel.hasUserIdentity()) {
                onAction(ConsultationState.None)
            }
        }
    private val newReportResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs for any result code, so every return from the new-report screen is tracked.
        viewModel.pushTrackerUserClickNSHONewReport()
    }
    private val earlierReportResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.pushTrackerUserClickNSHOViewReport()
    }
    private val permissionResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only RESULT_OK moves on to a new report; any other code leaves the user on this
            // page.
            newReportResultLauncher.launch(viewModel.nshoService.prepareNewReportIntent())
        }
    }

    private val landingLoadingDialog: AlertDialog by lazy {
        AlertDialog.Builder(this).create()
    }

    /**
     * The keys match the ones openCoreActivity writes back out. refNo and deepLinkPayload default
     * to an empty string when absent, and the other getters give null.
     */
    override fun onIntentExtras(bundle: Bundle) {
        with(bundle) {
            viewModel.instruction = getParcelable("KEY_NAVIGATE_FROM_DEEP_LINK")
            viewModel.branchIoData = getParcelable("KEY_NAVIGATE_FROM_BRANCH_IO")
            viewModel.refNo = getString("refNo", "")
            viewModel.deepLinkPayload = getString("deeplink-payload", "")
            viewModel.pendingNotification = getParcelable("notification-payload")
            viewModel.fcmNotificationPayload = getString("fcm-notification-payload")
        }
    }

    override fun onPreObserve() {
        // Any one present extra is enough to forward, and isNullOrBlank treats the empty-string
        // defaults as absent.
        if (viewModel.instruction != null ||
            viewModel.branchIoData != null ||
            !viewModel.refNo.isNullOrBlank() ||
            !viewModel.deepLinkPayload.isNullOrBlank() ||
            viewModel.pendingNotification != null ||
            !viewModel.fcmNotificationPayload.isNullOrBlank()
        ) {
            openCoreActivity()
        }

        with(landingBinding.value) {
            textHeader.text = this@NSHOLandingActivity.resources.getString(R.string.nsho_landing_page_header)
            textBody.text = this@NSHOLandingActivity.resources.getString(R.string.nsho_landing_page_body)

            // Viewing earlier reports needs no identity check.
            buttonViewReport.setOnClickListener {
                val intent = viewModel.nshoService.prepareEarlierReportIntent()
                earlierReportResultLauncher.launch(intent)
            }

            buttonNewReport.setOnClickListener {
                if (viewModel.hasUserIdentity()) {
                    viewModel.nshoService.launchPermissionScreen(
                        permissionResultLauncher,
                        this@NSHOLandingActivity
                    )
                } else {
                    val intent = Intent(this@NSHOLandingActivity, AuthActivity::class.java)
                    authResultLauncher.launch(intent)
                }
            }
        }
    }

    override fun createContentView(): View {
        return landingBinding.value.root
    }

    /**
     * Only ConsultationState.None is handled; every other action is ignored.
     */
    override fun onAction(action: NavigationAction) {
        if (action is ConsultationState) {
            when (action) {
                is ConsultationState.None -> {
                    if (viewModel.hasUserIdentity()) {
                        // The view model builds the intent and the callback launches it through
                        // the tracked launcher.
                        viewModel.prepareNewReport { intent -> newReportResultLauncher.launch(intent) }
                        return
                    }
                    val intent = Intent(this, AuthActivity::class.java)
                    authResultLauncher.launch(intent)
                    return
                }
            }
        }
    }

    override fun onSetupComplete() = Unit

    fun openCoreActivity() {
        // The when forwards only the first present extra in this priority order: with both refNo
        // "A1" and a notification payload set, only refNo is put.
        startActivity(Intent(this@NSHOLandingActivity, CoreActivity::class.java).apply {
            when {
                viewModel.instruction != null -> {
                    putExtra("KEY_NAVIGATE_FROM_DEEP_LINK", viewModel.instruction)
                }
                viewModel.branchIoData != null -> {
                    putExtra("KEY_NAVIGATE_FROM_BRANCH_IO", viewModel.branchIoData)
                }
                !viewModel.refNo.isNullOrBlank() -> {
                    putExtra("refNo", viewModel.refNo)
                }
                !viewModel.deepLinkPayload.isNullOrBlank() -> {
                    putExtra("deeplink-payload", viewModel.deepLinkPayload)
                }
                viewModel.pendingNotification != null -> {
                    putExtra("notification-payload", viewModel.pendingNotification)
                }
                viewModel.fcmNotificationPayload != null -> {
                    putExtra("fcm-notification-payload", viewModel.fcmNotificationPayload)
                }
            }
        })
        // Finishing removes the landing page, so Back from CoreActivity does not return here.
        finish()
    }
}
