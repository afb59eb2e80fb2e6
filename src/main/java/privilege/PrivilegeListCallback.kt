/*
 * A one-argument callback for the privilege list screen whose behaviour is fixed by kind when it
 * is built. Kind 0 expects a list of UI models: it hands them to the fragment's adapter and
 * switches between the recycler view and the empty layout. Any other kind expects one clicked
 * model and picks a dialog by the model's subtype and status, shown through the parent fragment
 * manager. Each dialog button that acts gets a handler object (UserPrivilegeActionHandler,
 * PrivilegeRefCodeAction, FailureCallbackAdapter or DismissListener). The handler is built from
 * the same fragment, and often the same model, plus a numeric selector, so a button tap leads back
 * into the screen's own logic.
 */
package privilege

import android.view.View
import app.dialog.ButtonModel
import app.dialog.DialogConstants
import app.dialog.IconData
import app.dialog.PrivilegeStatusActionDialogFragment
import app.dialog.TextModel
import app.dialog.WaitingVerificationEmailDialog
import com.galvara.core.model.privilege.user.LegacyPrivilegeStatus
import com.galvara.core.model.privilege.user.UserPrivilege
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.privilege.R
import com.galvara.privilege.ui.UserPrivilegeListFragment
import common.DismissListener
import verification.LegacyWaitingVerificationDialog

/**
 * Handles UI callbacks for the user privilege list.
 *
 * With [kind] 0 it shows a newly loaded privilege list and toggles the empty state.
 * Otherwise it presents the dialog that matches a clicked privilege's type and status.
 *
 * @param fragment The [UserPrivilegeListFragment] providing context and UI access.
 * @param kind Selects which callback this instance performs.
 */
class PrivilegeListCallback(
    val fragment: UserPrivilegeListFragment,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * The suppression is needed because generic element types are erased: the cast below only
     * checks that value is a List, not that its items are UserPrivilegeUIModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The kind is read on every call but never changes, so one instance always takes the same
        // branch; every value other than 0, negatives included, takes the click branch.
        when (kind) {
            0 -> {
                // A null or non-list value makes this cast throw, so callers of kind 0 must always
                // pass a list.
                val list = value as List<UserPrivilegeUIModel>
                fragment.adapter.submitList(list)
                // Both views are set on every call, so the previous state is always overwritten.
                // For example, after a list of three items is shown, an empty list hides the
                // recycler view and shows layoutEmpty.
                if (list.isNotEmpty()) {
                    fragment.binding.recyclerView.visibility = View.VISIBLE
                    fragment.binding.layoutEmpty.visibility = View.GONE
                } else {
                    fragment.binding.recyclerView.visibility = View.GONE
                    fragment.binding.layoutEmpty.visibility = View.VISIBLE
                }
            }

            else -> {
                // The click branch needs a single non-null model, and a null value makes this cast
                // throw. A model that matches none of the three subtype branches below shows no
                // dialog.
                val message = value as UserPrivilegeUIModel
                when (message) {
                    is UserPrivilegeUIModel.UserPrivilegeUI -> {
                        // For new-style privileges the status alone picks the dialog. Only ACTIVE
                        // leaves the user without one.
                        when (message.status) {
                            UserPrivilege.Status.PENDING -> {
                                // The email verification dialog appears only when the
                                // configuration flag is on and the id is exactly 2005 or 2011. For
                                // example, flag on with id 2005 shows the email dialog, while flag
                                // on with id 2004, or flag off with id 2011, falls through to the
                                // generic pending dialog.
                                if (fragment.configurationManager.value.isEnablePluggableEB &&
                                    (message.id == 2005 || message.id == 2011)
                                ) {
                                    // A missing refId becomes an empty string. Both the request
                                    // and requestState callbacks receive the same fragment and
                                    // model with selector 2.
                                    WaitingVerificationEmailDialog(
                                        request = UserPrivilegeActionHandler(fragment, message, 2),
                                        refCode = message.refId ?: "",
                                        requestState = PrivilegeRefCodeAction(fragment, message, 2),
                                    ).show(
                                        fragment.parentFragmentManager.beginTransaction(),
                                        "WaitingVerificationEmailDialog"
                                    )
                                } else {
                                    // Generic pending dialog. The positive button has a null
                                    // action, so the only button with a handler is remove, routed
                                    // through UserPrivilegeActionHandler with selector 3.
                                    PrivilegeStatusActionDialogFragment(
                                        icon = IconData(
                                            drawableRes = R.drawable.ic_privilege_pending
                                        ),
                                        title = TextModel(
                                            message = fragment.getString(R.string.dialog_privilege_pending_title),
                                            contentDescription = fragment.getString(R.string.dialog_privilege_pending_title)
                                        ),
                                        subtitle = TextModel(
                                            message = fragment.getString(R.string.dialog_privilege_pending_message),
                                            contentDescription = fragment.getString(R.string.dialog_privilege_pending_message)
                                        ),
                                        positiveButton = ButtonModel(
                                            action = null,
                                            title = fragment.getString(R.string.dialog_primary_action),
                                            contentDescription = fragment.getString(R.string.dialog_primary_action)
                                        ),
                                        negativeButton = ButtonModel(
                                            action = UserPrivilegeActionHandler(fragment, message, 3),
                                            title = fragment.getString(R.string.dialog_remove),
                                            contentDescription = fragment.getString(R.string.dialog_remove)
                                        )
                                    ).show(
                                        fragment.parentFragmentManager.beginTransaction(),
                                        "PrivilegeStatusActionDialog"
                                    )
                                }
                            }

                            // The branch is kept so that ACTIVE is handled explicitly alongside
                            // the other statuses.
                            UserPrivilege.Status.ACTIVE -> {
                                // No dialog required for active status.
                            }

                            // REJECTED, FAILED and DISABLED share one dialog. The positive button
                            // routes to FailureCallbackAdapter with selector 1, and remove routes
                            // to UserPrivilegeActionHandler with selector 0.
                            UserPrivilege.Status.REJECTED, UserPrivilege.Status.FAILED, UserPrivilege.Status.DISABLED -> {
                                PrivilegeStatusActionDialogFragment(
                                    icon = IconData(
                                        drawableRes = R.drawable.ic_privilege_error
                                    ),
                                    title = TextModel(
                                        message = fragment.getString(R.string.dialog_privilege_failed_title),
                                        contentDescription = fragment.getString(R.string.dialog_privilege_failed_title)
                                    ),
                                    subtitle = TextModel(
                                        message = fragment.getString(R.string.dialog_privilege_failed_message),
                                        contentDescription = fragment.getString(R.string.dialog_privilege_failed_message)
                                    ),
                                    positiveButton = ButtonModel(
                                        action = FailureCallbackAdapter(fragment, 1),
                                        title = fragment.getString(R.string.dialog_privilege_failed_button_label),
                                        contentDescription = fragment.getString(R.string.dialog_privilege_failed_button_label)
                                    ),
                                    negativeButton = ButtonModel(
                                        action = UserPrivilegeActionHandler(fragment, message, 0),
                                        title = fragment.getString(R.string.dialog_remove),
                                        contentDescription = fragment.getString(R.string.dialog_remove)
                                    )
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "PrivilegeStatusActionDialog"
                                )
                            }

                            // This uses the same layout as the generic pending dialog, with the
                            // expired icon and strings. The positive action is null again, and
                            // remove uses UserPrivilegeActionHandler with selector 1.
                            UserPrivilege.Status.EXPIRED -> {
                                PrivilegeStatusActionDialogFragment(
                                    icon = IconData(
                                        drawableRes = R.drawable.ic_privilege_expire
                                    ),
                                    title = TextModel(
                                        message = fragment.getString(R.string.dialog_privilege_expired_title),
                                        contentDescription = fragment.getString(R.string.dialog_privilege_expired_title)
                                    ),
                                    subtitle = TextModel(
                                        message = fragment.getString(R.string.dialog_privilege_expired_message),
                                        contentDescription = fragment.getString(R.string.dialog_privilege_expired_message)
                                    ),
                                    positiveButton = ButtonModel(
                                        action = null,
                                        title = fragment.getString(R.string.dialog_primary_action),
                                        contentDescription = fragment.getString(R.string.dialog_primary_action)
                                    ),
                                    negativeButton = ButtonModel(
                                        action = UserPrivilegeActionHandler(fragment, message, 1),
                                        title = fragment.getString(R.string.dialog_remove),
                                        contentDescription = fragment.getString(R.string.dialog_remove)
                                    )
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "PrivilegeStatusActionDialog"
                                )
                            }
                        }
                    }

                    is UserPrivilegeUIModel.LegacyEmployeeBenefit -> {
                        // Legacy employee benefits use older dialogs and offer no remove action.
                        // Statuses other than the three handled here show nothing.
                        when (message.status) {
                            LegacyPrivilegeStatus.PENDING_VERIFICATION -> {
                                // A missing refCode becomes an empty string. The request is
                                // handled by PrivilegeRefCodeAction with selector 0.
                                LegacyWaitingVerificationDialog(
                                    request = PrivilegeRefCodeAction(fragment, message, 0),
                                    refCode = message.refCode ?: ""
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "LegacyWaitingVerificationEmailDialog"
                                )
                            }

                            LegacyPrivilegeStatus.FAILED -> {
                                // Unlike the new-style failure dialog, this one comes from the
                                // shared createWithDefaults factory with a single accept button,
                                // which routes to FailureCallbackAdapter with selector 2.
                                DialogConstants.appUtils.createWithDefaults(
                                    title = fragment.getString(R.string.dialog_privilege_failed_title),
                                    icon = R.drawable.ic_privilege_error,
                                    message = fragment.getString(R.string.dialog_privilege_failed_message),
                                    subMessage = null,
                                    acceptLabel = fragment.getString(R.string.dialog_privilege_failed_button_label),
                                    acceptCallback = FailureCallbackAdapter(fragment, 2)
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "CustomerSupportRequiredDialog"
                                )
                            }

                            LegacyPrivilegeStatus.EXPIRED -> {
                                // Expired legacy benefits get an informational dialog whose OK
                                // button uses DismissListener(13), the same listener the insurance
                                // branch uses.
                                DialogConstants.appUtils.createWithDefaults(
                                    title = fragment.getString(R.string.dialog_privilege_expired_title),
                                    icon = R.drawable.ic_privilege_expire,
                                    message = fragment.getString(R.string.dialog_privilege_expired_message),
                                    subMessage = null,
                                    acceptLabel = fragment.getString(R.string.dialog_ok),
                                    acceptCallback = DismissListener(13)
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "PrivilegeExpiredDialog"
                                )
                            }

                            else -> {
                            }
                        }
                    }

                    is UserPrivilegeUIModel.LegacyInsurance -> {
                        // This mirrors the employee benefit branch with the same dialogs and tags.
                        // Only the selectors differ: PrivilegeRefCodeAction uses 1 and
                        // FailureCallbackAdapter uses 5.
                        when (message.status) {
                            LegacyPrivilegeStatus.PENDING_VERIFICATION -> {
                                LegacyWaitingVerificationDialog(
                                    request = PrivilegeRefCodeAction(fragment, message, 1),
                                    refCode = message.refCode ?: ""
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "LegacyWaitingVerificationEmailDialog"
                                )
                            }

                            LegacyPrivilegeStatus.FAILED -> {
                                DialogConstants.appUtils.createWithDefaults(
                                    title = fragment.getString(R.string.dialog_privilege_failed_title),
                                    icon = R.drawable.ic_privilege_error,
                                    message = fragment.getString(R.string.dialog_privilege_failed_message),
                                    subMessage = null,
                                    acceptLabel = fragment.getString(R.string.dialog_privilege_failed_button_label),
                                    acceptCallback = FailureCallbackAdapter(fragment, 5)
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "CustomerSupportRequiredDialog"
                                )
                            }

                            LegacyPrivilegeStatus.EXPIRED -> {
                                DialogConstants.appUtils.createWithDefaults(
                                    title = fragment.getString(R.string.dialog_privilege_expired_title),
                                    icon = R.drawable.ic_privilege_expire,
                                    message = fragment.getString(R.string.dialog_privilege_expired_message),
                                    subMessage = null,
                                    acceptLabel = fragment.getString(R.string.dialog_ok),
                                    acceptCallback = DismissListener(13)
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "PrivilegeExpiredDialog"
                                )
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }
}
