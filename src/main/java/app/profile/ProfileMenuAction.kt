/*
 * Carries out one profile-screen menu or debug action per instance, with kind choosing the action
 * when the object is invoked as a no-argument function. Most kinds open an activity, a browser
 * intent, a document viewer or an in-app web page from the fragment. Some kinds build further
 * ProfileMenuAction instances as callbacks. The debug dialog wires kinds 11 to 14 to its buttons.
 * The fallback kind asks for confirmation before running kind 15, which deletes the messaging
 * token, logs out and asks the navigation view model to restart the app.
 */
package app.profile

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.health.connect.client.HealthConnectClient
import app.coroutines2.BaseDialogFragment
import app.dialog2.DebugToolsDialog
import app.document.DocumentViewerFragment
import app.home2.HomeEvent
import app.home2.NavigateToHealthRecord
import consent.showRequiredConsentDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.galvara.consultation.ui.FaceVerificationActivity
import com.galvara.core.model.Result
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.iam.ui.UserProfileActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.galvara.payment.ui.managePayment.ManagePaymentActivity
import com.galvara.webapp.ui.InAppWebActivity
import com.weldalia.elrotra.R
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import com.weldalia.elrotra.ui.profile.setting.ApplicationSettingActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.TutorialsActivity

/**
 * kind selects the action. Values 0 to 18 have their own branches, and any other value shows the
 * logout confirmation.
 */
class ProfileMenuAction(
    val fragment: ProfileFragment,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The status decides the outcome. A provider that needs installing or updating
                // gets an install prompt, an available SDK opens HealthConnectActivity, and any
                // other status, such as SDK_UNAVAILABLE, does nothing.
                val status = HealthConnectClient.getSdkStatus(fragment.requireContext())
                if (status == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
                    val alertDialog =
                        AlertDialog.Builder(fragment.requireContext()).apply {
                            setTitle("ต้องติดตั้ง Health Connect")
                            setMessage("อุปกรณ์ของคุณยังไม่มี Health Connect หรือเวอร์ชันเก่าเกินไป กรุณาติดตั้ง/อัปเดตเพื่อใช้งาน")
                            // The positive button hands off to the fragment's
                            // installHealthConnect, and the negative one only dismisses the
                            // dialog.
                            setPositiveButton("ติดตั้ง / อัปเดต") { _, _ -> fragment.installHealthConnect() }
                            setNegativeButton("ยกเลิก") { dialog, _ -> dialog.dismiss() }
                        }
                    alertDialog.show()
                } else if (status == HealthConnectClient.SDK_AVAILABLE) {
                    // Health Connect is available and SDK is usable
                    val context = fragment.context
                    // fragment.context is null while the fragment is detached. In that case the
                    // tap is dropped, where requireContext would throw.
                    if (context != null) {
                        context.startActivity(
                            Intent(
                                fragment.context,
                                HealthConnectActivity::class.java
                            )
                        )
                    }
                }
            }
            // Kinds 1 and 4 open the same ApplicationSettingActivity.
            1 -> fragment.openActivity(ApplicationSettingActivity::class.java)
            2 -> fragment.openActivity(UserProfileActivity::class.java)
            3 -> fragment.openActivity(ManagePaymentActivity::class.java)
            4 -> fragment.openActivity(ApplicationSettingActivity::class.java)
            5 -> fragment.openActivity(ManageDeliveryAddressActivity::class.java)
            6 -> {
                // Kinds 6, 8, 9 and 10 send the same ACTION_VIEW intent, and the system picks the
                // app that handles it. When the fragment has no host activity, the launch is
                // skipped.
                fragment.activity?.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://contact.example/chat"))
                )
            }
            7 -> {
                val title = fragment.getString(R.string.faq)
                // The viewer is shown as a dialog fragment in a new transaction on the parent
                // fragment manager, under a fixed tag. Its title and url are set before show is
                // called.
                val documentViewer = DocumentViewerFragment()
                documentViewer.title = title
                documentViewer.url = "https://files.example/faq.pdf"
                documentViewer.show(
                    fragment.parentFragmentManager.beginTransaction(),
                    "FRAGMENT_NAME_WEB_VIEW_COMPONENT"
                )
            }
            8 -> {
                fragment.activity?.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://contact.example/chat"))
                )
            }
            9 -> {
                fragment.activity?.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://contact.example/chat"))
                )
            }
            10 -> {
                fragment.activity?.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://contact.example/chat"))
                )
            }
            11 -> {
                fragment.startActivity(
                    Intent(fragment.context, FaceVerificationActivity::class.java),
                )
            }
            12 -> {
                // Starting through webPageLauncher sends the page's result to the callback that
                // launcher was registered with, not to onActivityResult.
                fragment.webPageLauncher.launch(
                    Intent(fragment.context, InAppWebActivity::class.java).apply {
                        putExtra("url-extra", "https://webtools.example/")
                        putExtra("title-extra", "WarpGate")
                        putExtra("is-enable-toolbar-extra", true)
                    }
                )
            }
            13 -> {
                // Relaunches the app in a fresh task and closes the current one
                val context = fragment.requireContext()
                val mainIntent =
                    fragment.requireContext().packageManager
                        .getLaunchIntentForPackage(fragment.requireContext().packageName)
                // makeRestartActivityTask returns a main launcher intent for the component with
                // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK set, so the launch replaces
                // the existing task. setPackage restricts resolution to this app.
                val restartIntent = Intent.makeRestartActivityTask(mainIntent?.component)
                restartIntent.setPackage(fragment.requireContext().packageName)
                context.startActivity(restartIntent)
                // The current task is finished only after startActivity has been called with the
                // fragment's context.
                fragment.activity?.finishAndRemoveTask()
            }
            14 -> {
                val viewModel = fragment.viewModel
                // The empty string is the fallback both for successOr and for
                // IdentityNotFoundException, so either case shows a blank message. Any other
                // exception propagates out of invoke.
                try {
                    viewModel.userIdentityUseCase.getIdentity().successOr("")
                } catch (e: UserIdentityException.IdentityNotFoundException) {
                    ""
                }.also {
                    // The trailing lambda is empty, so no action of its own is attached to the
                    // dialog's button.
                    fragment.showRequiredConsentDialog(
                        title = "User Identity",
                        message = it,
                        buttonText = fragment.getString(R.string.common_ok),
                    ) {}
                }
            }
            15 -> {
                // deleteToken returns a Task that is not awaited here, so logout and the
                // RestartApp dispatch follow at once.
                FirebaseMessaging.getInstance().deleteToken()
                fragment.viewModel.logout()
                fragment.navigationViewModel
                    .value
                    .dispatchAction(HomeEvent.RestartApp)
            }
            // The health record: CoreActivity opens it (or the sign-in wall for a guest).
            16 -> fragment.navigationViewModel.value.dispatchAction(NavigateToHealthRecord)
            17 -> fragment.openActivity(TutorialsActivity::class.java)
            // The debug dialog receives the face verification, in-app web page, app restart and
            // identity display actions, each as a new instance sharing this fragment.
            18 -> DebugToolsDialog(
                ProfileMenuAction(fragment, 11),
                ProfileMenuAction(fragment, 12),
                ProfileMenuAction(fragment, 13),
                ProfileMenuAction(fragment, 14),
            ).show(fragment.parentFragmentManager.beginTransaction(), "DebugToolsDialog")
            else -> fragment.showConfirmationDialog(
                title = R.string.lbl_confirm_logout,
                description = R.string.coach_corners_messages_delete_token_message,
                primaryBtnText = R.string.dialog_button_yes,
                secondaryBtnText = R.string.common_cancel,
                primaryAction = ProfileMenuAction(fragment, 15),
                secondaryAction = null,
            )
        }
    }
}
