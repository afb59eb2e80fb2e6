/*
 * Turns values handed to invoke into screen changes on the privilege list fragment. The kind given
 * at construction fixes the role of an instance. With 0, each value is taken as the full list of
 * UI models, passed to the fragment's adapter and used to pick between the recycler view and the
 * empty-state layout. With any other kind, each value is taken as one tapped model and routed
 * through onPrivilegeClicked. That method picks a dialog by the model's subtype and then its
 * status, and shows it on the fragment's parent fragment manager in a new transaction under a
 * fixed tag. Button actions are closures or handler objects built around the same fragment, so the
 * closures read its analytics, view model and fragment manager only when a button is pressed.
 */
package app.privilege

import com.weldalia.elrotra.R
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.dialog2.ButtonModel
import app.dialog2.IconDescriptor
import app.dialog2.InfoDialog
import app.dialog2.PrivilegeStatusDialogFragment
import app.dialog2.TextModel
import app.dialog2.VerificationEmailDialog
import app.profile.selectedContent
import app.ui.components.DismissHandler
import app.privilege.ui.LegacyWaitingEmailDialog
import com.galvara.core.model.privilege.user.LegacyPrivilegeStatus
import com.galvara.core.model.privilege.user.UserPrivilege
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.privilege.ui.UserPrivilegeListFragment

/**
 * Kind 0 shows a new privilege list; any other kind handles a tapped privilege.
 */
class PrivilegeListObserver(
    private val fragment: UserPrivilegeListFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The cast in each branch throws when the value does not match the kind, for example when a
     * single model reaches a kind 0 instance or when null reaches either kind.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<UserPrivilegeUIModel>
                // The cast does not check the element type, so only the outer value has to be a
                // List at this point.
                fragment.adapter.submitList(list)
                // Exactly one of the two views is visible after each update: a list of three
                // models shows the recycler view and hides the empty-state layout, and an empty
                // list does the reverse.
                if (list.isNotEmpty()) {
                    fragment.binding.recyclerView.isVisible = true
                    fragment.binding.layoutEmpty.isVisible = false
                } else {
                    fragment.binding.recyclerView.isVisible = false
                    fragment.binding.layoutEmpty.isVisible = true
                }
            }
            else -> onPrivilegeClicked(value as UserPrivilegeUIModel)
        }
    }

    /**
     * Dispatch works on two levels, first on the model's subtype and then on its status. A pairing
     * that no branch lists returns without showing anything.
     */
    private fun onPrivilegeClicked(model: UserPrivilegeUIModel) {
        when (model) {
            is UserPrivilegeUIModel.UserPrivilegeUI -> when (model.status) {
                UserPrivilege.Status.PENDING -> {
                    // Both id checks work together with the configuration switch below. Model id
                    // 2005 with the switch on opens the verification e-mail dialog. The same id
                    // with the switch off, or id 2006 with it on, falls through to the generic
                    // pending dialog.
                    val isFirstPluggableId = model.id == 2005
                    val isSecondPluggableId = model.id == 2011
                    // Pluggable employee-benefit privileges wait for e-mail verification instead
                    if (fragment.configurationManager.isEnablePluggableEB &&
                        (isFirstPluggableId || isSecondPluggableId)
                    ) {
                        // A null reference id becomes an empty string, so the dialog is still
                        // created.
                        val refId = model.refId ?: ""
                        // Cancel withdraws the binding (cancelPrivilegeBinding) and logs an analytics event;
                        // resend goes through UserPrivilegeRefCodeHandler kind 2.
                        val verificationAction = UserPrivilegeRefCodeHandler(2, fragment, model)
                        // The steps run in order. The analytics event is logged first, then the
                        // cancel call is started through launchWithMessage with this model's id,
                        // and then the dialog is looked up by the same tag it is shown with below
                        // and dismissed. If the fragment found under that tag is not a
                        // DialogFragment, the as? cast yields null and nothing is dismissed.
                        val buttonAction: () -> Unit = {
                            fragment.analytics()?.selectedContent("cancel_review_email")
                            fragment.viewModel.launchWithMessage { cancelPrivilegeBinding(fragment.viewModel, model.id) }
                            (fragment.parentFragmentManager.findFragmentByTag("WaitingVerificationEmailDialog") as? DialogFragment)?.dismiss()
                        }
                        // The tag passed here must stay equal to the one buttonAction searches
                        // for, or the cancel button will no longer close this dialog.
                        VerificationEmailDialog(buttonAction, verificationAction, refId)
                            .show(fragment.parentFragmentManager.beginTransaction(), "WaitingVerificationEmailDialog")
                    } else {
                        // The first button has no action. Only the second carries one, which logs
                        // "cancel_popup".
                        PrivilegeStatusDialogFragment(
                            IconDescriptor(R.drawable.ic_privilege_status_pending),
                            TextModel(fragment.getString(R.string.auth_activation_dialog_title_pending), fragment.getString(R.string.auth_activation_dialog_title_pending)),
                            TextModel(fragment.getString(R.string.auth_activation_dialog_description_pending), fragment.getString(R.string.auth_activation_dialog_description_pending)),
                            ButtonModel(fragment.getString(R.string.too_many_requests_button), fragment.getString(R.string.too_many_requests_button), onClick = null),
                            ButtonModel(
                                fragment.getString(R.string.common_cancel),
                                fragment.getString(R.string.common_cancel),
                                onClick = { fragment.analytics()?.selectedContent("cancel_popup") },
                            ),
                        ).show(fragment.parentFragmentManager.beginTransaction(), "PrivilegeStatusActionDialog")
                    }
                }
                // A tap on an active privilege shows nothing.
                UserPrivilege.Status.ACTIVE -> Unit
                // These three statuses share one dialog. Its first button opens the contact page
                // (UserPrivilegeClickHandler kind 1) and its second logs "cancel_popup".
                UserPrivilege.Status.REJECTED,
                UserPrivilege.Status.FAILED,
                UserPrivilege.Status.DISABLED -> {
                    // This dialog reuses the tag PrivilegeStatusActionDialog of the pending and
                    // expired dialogs, so all three status dialogs share one tag on the parent
                    // fragment manager.
                    PrivilegeStatusDialogFragment(
                        IconDescriptor(R.drawable.ic_privilege_status_failed),
                        TextModel(fragment.getString(R.string.email_balance_rejected_title), fragment.getString(R.string.email_balance_rejected_title)),
                        TextModel(fragment.getString(R.string.email_balance_rejected_description), fragment.getString(R.string.email_balance_rejected_description)),
                        ButtonModel(
                            fragment.getString(R.string.email_balance_rejected_button),
                            fragment.getString(R.string.email_balance_rejected_button),
                            onClick = UserPrivilegeClickHandler(fragment, 1),
                        ),
                        ButtonModel(
                            fragment.getString(R.string.common_cancel),
                            fragment.getString(R.string.common_cancel),
                            onClick = { fragment.analytics()?.selectedContent("cancel_popup") },
                        ),
                    ).show(fragment.parentFragmentManager.beginTransaction(), "PrivilegeStatusActionDialog")
                }
                // Same button layout as the pending dialog.
                UserPrivilege.Status.EXPIRED -> {
                    PrivilegeStatusDialogFragment(
                        IconDescriptor(R.drawable.ic_privilege_status_expired),
                        TextModel(fragment.getString(R.string.email_balance_expired_title), fragment.getString(R.string.email_balance_expired_title)),
                        TextModel(fragment.getString(R.string.email_balance_expired_description), fragment.getString(R.string.email_balance_expired_description)),
                        ButtonModel(fragment.getString(R.string.too_many_requests_button), fragment.getString(R.string.too_many_requests_button), onClick = null),
                        ButtonModel(
                            fragment.getString(R.string.common_cancel),
                            fragment.getString(R.string.common_cancel),
                            onClick = { fragment.analytics()?.selectedContent("cancel_popup") },
                        ),
                    ).show(fragment.parentFragmentManager.beginTransaction(), "PrivilegeStatusActionDialog")
                }
            }
            is UserPrivilegeUIModel.LegacyEmployeeBenefit -> when (model.status) {
                // Legacy employee benefits resend with kind 0 and open the contact page with kind 2.
                // Legacy insurance uses kinds 1 and 5 for the same dialogs.
                LegacyPrivilegeStatus.PENDING_VERIFICATION -> {
                    // A null reference code becomes an empty string before it reaches the dialog.
                    val refCode = model.refCode ?: ""
                    // The legacy employee-benefit and legacy insurance pending dialogs share the
                    // tag LegacyWaitingVerificationEmailDialog and differ only in the handler
                    // kind.
                    LegacyWaitingEmailDialog(UserPrivilegeRefCodeHandler(0, fragment, model), refCode)
                        .show(fragment.parentFragmentManager.beginTransaction(), "LegacyWaitingVerificationEmailDialog")
                }
                // The contact handler is wrapped in a DismissHandler with 0 as its second
                // argument. The dialog is shown under CustomerSupportRequiredDialog, a tag that
                // both legacy types use.
                LegacyPrivilegeStatus.FAILED -> {
                    InfoDialog(
                        fragment.getString(R.string.email_balance_rejected_title),
                        R.drawable.ic_privilege_status_failed,
                        fragment.getString(R.string.email_balance_rejected_description),
                        null,
                        fragment.getString(R.string.email_balance_rejected_button),
                        DismissHandler(UserPrivilegeClickHandler(fragment, 2), 0), false, null, null,
                    ).show(fragment.parentFragmentManager.beginTransaction(), "CustomerSupportRequiredDialog")
                }
                // Both legacy types show this same expired dialog, whose button only closes it.
                // Any status not listed here shows no dialog.
                LegacyPrivilegeStatus.EXPIRED -> {
                    InfoDialog(
                        fragment.getString(R.string.email_balance_expired_title),
                        R.drawable.ic_privilege_status_expired,
                        fragment.getString(R.string.email_balance_expired_description),
                        null,
                        fragment.getString(R.string.post_consultation_error_button),
                        DismissHandler({}, 0), false, null, null,
                    ).show(fragment.parentFragmentManager.beginTransaction(), "PrivilegeExpiredDialog")
                }
                else -> Unit
            }
            is UserPrivilegeUIModel.LegacyInsurance -> when (model.status) {
                // This branch mirrors the legacy employee-benefit branch, and only the handler
                // kinds passed below differ.
                LegacyPrivilegeStatus.PENDING_VERIFICATION -> {
                    val refCode = model.refCode ?: ""
                    LegacyWaitingEmailDialog(UserPrivilegeRefCodeHandler(1, fragment, model), refCode)
                        .show(fragment.parentFragmentManager.beginTransaction(), "LegacyWaitingVerificationEmailDialog")
                }
                // Kind 5 is passed here where the employee-benefit branch passes kind 2.
                LegacyPrivilegeStatus.FAILED -> {
                    InfoDialog(
                        fragment.getString(R.string.email_balance_rejected_title),
                        R.drawable.ic_privilege_status_failed,
                        fragment.getString(R.string.email_balance_rejected_description),
                        null,
                        fragment.getString(R.string.email_balance_rejected_button),
                        DismissHandler(UserPrivilegeClickHandler(fragment, 5), 0), false, null, null,
                    ).show(fragment.parentFragmentManager.beginTransaction(), "CustomerSupportRequiredDialog")
                }
                LegacyPrivilegeStatus.EXPIRED -> {
                    InfoDialog(
                        fragment.getString(R.string.email_balance_expired_title),
                        R.drawable.ic_privilege_status_expired,
                        fragment.getString(R.string.email_balance_expired_description),
                        null,
                        fragment.getString(R.string.post_consultation_error_button),
                        DismissHandler({}, 0), false, null, null,
                    ).show(fragment.parentFragmentManager.beginTransaction(), "PrivilegeExpiredDialog")
                }
                else -> Unit
            }
        }
    }
}
