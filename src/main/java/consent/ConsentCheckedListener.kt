/*
 * Dispatches a compound button's checked change by switchId, and each case casts target to the
 * type it expects. Case 0 drives a consent detail fragment: turning the switch on loads the
 * consent page through the fragment's view model, and turning it off shows a confirmation dialog.
 * Case 2 and the default forward the new state to the check-change adapter held by a CheckBoxView
 * or a FilterMemberView. Case 1 passes the event on to Chip.a. A switchId that does not match the
 * target's real type fails with a ClassCastException at the cast.
 */
package consent

import android.widget.CompoundButton
import app.base.launchCoroutine
import app.dialog.ConfirmationDialogFragment2
import app.search.ui2.FilterMemberView
import com.google.android.material.chip.Chip
import com.galvara.core.view.CheckBoxView
import com.galvara.legal.ui.consent.ConsentDetailFragment
import listener.CheckChangeAdapter

class ConsentCheckedListener(
    val target: Any?,
    val switchId: Int,
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean){
        when(switchId){
            0->{
                val fragment = target as ConsentDetailFragment
                // The switch change is handled only once
                if (!fragment.isSwitchHandled) {
                    // Set before branching, so while the flag stays true every later change on
                    // this fragment is ignored, whichever way the switch moved.
                    fragment.isSwitchHandled = true
                    val args = fragment.args
                    if (isChecked) {
                        val viewModel = fragment.viewModel.value
                        // consentIdNavParam is parsed with toInt, which throws
                        // NumberFormatException if it is not a decimal integer.
                        val consentId = args.value.consentIdNavParam.toInt()
                        launchCoroutine(viewModel) { viewModel.loadConsentPage(consentId) }
                    } else {
                        val consentId = args.value.consentIdNavParam.toInt()
                        val title = fragment.getString(2132017664)
                        val message = fragment.getString(2132017663)
                        val positiveText = fragment.getString(2132017416)
                        val negativeText = fragment.getString(2132017426)
                        val onCancel = ConsentDetailCallback(fragment, 1)
                        // When invoked, ConsentDetailLambda mode 0 rejects consentId through the
                        // fragment's view model; it is handed to the dialog together with
                        // ConsentDetailCallback mode 1.
                        val onConfirm = ConsentDetailLambda(fragment, consentId, 0)
                        val tag = "consent_not_confirm_dialog"
                        fragment.logger.log("displaying displayPositiveConfirmationDialog tag: $tag")
                        ConfirmationDialogFragment2.newInstance(
                            title, message, positiveText, negativeText, 2131099924, onCancel, onConfirm
                        ).show(fragment.parentFragmentManager.beginTransaction(), tag)
                    }
                }
            }
            1-> {
                Chip.a(target as Chip, buttonView, isChecked)
            }
            2->{
                val listener = (target as CheckBoxView).onCheckChangeListener
                // With a null listener the change is dropped; a listener that is not a
                // CheckChangeAdapter throws at the cast.
                if (listener != null) {
                    (listener as CheckChangeAdapter).onChanged.invoke(isChecked)
                }
            }
            else->{
                val listener = (target as FilterMemberView).onCheckChangeListener
                if (listener != null) {
                    (listener as CheckChangeAdapter).onChanged.invoke(isChecked)
                }
            }
        }

    }
}
