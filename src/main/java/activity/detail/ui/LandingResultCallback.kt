/*
 * Handles an activity result for the landing activity. resultType is fixed at construction and
 * selects one of four interpretations: 0, 1, 2, or any other value. Each branch reads
 * result.resultCode and, for some codes, string or parcelable extras from result.data. It then
 * acts on the activity: it updates the view model, runs actions through
 * BaseViewModel.launchWithMessage, or starts another activity through one of the activity's
 * launchers. Result codes that a branch does not list are ignored without any effect.
 */
package activity.detail.ui

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import app.ui.result.ResultDispatcher
import ca.E_2
import callbacks.IndexedCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.galvara.consultation.ui.ConsultationActivity
import com.galvara.core.configuration.AuthenticationSource
import com.galvara.core.model.Instruction
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.iam.ui.AuthActivity
import com.galvara.payment.ui.manageDelivery.ManageDeliveryAddressActivity
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity

class LandingResultCallback(
    private val activity: NSHOLandingActivity,
    private val resultType: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val activity = this.activity
        when (this.resultType) {
            0 -> {
                val viewModel = activity.viewModel
                val resultCode = result.resultCode
                val appStates = viewModel.appStates
                when (resultCode) {
                    // Only 101 and 100 change the authentication source; any other code leaves it
                    // unchanged but still runs the steps below.
                    101 -> appStates.setAuthenticationSource(AuthenticationSource.REGISTER)
                    100 -> appStates.setAuthenticationSource(AuthenticationSource.LOGIN)
                }

                E_2.m(viewModel.viewModelScope, null, null, UserIdentityCollector2(viewModel, null), 3)

                // The token Task completes asynchronously, so ResultDispatcher runs later, after
                // updateState below has already been called; the listener fires whether the task
                // succeeds or fails.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(ResultDispatcher(viewModel, 2))

                viewModel.updateState(ConsultationState)
            }
            1 -> {
                // Only result code 300 opens the core activity; every other code does nothing.
                if (result.resultCode == 300) {
                    activity.openCoreActivity()
                }
            }
            2 -> {
                when (result.resultCode) {
                    RESULT_OK -> {
                        val data = result.data
                        val payload = data?.getStringExtra("add-address-payload-callback")
                        // isNullOrEmpty returns a non-null Boolean, so this test is true exactly
                        // when payload has at least one character; null or "" goes to the error
                        // dialog, and payload!! cannot be null inside this branch.
                        if (payload.isNullOrEmpty() != true) {
                            val viewModel = activity.viewModel
                            val callback = IndexedCallback(25, activity, payload!!)
                            // RunActionCoroutine wraps the IndexedCallback built from the payload
                            // so that it runs under launchWithMessage on the view model.
                            BaseViewModel.launchWithMessage(viewModel, RunActionCoroutine(viewModel, callback, null))
                        } else {
                            BaseActivity.displayErrorDialog(
                                activity,
                                2132017905,
                                2132017904,
                                "Invalid callback from Add Address Protocol",
                                2132017428,
                                {},
                                null,
                                402
                            )
                        }
                    }
                    // Mirrors the RESULT_OK branch but reads the fallback extra and reports a
                    // fallback error; any other result code in this branch is ignored.
                    RESULT_CANCELED -> {
                        val data2 = result.data
                        val payload2 = data2?.getStringExtra("add-address-payload-fallback")
                        if (payload2.isNullOrEmpty() != true) {
                            val viewModel = activity.viewModel
                            val callback = IndexedCallback(25, activity, payload2!!)
                            BaseViewModel.launchWithMessage(viewModel, RunActionCoroutine(viewModel, callback, null))
                        } else {
                            BaseActivity.displayErrorDialog(
                                activity,
                                2132017905,
                                2132017904,
                                "Invalid fallback from Add Address Protocol",
                                2132017428,
                                {},
                                null,
                                402
                            )
                        }
                    }
                }
            }
            else -> {
                // Every resultType not matched above, such as 3, lands here, and the cases are
                // told apart by result code alone.
                when (result.resultCode) {
                    109 -> {
                        val viewModel = activity.viewModel
                        val callback = SuggestionCallback(activity, 3)
                        BaseViewModel.launchWithMessage(viewModel, RunActionCoroutine(viewModel, callback, null))
                    }
                    111 -> {
                        // Without a user identity the 111 result is dropped; the callback and
                        // fallback extras are copied through as they are, even when either is
                        // null.
                        if (activity.viewModel.hasUserIdentity()) {
                            val data3 = result.data
                            val callback = data3?.getStringExtra("request-add-address-callback")
                            val data4 = result.data
                            val fallback = data4?.getStringExtra("request-add-address-fallback")
                            val intent = Intent(activity, ManageDeliveryAddressActivity::class.java).apply {
                                putExtra("extra-callback", callback)
                                putExtra("extra-fallback", fallback)
                                putExtra("extra-request-add-address-only", true)
                            }
                            activity.thirdLauncher.launch(intent)
                        }
                    }
                    112 -> {
                        // From API 33 the model is read through co.omise.android.ui.i.w and cast;
                        // below that it is read from the "launch-lobby-data" parcelable extra.
                        // Either path gives null when result.data is null.
                        val model = if (Build.VERSION.SDK_INT >= 33) {
                            val data5 = result.data
                            if (data5 != null) co.omise.android.ui.i.w(data5) as PreConsultationModel? else null
                        } else {
                            val data6 = result.data
                            if (data6 != null) data6.getParcelableExtra<PreConsultationModel>("launch-lobby-data") else null
                        }
                        // A null model goes to displayErrorDialog with
                        // SuggestionCallback(activity, 0) as its action, instead of launching
                        // ConsultationActivity.
                        if (model == null) {
                            BaseActivity.displayErrorDialog(
                                activity,
                                2132017905,
                                2132017904,
                                "Invalid Consultation Model from Protocol",
                                2132017428,
                                SuggestionCallback(activity, 0),
                                null,
                                402
                            )
                        } else {
                            val intent = Intent(activity, ConsultationActivity::class.java).apply {
                                putExtra("pre-consultation-model-extra", model)
                            }
                            activity.secondLauncher.launch(intent)
                        }
                    }
                    200 -> activity.openCoreActivity()
                    202 -> {
                        // pushInstruction is set before openCoreActivity so the value is already
                        // in place when that call runs; code 200 opens the same activity without
                        // setting it.
                        activity.viewModel.pushInstruction = Instruction.ToMyActivity
                        activity.openCoreActivity()
                    }
                    410 -> {
                        val intent = Intent(activity, AuthActivity::class.java)
                        // Code 410 starts AuthActivity through authLauncher; the intent carries no
                        // extras.
                        activity.authLauncher.launch(intent)
                    }
                }
            }
        }
    }
}
