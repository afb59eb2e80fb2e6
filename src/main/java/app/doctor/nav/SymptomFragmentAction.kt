/*
 * Zero-argument action dispatched by kind. Kind 0 binds the view model. Kind 1 returns X.a_2.k
 * applied to the navigation args' prerequisiteData. Kind 2 opens the image-only media picker. Kind
 * 3 hides the soft keyboard from the symptom field. Any other kind validates the symptom form: it
 * sends a SymptomValidationError if a check fails, and otherwise launches generateAppointment with
 * the symptom text, duration and period.
 */
package app.doctor.nav

import android.content.Context
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.galvara.doctor.ui.SymptomGatheringFragment
import android.view.inputmethod.InputMethodManager

class SymptomFragmentAction(
    val fragment: SymptomGatheringFragment,
    val kind: Int,
): Function0<Any?> {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> {
                fragment.bindViewModel()
                Unit
            }
            // Returns whatever that call returns; the other kinds return Unit.
            1 -> X.a_2.k(fragment.navArgs.value.prerequisiteData)
            2 -> fragment.pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            3 -> {
                val context = fragment.requireContext()
                val view = fragment.binding.formSymptom
                context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                    (it as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
                }
                Unit
            }
            else -> {
                val vm = fragment.viewModel
                val symptom = fragment.binding.formSymptom.getText()
                // The selected duration index picks an entry of a string array resource, and that
                // entry is parsed as an Int. An entry that is not numeric throws
                // NumberFormatException.
                val i = if (fragment.binding.spinnerDuration.getSelectedIndex() < 0) null
                else fragment.resources.getStringArray(2130903042).get(fragment.binding.spinnerDuration.getSelectedIndex()).toInt()
                // The period is the selected index itself, not a looked-up value.
                val i2 = if (fragment.binding.spinnerPeriod.getSelectedIndex() < 0) null
                else fragment.binding.spinnerPeriod.getSelectedIndex()
                // Holds the current length when the text is shorter than 12 characters, so 7
                // characters gives 7 and 12 or more gives null.
                val validateMinSymptom = if (symptom.length < 12) symptom.length else null
                val durationUnspecified = i == null
                val unitUnspecified = i2 == null
                val validationError = SymptomValidationError(validateMinSymptom, durationUnspecified, unitUnspecified)
                // All three checks are reported together in one error object; no appointment is
                // generated unless all three pass.
                if (validateMinSymptom != null || durationUnspecified || unitUnspecified) {
                    vm.sendAction(validationError)
                } else {
                    // Both values are non-null here because the check above has already passed.
                    val duration = i!!
                    val period = i2!!
                    vm.launchWithEmptyMessage {
                        vm.generateAppointment(symptom, duration, period)
                    }
                }
                Unit
            }
        }
    }
}
