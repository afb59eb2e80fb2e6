/*
 * Routes an activity result back to NSHOLandingActivity and its view model, with mode choosing how
 * the result is read. Mode 0 sets the authentication source for two codes and starts post-auth
 * work, and mode 1 resumes landing on one result code. Mode 2 turns an address result string into
 * a callback task. Any other mode dispatches on result codes to resume landing, start
 * authentication, open address management or a consultation, or run a callback task. A missing or
 * empty payload leads to an error dialog instead of a task, and unmatched codes do nothing.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.dialog.DialogButtonAction
import app.ui.actions.DispatchAction
import com.google.firebase.messaging.FirebaseMessaging
import com.galvara.consultation.ui.ConsultationActivity
import com.galvara.core.configuration.AuthenticationSource
import com.galvara.core.model.Instruction
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.iam.ui.AuthActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity
import kotlinx.coroutines.launch

class NshoLandingResultCallback(
    private val event: NSHOLandingActivity,
    private val mode: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {

        when (mode) {

            // Codes 100 and 101 set LOGIN or REGISTER as the authentication source, and any other
            // code leaves it unchanged. The three steps after the inner when still run for every
            // result in this mode.
            0 -> {
                event.getViewModel().run {
                    when (result.resultCode) {
                        100 -> {
                            appStates.setAuthenticationSource(
                                AuthenticationSource.LOGIN
                            )
                        }

                        101 -> {
                            appStates.setAuthenticationSource(
                                AuthenticationSource.REGISTER
                            )
                        }
                    }

                    viewModelScope.launch(block = PostAuthTask(this))

                    // The token request is asynchronous, so DispatchAction(this, 7) runs when it
                    // completes, which can be after sendAction below has already run.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener(
                        DispatchAction(this, 7)
                    )

                    sendAction(InitLoadLambda)
                }
            }

            1 -> {
                // Only code 300 resumes landing; any other result is dropped.
                if (result.resultCode == 300) {
                    event.continueLanding()
                }
            }

            2 -> {
                when (result.resultCode) {
                    // RESULT_OK reads the callback string and RESULT_CANCELED reads the fallback
                    // string. Either non-empty value goes to AddressProtocolCallback with the same
                    // mode 0. A null or empty value, including a result with no Intent, shows an
                    // error dialog. Other result codes are ignored.
                    Activity.RESULT_OK -> {
                        val callback =
                            result.data?.getStringExtra("add-address-payload-callback")
                        if (!callback.isNullOrEmpty()) {
                            val viewModel = event.getViewModel()
                            BaseViewModel.launchTask(
                                viewModel,
                                CallbackTask(viewModel, AddressProtocolCallback(0, event, callback))
                            )
                        } else {
                            event.displayErrorDialog(
                                title = R.string.label_error,
                                titleContentDescRes = R.string.label_generic_error_desc,
                                details = "Invalid callback from Add Address Protocol",
                                button1DescRes = R.string.globalOkLabel,
                                button1Action = DialogButtonAction(3)
                            )
                        }

                    }

                    Activity.RESULT_CANCELED -> {
                        val fallback =
                            result.data?.getStringExtra("add-address-payload-fallback")
                        if (!fallback.isNullOrEmpty()) {
                            val viewModel = event.getViewModel()
                            BaseViewModel.launchTask(
                                viewModel,
                                CallbackTask(viewModel, AddressProtocolCallback(0, event, fallback))
                            )
                        } else {
                            event.displayErrorDialog(
                                title = R.string.label_error,
                                titleContentDescRes = R.string.label_generic_error_desc,
                                details = "Invalid fallback from Add Address Protocol",
                                button1DescRes = R.string.globalOkLabel,
                                button1Action = DialogButtonAction(3)
                            )
                        }

                    }
                }
            }

            else -> {
                when (result.resultCode) {
                    // Both codes resume landing. Code 202 first sets the view model's instruction
                    // to Instruction.ToMyActivity, so it is in place before continueLanding runs.
                    200, 202 -> {

                        result.resultCode.let {
                            if (it == 202) {
                                event.getViewModel().instruction =
                                    Instruction.ToMyActivity
                            }
                        }

                        event.continueLanding()
                    }

                    410 -> {
                        // Starts AuthActivity through the activity's authLauncher. Its result
                        // comes back through whichever callback that launcher was registered with.
                        val intent = Intent(event, AuthActivity::class.java)
                        event.authLauncher.launch(intent)
                    }

                    111 -> {

                        // Without a user identity the result is dropped. With one, callback and
                        // fallback may be null and are passed on unchanged, along with
                        // extra-request-add-address-only set to true.
                        if (event.getViewModel().hasUserIdentity()) {
                            val callback =
                                result.data?.getStringExtra("request-add-address-callback")
                            val fallback =
                                result.data?.getStringExtra("request-add-address-fallback")

                            val intent = Intent(
                                event,
                                ManageDeliveryAddressActivity::class.java
                            ).apply {
                                putExtra("extra-callback", callback)
                                putExtra("extra-fallback", fallback)
                                putExtra("extra-request-add-address-only", true)
                            }
                            event.addressLauncher.launch(intent)
                        }
                    }

                    112 -> {

                        // On API 33 and up the model comes from getLobbyData on the Intent; below
                        // that it comes from the launch-lobby-data parcelable extra. A null from
                        // either path, including a result with no Intent, shows an error dialog
                        // instead of starting ConsultationActivity.
                        val consultationModel: PreConsultationModel? =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                result.data?.getLobbyData()
                            } else {
                                result.data?.getParcelableExtra("launch-lobby-data")
                            }

                        if (consultationModel == null) {
                            event.displayErrorDialog(
                                title = R.string.label_error,
                                titleContentDescRes = R.string.label_generic_error_desc,
                                details = "Invalid Consultation Model from Protocol",
                                button1DescRes = R.string.globalOkLabel,
                                button1Action = LandingActivityCallback(event, 0)
                            )
                        } else {

                            val intent = Intent(event, ConsultationActivity::class.java)
                            intent.putExtra("pre-consultation-model-extra", consultationModel)
                            event.consultationLauncher.launch(intent)

                        }
                    }

                    109 -> {
                        // Runs a callback task built on LandingActivityCallback(event, 3) in the
                        // view model.
                        val viewModel = event.getViewModel()
                        BaseViewModel.launchTask(
                            viewModel,
                            CallbackTask(viewModel, LandingActivityCallback(event, 3))
                        )
                    }

                }
            }
        }
    }
}
