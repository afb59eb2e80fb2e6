/*
 * Updates the PIN setup fragment's views, or navigates, in response to values from its streams.
 * Type 1 shows the first PIN and posts CONFIRM_PIN to the view model's step state once the PIN has
 * six entries. Type 0 switches focus and visibility between the two inputs for the current step.
 * Type 2 shows the confirmation PIN, starts confirmPin at six entries and hides a shown error.
 * Type 3 shows the mismatch error, and any other type navigates to personal info with a PIN
 * string.
 */
package app.auth2

import android.view.View
import com.weldalia.elrotra.R
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.galvara.iam.ui.PinSetupFragment
import kotlinx.coroutines.launch

/**
 * Observer for the PIN setup screen; [type] selects which of the fragment's streams it handles.
 */
class PinSetupObserver(
    val fragment: PinSetupFragment,
    val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null value or any other step leaves the views unchanged.
                when (value as PinSetupStep?) {
                    PinSetupStep.SETUP_PIN -> {
                        fragment.binding.pinInput.setFocus(true)
                        fragment.binding.confirmPinInput.setFocus(false)
                        // INVISIBLE rather than GONE keeps the hidden views' space in the layout,
                        // so nothing shifts when the confirmation input appears.
                        fragment.binding.confirmPinLabel.setVisibility(View.INVISIBLE)
                        fragment.binding.confirmPinInput.setVisibility(View.INVISIBLE)
                    }

                    PinSetupStep.CONFIRM_PIN -> {
                        fragment.binding.pinInput.setFocus(false)
                        fragment.binding.confirmPinInput.setFocus(true)
                        fragment.binding.confirmPinLabel.setVisibility(View.VISIBLE)
                        fragment.binding.confirmPinInput.setVisibility(View.VISIBLE)
                    }

                    else -> {}
                }
            }

            1 -> {
                val pin = value as ArrayDeque<Any>
                fragment.binding.pinInput.setPIN(pin)

                // Only a size of exactly six posts the step change. For example, a seventh entry
                // would not post again, and postValue delivers the value later on the main thread.
                if (pin.size == 6) {
                    fragment.viewModel.stepState.postValue(PinSetupStep.CONFIRM_PIN)
                }
            }

            2 -> {
                val pin = value as ArrayDeque<Any>
                fragment.binding.confirmPinInput.setPIN(pin)

                if (pin.size == 6) {
                    val viewModel = fragment.viewModel
                    // confirmPin is a suspend call, so it is launched in the view model's scope
                    // and keeps running after this callback returns.
                    viewModel.viewModelScope.launch { viewModel.confirmPin() }
                }

                // 0 is View.VISIBLE, so any change to the confirmation PIN hides a mismatch error
                // that is currently shown.
                if (fragment.binding.errorText.getVisibility() == 0) {
                    fragment.binding.errorText.setVisibility(View.INVISIBLE)
                }
            }

            3 -> {
                fragment.binding.errorText.setText(fragment.getString(R.string.pin_setup_not_match))
                fragment.binding.errorText.setVisibility(View.VISIBLE)
            }


            else -> {
                // The register param and the three consent params are copied from the fragment's
                // own nav args, so the next screen receives them unchanged, plus the PIN.
                val pin = value as String
                fragment.findNavController().navigate(
                    PinSetupToPersonalInfoDirections(
                        registerNavParam = fragment.navArgs.registerNavParam,
                        termAndConditionNavParam = fragment.navArgs.termAndConditionNavParam,
                        acceptedConsentsNavParam = fragment.navArgs.acceptedConsentsNavParam,
                        rejectedConsentsNavParam = fragment.navArgs.rejectedConsentsNavParam,
                        pin = pin
                    )
                )
            }

        }
    }
}
