/*
 * Turns one event on a PinFragment into UI work, with the step given at construction choosing the
 * branch. Each branch casts its Any? argument to the type it expects, so a mismatched argument
 * throws ClassCastException. Step 0 shows the typed digits and submits once there are six. Step 2
 * restyles the numpad, step 4 hands a result back to the activity and closes it, and step 5
 * reports a PIN reset. The other steps show errors. Dialogs get a PinFragmentCallback with its own
 * step, so dismissals are handled apart from this class.
 */
package app.auth.flow

import android.content.Intent

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope

import com.galvara.core.model.auth.NumpadUi
import com.galvara.core.model.auth.ResetPINData
import com.galvara.iam.R
import com.galvara.iam.ui.PinFragment

import app.util.getFormattedHtml
import kotlinx.coroutines.launch

/**
 * Implements a function type, so an instance can be passed wherever a (Any?) -> Unit is accepted,
 * and each call reads the fragment's current binding.
 */
class PinFragmentObserver(
        private val fragment: PinFragment,
        private val step: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (step) {
            0 -> {
                // Generic types are erased, so the cast only checks that param is an ArrayDeque;
                // element types are not checked here.
                @Suppress("UNCHECKED_CAST") param as ArrayDeque<Int>
                fragment.binding.pinInput.setPIN(param)
                if (fragment.binding.errorText.isVisible) {
                    // isInvisible hides the old error but keeps its layout space, so the views
                    // around it do not move as digits are typed.
                    fragment.binding.errorText.isInvisible = true
                }
                // A complete PIN is submitted right away
                if (param.size == 6) {
                    with(fragment.viewModel) {
                        // The size must be exactly 6. A queue of 5 does nothing, and one of 7
                        // would not submit. The coroutine runs in viewModelScope, so it is tied to
                        // the view model rather than to the fragment view.
                        viewModelScope.launch(block = PinViewModelSubmitCoroutine(this))
                    }
                }
            }
            1 -> {
                // The title and description are joined with a newline for the inline text, and the
                // same two strings are shown again in the error dialog below.
                fragment.binding.errorText.text =
                        fragment.getString(R.string.invalid_pin_title) +
                                "\n" +
                                fragment.getString(R.string.invalid_pin_desc)

                fragment.binding.errorText.isVisible = true
                fragment.displayErrorDialogWithDefaults(
                        R.string.invalid_pin_title,
                        R.string.invalid_pin_desc,
                        null,
                        2132017449
                )
            }
            2 -> {
                val state = param as NumpadUi
                // Both numpad states come from one NumpadUi, so click handling and faded colours
                // change together.
                fragment.binding.numpad.setButtonOnClickState(buttonOnClickState = state.buttonOnClickState)
                fragment.binding.numpad.setButtonFadedColorState(state.buttonFadedColorState)
            }
            3 -> {
                fragment.binding.errorText.text = fragment.getString(R.string.login_session_timeout)

                fragment.binding.errorText.isVisible = true
            }
            4 -> {
                // When the fragment is detached, activity is null, so no result is set and finish
                // is skipped.
                fragment.activity?.let {
                    val returnIntent = Intent()
                    // The shared value must be an AuthFormState. A null or any other value throws
                    // here, before any result is set.
                    returnIntent.putExtra(
                            "auth-result-callback",
                            (fragment.sharedViewModel.value as
                                    AuthFormState).primaryValue
                    )
                    // setResult runs before finish so that result code 100 and the extra reach the
                    // caller.
                    it.setResult(
                            100,
                            returnIntent
                    )
                }
                fragment.activity?.finish()
            }
            5 -> {
                param as ResetPINData
                // The email and phone resets differ only in the string resource, the masked
                // contact and the callback step, 2 or 3, used on dismissal.
                when (param) {
                    is ResetPINData.ResetPINViaEmail -> {
                        val description =
                                getFormattedHtml(
                                        fragment.resources,
                                        R.string.reset_pin_success_description_email,
                                        param.maskedEmail,
                                        param.expiredInMinute
                                )
                        fragment.displayInfoDialogWithDefaults(
                                title = null,
                                description = description,
                                positiveText = fragment.getString(R.string.ok_button),
                                resultCallback = PinFragmentCallback(fragment, 2)
                        )
                    }
                    is ResetPINData.ResetPINViaPhoneNumber -> {
                        val description =
                                getFormattedHtml(
                                        fragment.resources,
                                        R.string.reset_pin_success_description_phone,
                                        param.maskedPhoneNumber,
                                        param.expiredInMinute
                                )
                        fragment.displayInfoDialogWithDefaults(
                                title = null,
                                description = description,
                                positiveText = fragment.getString(R.string.ok_button),
                                resultCallback = PinFragmentCallback(fragment, 3)
                        )
                    }
                }
            }
            6 -> {
                // The String argument is shown unchanged as the dialog message.
                fragment.displayErrorDialog(message = param as String)
            }
            7 -> {
                fragment.displayErrorDialog(message = param as String)
            }
            else -> {
                // Any step outside 0 to 7 ends up here, and its dialog gets callback step 4.
                fragment.displayErrorDialog(
                        message = fragment.getString(2132018084),
                        resultCallback = PinFragmentCallback(fragment, 4)
                )
            }
        }
    }
}
