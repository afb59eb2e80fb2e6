/*
 * Forwards a compound button's check change to a target picked by an integer type: 0 and 1 call
 * the CheckChangedCallback of a CheckBoxView or FilterMemberView, 2 passes the change to Chip, and
 * any other value treats the target as a ConsentDetailFragment. There, checking launches
 * AcceptConsentJob on the fragment's view model, while unchecking shows a confirmation dialog that
 * carries a disagree action.
 */
package app.ui.components

import android.widget.CompoundButton
import app.coroutines2.launchJob
import app.legal.FilterMemberView
import com.google.android.material.chip.Chip
import com.galvara.core.view.CheckBoxView
import com.galvara.legal.ui.consent.ConsentDetailFragment
import consent.AcceptConsentJob
import consent.ConsentDetailFragmentAction
import consent.ConsentDisagreeAction
import consent.ConsentViewModel

/**
 * target is untyped and cast on every change, so a target that does not match its type code fails
 * with ClassCastException at the first toggle, not at construction.
 */
class CheckChangeListener(
        val target: Any?,
        val type: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
            view: CompoundButton?,
            isChecked: Boolean,
    ) {
        when (type) {
            0 -> {
                // A null listener is skipped; a non-null one must be a CheckChangedCallback or the
                // cast throws.
                val listener = (target as CheckBoxView).onCheckChangedListener
                if (listener != null) {
                    (listener as CheckChangedCallback).callback.invoke(isChecked)
                }
            }

            1 -> {
                val listener = (target as FilterMemberView).onCheckChangedListener
                if (listener != null) {
                    (listener as CheckChangedCallback).callback.invoke(isChecked)
                }
            }

            2 -> {
                Chip.a(target as Chip, view, isChecked);
            }
            else -> {
                val fragment = target as ConsentDetailFragment
                // The flag is set before either branch runs, so while it stays true, later toggles
                // on this fragment do nothing, whether checking or unchecking.
                if (!fragment.isTryUpdateConsent) {
                    fragment.isTryUpdateConsent = true
                    val navArgs = fragment.navArgs
                    if (isChecked) {
                        val viewModel = fragment.viewModel as ConsentViewModel
                        val consentId = navArgs.value.consentId.toInt()
                        launchJob(viewModel, AcceptConsentJob(viewModel, consentId, null))
                    } else {
                        val consentId = navArgs.value.consentId.toInt()
                        val titleText = fragment.getString(2132017691)
                        val messageText = fragment.getString(2132017690)
                        val positiveText = fragment.getString(2132017438)
                        val negativeText = fragment.getString(2132017448)
                        // The actions are paired cancel first, confirm second; only the confirm
                        // action receives the consent id.
                        val cancelAction = ConsentDetailFragmentAction(fragment, 1)
                        val confirmAction = ConsentDisagreeAction(fragment, consentId, 0)
                        // The logged tag matches the tag the dialog is shown under, so log lines
                        // can be tied to that dialog.
                        val message = "displaying displayPositiveConfirmationDialog tag: " +
                                "consent_not_confirm_dialog"
                        fragment.logger.log(message)
                        app.dialog2.ConfirmationDialogFragment2(
                                titleText,
                                messageText,
                                positiveText,
                                negativeText,
                                2131099923,
                                app.dialog2.ActionPair(cancelAction,
                                confirmAction),
                        ).show(
                                fragment.parentFragmentManager.beginTransaction(),
                                "consent_not_confirm_dialog",
                        )
                    }
                }
            }
        }
    }
}
