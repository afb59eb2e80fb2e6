/*
 * Maps an integer action id to one profile-screen action and runs it when the handler is invoked
 * as a no-argument function, so one class can serve as any click callback. Each branch reads what
 * it needs from the ProfileFragment at call time: its context or activity to launch screens, its
 * view models for sign-out and events, and its fragment manager for dialogs. Some branches build
 * more handlers of this class with other ids, so a confirmation or debug dialog calls back into it
 * later; for example, id 0 leaves the real sign-out to id 9.
 */
package app.account

import com.weldalia.elrotra.R

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.health.connect.client.HealthConnectClient
import app.activity.InstallHealthConnectListener
import app.base.BaseDialogFragment
import app.callbacks.BackEvent
import app.callbacks.ExitEvent
import app.callbacks.ProfileEvent
import app.dialog.DebugToolsDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.galvara.consultation.ui.FaceVerificationActivity
import com.galvara.core.model.Result
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.fit.ui.program.ProgramSubListActivity
import com.galvara.iam.ui.UserProfileActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.galvara.payment.ui.managePayment.ManagePaymentActivity
import com.galvara.webapp.ui.InAppWebActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import com.weldalia.elrotra.ui.profile.setting.ApplicationSettingActivity
import com.weldalia.elrotra.ui.profile.setting.tutorials.TutorialsActivity
import app.webview.WebViewDialog
import app.listener.DismissClickListener

internal class AccountActionHandler(
    private val fragment: ProfileFragment,
    private val id: Int,
) : () -> Unit {

    override fun invoke() {
        // Ids 0 to 20 each have their own branch. Any other id opens a DebugToolsDialog whose five
        // callbacks are handlers with ids 0xd to 0x11, that is 13 to 17: face verification, the
        // in-app web page, app restart, user identity and the back event.
        when (id) {
            // Logout takes two steps. The confirmation dialog gets a handler with id 0x9, which is
            // 9, so the sign-out branch below runs only after the user confirms.
            0 -> BaseDialogFragment.displayConfirmationDialog(
                fragment,
                R.string.message_profile_dialog_logout_title,
                R.string.message_profile_dialog_logout_content,
                R.string.message_profile_dialog_logout_primary_button,
                R.string.message_profile_dialog_logout_title,
                null,
                AccountActionHandler(
                    fragment,
                    0x9
                ),
            )
            // getSdkStatus needs an attached fragment because requireContext throws otherwise. A
            // status that is neither "update required" nor "available" fails both checks, so
            // nothing is shown.
            1 -> with(HealthConnectClient.getSdkStatus(fragment.requireContext())) {
                if (this == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
                    AlertDialog.Builder(fragment.requireContext()).run {
                        setTitle("ต้องติดตั้ง Health Connect")
                        setMessage("อุปกรณ์ของคุณยังไม่มี Health Connect หรือเวอร์ชันเก่าเกินไป กรุณาติดตั้ง/อัปเดตเพื่อใช้งาน")
                        // The positive button hands off to InstallHealthConnectListener with the
                        // same fragment. The negative button only dismisses.
                        setPositiveButton("ติดตั้ง / อัปเดต",
                            InstallHealthConnectListener(fragment, 1)
                        )
                        setNegativeButton("ยกเลิก", DismissClickListener(1))
                        show()
                    }
                } else if (this == HealthConnectClient.SDK_AVAILABLE) {
                    fragment.context?.startActivity(
                        Intent(
                            fragment.context,
                            HealthConnectActivity::class.java
                        )
                    )
                }
            }
            // openActivity is a ProfileFragment method. Ids 2 and 6 both open
            // ApplicationSettingActivity.
            2 -> fragment.openActivity(ApplicationSettingActivity::class.java)
            3 -> fragment.openActivity(UserProfileActivity::class.java)
            4 -> fragment.openActivity(ManagePaymentActivity::class.java)
            5 -> fragment.openActivity(ProgramSubListActivity::class.java)
            6 -> fragment.openActivity(ApplicationSettingActivity::class.java)
            7 -> fragment.openActivity(ManageDeliveryAddressActivity::class.java)
            // Ids 8, 10, 11 and 12 all open the same external link with ACTION_VIEW.
            // PrivilegeActionHandler builds ids 10, 11 and 12 for its rejected-status dialogs.
            8 -> {
                fragment.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://support.example/line")
                    )
                )
            }
            9 -> {
                // deleteToken returns a Task that is not awaited, so the later steps do not wait
                // for the push token to be removed. Next the user is invalidated through
                // aktivoManager2's value. Then the profile view model signs out and the payment
                // view model receives SIGN_OUT.
                FirebaseMessaging.getInstance().deleteToken()
                fragment.aktivoManager2.value.invalidateUser(fragment.activity)
                fragment.viewModel.signOut()
                fragment.paymentViewModel.sendAction(ProfileEvent.SIGN_OUT)
            }
            10 -> {
                fragment.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://support.example/line")
                    )
                )
            }
            11 -> {
                fragment.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://support.example/line")
                    )
                )
            }
            12 -> {
                fragment.activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://support.example/line")
                    )
                )
            }
            13 -> fragment.startActivity(
                Intent(
                    fragment.context,
                    FaceVerificationActivity::class.java
                )
            )
            14 -> {
                // The intent goes through the fragment's webLauncher, so the web screen's result
                // comes back to that launcher's callback. The three extra keys must match the ones
                // InAppWebActivity reads.
                val intent = Intent(fragment.context, InAppWebActivity::class.java)
                intent.putExtra("url-extra", "https://webtools.example/")
                intent.putExtra("title-extra", "WarpGate")
                intent.putExtra("is-enable-toolbar-extra", true)
                fragment.webLauncher.launch(intent)
            }
            15 -> {
                // makeRestartActivityTask sets the new-task and clear-task flags on an intent for
                // the package's launcher component. finishAndRemoveTask then closes the current
                // task, so the app starts again from its launch screen.
                fragment.requireContext().startActivity(
                    Intent.makeRestartActivityTask(
                        fragment.requireContext().packageManager.getLaunchIntentForPackage(
                            fragment.requireContext().packageName
                        )?.component
                    ).setPackage(
                        fragment.requireContext().packageName
                    )
                )
                fragment.activity?.finishAndRemoveTask()
            }
            16 -> {
                val viewModel = fragment.viewModel
                var userIdentity = ""
                // successOr gives the identity only for a successful Result and the empty string
                // otherwise. Exceptions other than IdentityNotFoundException propagate out of
                // invoke.
                try {
                    userIdentity = Result.Progress.successOr(viewModel.userIdentityRepository.getUserIdentity(), "")
                } catch (e: UserIdentityException.IdentityNotFoundException) {
                    // No identity yet: the dialog shows an empty value
                }
                BaseDialogFragment.displayInfoDialogWithDefaults(
                    fragment,
                    "User Identity",
                    userIdentity,
                    null,
                    null,
                )
            }
            // Ids 17 and 18 only post navigation events to the payment view model. Its observers
            // decide what those events do.
            17 -> fragment.paymentViewModel.sendAction(BackEvent)
            18 -> fragment.paymentViewModel.sendAction(ExitEvent)
            19 -> {
                WebViewDialog().apply {
                    title = fragment.getString(R.string.text_setting_how_to_fix_error)
                    url =
                        "https://files.example/consents/faq.pdf"
                }.show(
                    fragment.parentFragmentManager.beginTransaction(),
                    "FRAGMENT_NAME_WEB_VIEW_COMPONENT"
                )
            }
            20 -> fragment.openActivity(TutorialsActivity::class.java)
            else -> DebugToolsDialog(
                AccountActionHandler(
                    fragment,
                    0xd
                ),
                AccountActionHandler(
                    fragment,
                    0xe
                ),
                AccountActionHandler(
                    fragment,
                    0xf
                ),
                AccountActionHandler(
                    fragment,
                    0x10
                ),
                AccountActionHandler(
                    fragment,
                    0x11
                ),
            ).show(fragment.parentFragmentManager.beginTransaction(), "DebugToolsDialog")
        }
    }
}
