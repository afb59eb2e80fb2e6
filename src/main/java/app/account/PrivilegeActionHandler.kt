/*
 * Reacts to values sent to the profile screen; the integer id fixed at construction says what type
 * the untyped argument is and how to show it. Id 0 redraws the header, id 2 fills the privilege
 * list, and id 1 turns a privilege model into the dialog for its kind and status. Id 3 and any
 * other id show a fixed error dialog. Dialog callbacks are built from AccountActionHandler,
 * PrivilegeClickHandler and RefCodeSubmitHandler, all on the same fragment, so a button press
 * later re-enters those classes with the id chosen here.
 */
package app.account

import com.weldalia.elrotra.R

import app.base.BaseDialogFragment
import app.dialog.ButtonModel
import app.dialog.DialogHelper
import app.dialog.IconData
import app.dialog.PrivilegeStatusActionDialogFragment
import app.dialog.TextModel
import app.dialog.WaitingVerificationEmailDialog
import app.legacy.LegacyWaitingVerificationDialog
import com.galvara.core.model.auth.ProfileHeaderUI
import com.galvara.core.model.privilege.user.LegacyPrivilegeStatus
import com.galvara.core.model.privilege.user.UserPrivilege
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel

/**
 * The handler is typed as a one-argument function so it can be passed straight to an observer or
 * callback. The id must match the type of value that will arrive, or the cast in the chosen branch
 * fails.
 */
internal class PrivilegeActionHandler(
    private val fragment: ProfileFragment,
    private val id: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                // The cast throws if the argument is null or not a ProfileHeaderUI, before
                // anything is drawn.
                val headerUiModel = p1 as ProfileHeaderUI
                // A new header model is bound instead of the incoming one so the raw accountId can
                // be wrapped in the ButtonProfileid format string. Only displayName and that
                // formatted text are passed to the new model.
                fragment.binding.profileHeader.bind(
                    ProfileHeaderUI(
                        displayName = headerUiModel.displayName,
                        accountId = fragment.getString(
                            R.string.ButtonProfileid,
                            headerUiModel.accountId
                        )
                    )
                )
            }
            1 -> {
                // Three model kinds are handled. The two legacy kinds share the same
                // status-to-dialog layout but wire different ids. UserPrivilegeUI uses
                // PrivilegeStatusActionDialogFragment instead.
                when (val model = p1 as UserPrivilegeUIModel) {
                    is UserPrivilegeUIModel.LegacyInsurance -> {
                        // Only the pending, failed and expired legacy statuses show anything;
                        // every other status reaches the empty else branch.
                        when (model.status) {
                            LegacyPrivilegeStatus.PENDING_VERIFICATION -> {
                                // RefCodeSubmitHandler id 2 falls to that class's else branch,
                                // which casts the model to LegacyInsurance; that cast holds here.
                                // A null refCode opens the dialog with an empty string.
                                LegacyWaitingVerificationDialog(
                                    RefCodeSubmitHandler(
                                        fragment,
                                        model,
                                        2
                                    ),
                                    model.refCode.orEmpty(),
                                )
                                    .show(fragment.parentFragmentManager.beginTransaction(), "LegacyWaitingVerificationEmailDialog")
                            }
                            // The callback passed after the footer text is AccountActionHandler id
                            // 0xa, which is 10, so it opens the external support link. Unlike the
                            // UserPrivilegeUI rejected dialog, this one has no cancel-application
                            // button.
                            LegacyPrivilegeStatus.FAILED -> DialogHelper.createWithDefaults(
                                fragment.getString(R.string.text_status_rejected),
                                R.drawable.ic_exclamation_mark_red,
                                fragment.getString(R.string.text_rejected_dialog_body),
                                null,
                                fragment.getString(R.string.text_rejected_dialog_footer),
                                AccountActionHandler(
                                    fragment,
                                    0xa
                                ),
                            ).show(fragment.parentFragmentManager.beginTransaction(), "CustomerSupportRequiredDialog")
                            // The dialog is shown under the tag PrivilegeExpiredDialog, so the
                            // expired dialog for either legacy kind can be found by that tag in
                            // the parent fragment manager.
                            LegacyPrivilegeStatus.EXPIRED -> {
                                DialogHelper.createWithDefaults(
                                    fragment.getString(R.string.text_status_expired),
                                    R.drawable.ic_error_outline,
                                    fragment.getString(R.string.text_expired_dialog_body),
                                    null,
                                    fragment.getString(R.string.text_expired_dialog_footer),
                                    androidx.compose.foundation.content.internal.a_2(28),
                                ).show(fragment.parentFragmentManager.beginTransaction(), "PrivilegeExpiredDialog")
                            }
                            else -> {
                            }
                        }
                    }
                    is UserPrivilegeUIModel.LegacyEmployeeBenefit -> {
                        when (model.status) {
                            LegacyPrivilegeStatus.PENDING_VERIFICATION -> {
                                // Here the RefCodeSubmitHandler id is 1, whose branch casts the
                                // model to LegacyEmployeeBenefit. Swapping the ids between the two
                                // legacy branches would make the submitted ref code fail that
                                // cast.
                                LegacyWaitingVerificationDialog(
                                    RefCodeSubmitHandler(
                                        fragment,
                                        model,
                                        1
                                    ),
                                    model.refCode.orEmpty(),
                                )
                                    .show(fragment.parentFragmentManager.beginTransaction(), "LegacyWaitingVerificationEmailDialog")
                            }
                            // This uses AccountActionHandler id 0xc, which is 12, another id that
                            // opens the same support link as id 10.
                            LegacyPrivilegeStatus.FAILED -> DialogHelper.createWithDefaults(
                                fragment.getString(R.string.text_status_rejected),
                                R.drawable.ic_exclamation_mark_red,
                                fragment.getString(R.string.text_rejected_dialog_body),
                                null,
                                fragment.getString(R.string.text_rejected_dialog_footer),
                                AccountActionHandler(
                                    fragment,
                                    0xc
                                ),
                            ).show(fragment.parentFragmentManager.beginTransaction(), "CustomerSupportRequiredDialog")
                            // This is the same as the insurance expired branch; the texts, icon
                            // and tag do not depend on the legacy kind.
                            LegacyPrivilegeStatus.EXPIRED -> {
                                DialogHelper.createWithDefaults(
                                    fragment.getString(R.string.text_status_expired),
                                    R.drawable.ic_error_outline,
                                    fragment.getString(R.string.text_expired_dialog_body),
                                    null,
                                    fragment.getString(R.string.text_expired_dialog_footer),
                                    androidx.compose.foundation.content.internal.a_2(28),
                                ).show(fragment.parentFragmentManager.beginTransaction(), "PrivilegeExpiredDialog")
                            }
                            else -> {
                            }
                        }
                    }
                    is UserPrivilegeUIModel.UserPrivilegeUI -> {
                        when (model.status) {
                            // Tapping an active privilege opens no dialog.
                            UserPrivilege.Status.ACTIVE -> {
                            }
                            UserPrivilege.Status.PENDING -> {
                                // The email-verification dialog appears only when the pluggable
                                // flag from configurationManager is on and the id is 0x7d5 or
                                // 0x7db, that is 2005 or 2011. For example, id 2005 with the flag
                                // off, or id 2006 with it on, gets the under-review dialog
                                // instead.
                                if (fragment.configurationManager.value.isEnablePluggableEB &&
                                    (model.id == 0x7d5 || model.id == 0x7db)
                                ) {
                                    // PrivilegeClickHandler id 0 is the dialog's first callback.
                                    // RefCodeSubmitHandler id 0 receives the entered ref code and
                                    // casts the model to UserPrivilegeUI, which holds in this
                                    // branch. A null refId becomes an empty string.
                                    WaitingVerificationEmailDialog(
                                        PrivilegeClickHandler(
                                            fragment,
                                            model,
                                            0
                                        ),
                                        model.refId.orEmpty(),
                                        RefCodeSubmitHandler(
                                            fragment,
                                            model,
                                            0
                                        ),
                                    )
                                        .show(fragment.parentFragmentManager.beginTransaction(), "WaitingVerificationEmailDialog")
                                } else {
                                    // In the under-review dialog the OK button has no click
                                    // handler attached. The cancel-application button calls
                                    // PrivilegeClickHandler id 1 with this model.
                                    PrivilegeStatusActionDialogFragment(
                                        icon = IconData(R.drawable.ic_person_triple),
                                        title = TextModel(
                                            text = fragment.getString(R.string.text_under_review_dialog_header),
                                            contentDescription = fragment.getString(R.string.text_under_review_dialog_header),
                                        ),
                                        subtitle = TextModel(
                                            text = fragment.getString(R.string.text_under_review_dialog_body),
                                            contentDescription = fragment.getString(R.string.text_under_review_dialog_body),
                                        ),
                                        primaryButton = ButtonModel(
                                            text = fragment.getString(R.string.text_ok),
                                            contentDescription = fragment.getString(R.string.text_ok),
                                            onClick = null,
                                        ),
                                        secondaryButton = ButtonModel(
                                            text = fragment.getString(R.string.text_cancel_application),
                                            contentDescription = fragment.getString(R.string.text_cancel_application),
                                            onClick = PrivilegeClickHandler(
                                                fragment,
                                                model,
                                                1
                                            ),
                                        ),
                                    ).show(fragment.parentFragmentManager.beginTransaction(), "PrivilegeStatusActionDialog")
                                }
                            }
                            // Rejected, disabled and failed share one dialog. Its primary button
                            // runs AccountActionHandler id 0xb, which is 11 and opens the support
                            // link; its secondary button runs PrivilegeClickHandler id 2.
                            UserPrivilege.Status.REJECTED, UserPrivilege.Status.DISABLED, UserPrivilege.Status.FAILED -> PrivilegeStatusActionDialogFragment(
                                icon = IconData(R.drawable.ic_exclamation_mark_red),
                                title = TextModel(
                                    text = fragment.getString(R.string.text_status_rejected),
                                    contentDescription = fragment.getString(R.string.text_status_rejected),
                                ),
                                subtitle = TextModel(
                                    text = fragment.getString(R.string.text_rejected_dialog_body),
                                    contentDescription = fragment.getString(R.string.text_rejected_dialog_body),
                                ),
                                primaryButton = ButtonModel(
                                    text = fragment.getString(R.string.text_rejected_dialog_footer),
                                    contentDescription = fragment.getString(R.string.text_rejected_dialog_footer),
                                    onClick = AccountActionHandler(
                                        fragment,
                                        0xb
                                    ),
                                ),
                                secondaryButton = ButtonModel(
                                    text = fragment.getString(R.string.text_cancel_application),
                                    contentDescription = fragment.getString(R.string.text_cancel_application),
                                    onClick = PrivilegeClickHandler(
                                        fragment,
                                        model,
                                        2
                                    ),
                                ),
                            ).show(fragment.parentFragmentManager.beginTransaction(), "PrivilegeStatusActionDialog")
                            // The expired dialog has the same layout as the under-review one, with
                            // a null primary action. Cancelling goes through PrivilegeClickHandler
                            // id 3, so the pluggable, under-review, rejected and expired dialogs
                            // use ids 0, 1, 2 and 3.
                            UserPrivilege.Status.EXPIRED -> PrivilegeStatusActionDialogFragment(
                                icon = IconData(R.drawable.ic_error_outline),
                                title = TextModel(
                                    text = fragment.getString(R.string.text_status_expired),
                                    contentDescription = fragment.getString(R.string.text_status_expired),
                                ),
                                subtitle = TextModel(
                                    text = fragment.getString(R.string.text_expired_dialog_body),
                                    contentDescription = fragment.getString(R.string.text_expired_dialog_body),
                                ),
                                primaryButton = ButtonModel(
                                    text = fragment.getString(R.string.text_ok),
                                    contentDescription = fragment.getString(R.string.text_ok),
                                    onClick = null,
                                ),
                                secondaryButton = ButtonModel(
                                    text = fragment.getString(R.string.text_cancel_application),
                                    contentDescription = fragment.getString(R.string.text_cancel_application),
                                    onClick = PrivilegeClickHandler(
                                        fragment,
                                        model,
                                        3
                                    ),
                                ),
                            ).show(fragment.parentFragmentManager.beginTransaction(), "PrivilegeStatusActionDialog")
                        }
                    }
                }
            }
            // The list goes to the adapter as given. An argument that is not a List throws on the
            // cast, and the element type is not checked.
            2 -> fragment.privilegeAdapter.submitList(p1 as List<Any>)
            // Id 3 and any other id show fixed info dialogs that never read the argument, so p1
            // may be anything, including null.
            3 -> BaseDialogFragment.displayInfoDialogWithDefaults(
                fragment,
                fragment.getString(R.string.header_error_verificaton),
                fragment.getString(R.string.title_error_verificaton),
                fragment.getString(R.string.btn_ok),
                androidx.compose.foundation.content.internal.a_2(28),
            )
            else -> BaseDialogFragment.displayInfoDialogWithDefaults(
                fragment,
                fragment.getString(R.string.alert_subscription_error_header),
                fragment.getString(R.string.alert_subscription_error_body),
                fragment.getString(R.string.btn_ok),
                androidx.compose.foundation.content.internal.a_2(28),
            )
        }
    }
}
