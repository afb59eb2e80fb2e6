/*
 * Runs one of the terms screen's click actions, chosen by action. 0 navigates back, 1 opens the
 * policy dialog with the loaded agreement, and any other value continues with the checkbox state.
 */
package app.auth.flow

import android.widget.CheckBox

import com.galvara.iam.ui.MainTermAndConditionFragment

import app.dialog.PolicyDialogFragment

class TermsActionHandler(val fragment: MainTermAndConditionFragment, val action: Int) : Function0<Unit> {
    override fun invoke() {
        when(action) {
            0 -> fragment.navigateBack()
            1 -> with(fragment) {
                val agreement = this.viewModel.agreement.value
                // The dialog opens only after the agreement has loaded. While the value is null, a
                // tap does nothing.
                if (agreement != null) {
                    val policyTitle = getString(2132018886)
                    PolicyDialogFragment(policyTitle, agreement).show(parentFragmentManager.beginTransaction(), tag)
                }
            }
            else -> with(fragment) {
                val viewModel = this.viewModel
                val checkBoxBinding = binding.checkBox.binding
                // The checkbox is read when the click happens, so the view model gets
                // LaunchState.CHECKED or UNCHECKED according to what the user sees at that moment.
                if ((checkBoxBinding.checkBox as CheckBox).isChecked) {
                    viewModel.onButtonContinue(LaunchState.CHECKED)
                } else {
                    viewModel.onButtonContinue(LaunchState.UNCHECKED)
                }
            }
        }
    }
}
