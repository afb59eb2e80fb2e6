/*
 * Reacts to view-model updates on the PIN screen. The index picks which update an instance
 * handles, so one class serves several observers. Index 0 mirrors the entered digits and submits
 * once the PIN is complete, 1 and 3 show inline errors, and 2 updates the numpad. Index 4 returns
 * the auth callback and closes the activity, 5 shows the reset-PIN confirmation, and 6, 7 and any
 * other index show error dialogs. Each branch casts value, so its type must match what that index
 * expects.
 */
package app.auth2

import com.weldalia.elrotra.R
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.net.CryptoNetUtils
import consent.showRequiredConsentDialog
import com.galvara.core.model.auth.NumpadUi
import com.galvara.core.model.auth.ResetPINData
import com.galvara.iam.ui.PinFragment
import kotlinx.coroutines.launch

class PinFragmentObserver (private val fragment: PinFragment, private val index: Int) : (Any?) -> Unit {
		public override fun invoke(value: Any?) {
		
        when (index) {
            0 -> {
                // A null value fails at the non-null assertion below. Hiding a visible error on
                // each update clears the last failure once the user types again.
                val pin = value as ArrayDeque<Any>?
                val pinInputView = fragment.binding.pinInputView
                pinInputView.setPIN(pin!!)
                if (fragment.binding.errorText.visibility == View.VISIBLE) {
                    fragment.binding.errorText.visibility = View.INVISIBLE
                }
                // A complete PIN has six digits
                if (pin.size == 6) {
                    val viewModel = fragment.viewModel
                    // The submit runs in the view model's scope, so it is tied to the view model's
                    // lifetime rather than to this observer call.
                    viewModel.viewModelScope.launch {
                        viewModel.submitPin()
                    }
                }
            }
            1 -> {
                // The invalid-PIN title and description appear twice: inline, joined by a newline,
                // and in a dialog.
                fragment.binding.errorText.text = fragment.getString(R.string.invalid_pin_title) + "\n" + fragment.getString(R.string.invalid_pin_desc)
                fragment.binding.errorText.visibility = View.VISIBLE
                fragment.showErrorDialog(title = R.string.invalid_pin_title, description = R.string.invalid_pin_desc, buttonText = R.string.common_ok)
            }
            2 -> {
                val numpadUi = value as NumpadUi
                fragment.binding.numPadLayout.setKeyListeners(numpadUi.buttonOnClickState)
                // The faded flag is negated, so buttonFadedColorState true passes false to
                // setKeyAppearance.
                fragment.binding.numPadLayout.setKeyAppearance(!numpadUi.buttonFadedColorState)
            }
            3 -> {
                fragment.binding.errorText.text = fragment.getString(R.string.login_session_timeout)
                fragment.binding.errorText.visibility = View.VISIBLE
            }
            4 -> {
                val activity = fragment.activity
                if (activity != null) {
                    val intent = Intent()
                    // Returns the auth callback with result code 100.
                    intent.putExtra("auth-result-callback", fragment.sharedViewModel.callback)
                    activity.setResult(100, intent)
                }
                // The activity is read again before finishing, so a detached fragment neither sets
                // a result nor finishes.
                val currentActivity = fragment.activity
                if (currentActivity != null) {
                    currentActivity.finish()
                }
            }
            5 -> {
                val data = value as ResetPINData
                // Email and phone resets build the same dialog with an empty title. They differ in
                // the string resource, the masked contact shown and the PinFragmentAction index, 2
                // or 3, that the positive button runs. Any other subtype throws.
                when (data) {
                    is ResetPINData.ResetPINViaEmail -> {
                        val resources = fragment.resources
                        val message = CryptoNetUtils.getFormattedHtml(resources, R.string.reset_pin_success_description_email, data.maskedEmail, data.expiredInMinute)
                        val positiveButtonLabel = fragment.getString(R.string.too_many_requests_button)
                        fragment.showRequiredConsentDialog("", message, positiveButtonLabel) { PinFragmentAction(fragment, 2).invoke() }
                    }
                    is ResetPINData.ResetPINViaPhoneNumber -> {
                        val resources = fragment.resources
                        val message = CryptoNetUtils.getFormattedHtml(resources, com.galvara.iam.R.string.reset_pin_success_description_phone, data.maskedPhoneNumber, data.expiredInMinute)
                        val positiveButtonLabel = fragment.getString(R.string.too_many_requests_button)
                        fragment.showRequiredConsentDialog("", message, positiveButtonLabel) { PinFragmentAction(fragment, 3).invoke() }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            6 -> {
                // Indexes 6 and 7 both expect a non-null String and show it as the dialog
                // description.
                val errorMessage = value as String?
                fragment.showErrorDialog(description = errorMessage!!)
            }
            7 -> {
                val errorMessage = value as String?
                fragment.showErrorDialog(description = errorMessage!!)
            }
            else -> {
                // Any index not listed above falls back to a generic error whose retry runs
                // PinFragmentAction with index 4.
                val errorMessage = fragment.getString(R.string.error_something_went_wrong)
                fragment.showErrorDialog(description = errorMessage, retryCallback = { PinFragmentAction(fragment, 4).invoke() })
            }
        }
    }
}
