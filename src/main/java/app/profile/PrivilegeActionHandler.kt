/*
 * Routes values observed by the profile screen to UI actions according to the integer type code
 * fixed at construction. Code 0 rebinds the header, 1 reacts to a tapped privilege item with a
 * status dialog, 2 hands the privilege list to the adapter, 3 shows the user-cancelled consent
 * dialog, and every other code shows the failed-consent dialog. The handler keeps no state of its
 * own. At call time it reads the fragment's binding, configuration, navigation view model and
 * analytics. It also calls getString and requireActivity, so it should only run while the fragment
 * is attached. Every dialog is shown through a new transaction on the fragment's
 * parentFragmentManager under a fixed tag.
 */
package app.profile

import com.weldalia.elrotra.R

import com.galvara.core.model.auth.ProfileHeaderUI
import com.galvara.core.model.privilege.user.LegacyPrivilegeStatus
import com.galvara.core.model.privilege.user.UserPrivilege
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import consent.showRequiredConsentDialog
import app.dialog2.ButtonModel
import app.dialog2.IconDescriptor
import app.dialog2.InfoDialog
import app.dialog2.PrivilegeStatusDialogFragment
import app.dialog2.TextModel
import app.dialog2.VerificationEmailDialog
import app.privilege.ui.LegacyWaitingEmailDialog
import app.ui.components.DismissHandler

/** Observer callbacks of [ProfileFragment]; [type] selects which one this instance is. */
class PrivilegeActionHandler(private val fragment: ProfileFragment, private val type: Int) : Function1<Any?, Unit> {
    /**
     * The runtime type of model must match the type code. For example, code 2 needs a List and
     * codes 3 and up need Unit. A mismatched non-null value fails at the first as cast with a
     * ClassCastException.
     */
    override fun invoke(model: Any?) {
        when (type) {
            0 ->
                with(model as ProfileHeaderUI) {
                    // The display name is kept as is, while the subtitle is replaced by the
                    // appointment_orders_profile_subtitle string formatted with the account id.
                    fragment.binding.k.bindData(
                        ProfileHeaderUI(
                            displayName,
                            fragment.getString(
                                R.string.appointment_orders_profile_subtitle, accountId
                            )
                        )
                    )
                }

            1 -> {
                //adapter
                model as UserPrivilegeUIModel
                // Each of the three model subtypes is handled by its own status switch. Regular
                // privileges use UserPrivilege.Status, and the two legacy kinds use
                // LegacyPrivilegeStatus.
                when (model) {
                    is UserPrivilegeUIModel.UserPrivilegeUI -> when (model.status) {
                        // A pending privilege opens one of two dialogs: the email-verification
                        // flow or a generic pending notice.
                        UserPrivilege.Status.PENDING -> {
                            // Only the ids 2005 and 2011 qualify for the email-verification
                            // dialog; every other pending id gets the generic notice.
                            val isEBPrivilege =
                                model.id == 2005 || model.id == 2011
                            // The flag is read from the configuration on each tap rather than
                            // cached in this handler.
                            val isContinueVerificationEnabled =
                                fragment.configurationLazy.value.isEnablePluggableEB
                            // Both conditions must hold. Id 2005 with the flag off gets the
                            // generic dialog, and so does id 2006 with the flag on.
                            if (isContinueVerificationEnabled && isEBPrivilege) {
                                // The first callback logs "cancel_review_email" and the second
                                // opens the privilege screen for this model's id. A null refId is
                                // passed as an empty string.
                                VerificationEmailDialog(
                                    { fragment.analytics()?.selectedContent("cancel_review_email") },
                                    {
                                        // The same id that chose this branch is the one passed to
                                        // navigation.
                                        fragment.navigationViewModel.value.navigateToPrivilege(
                                            model.id
                                        )
                                    },
                                    model.refId.orEmpty()
                                )
                                    .show(
                                        fragment.parentFragmentManager.beginTransaction(),
                                        "WaitingVerificationEmailDialog"
                                    )
                            } else {
                                // The title and description strings are each passed twice, and the
                                // OK button has no action. Cancel logs "cancel_popup" only if
                                // analytics() returns non-null.
                                PrivilegeStatusDialogFragment(
                                    IconDescriptor(R.drawable.ic_privilege_status_pending),
                                    TextModel(
                                        fragment.getString(R.string.auth_activation_dialog_title_pending),
                                        fragment.getString(R.string.auth_activation_dialog_title_pending)
                                    ),
                                    TextModel(
                                        fragment.getString(R.string.auth_activation_dialog_description_pending),
                                        fragment.getString(R.string.auth_activation_dialog_description_pending)
                                    ),
                                    ButtonModel(
                                        fragment.getString(R.string.common_ok),
                                        fragment.getString(R.string.common_ok),
                                        onClick = null
                                    ),
                                    ButtonModel(
                                        fragment.getString(R.string.common_cancel),
                                        fragment.getString(R.string.common_cancel),
                                        onClick = {
                                            fragment.analytics()?.selectedContent("cancel_popup")
                                        }
                                    )
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "PrivilegeStatusActionDialog"
                                )
                            }
                        }

                        // Tapping an active privilege does nothing.
                        UserPrivilege.Status.ACTIVE -> {}
                        // These three statuses share one rejected dialog. Its primary button
                        // finishes the whole hosting activity, not just the dialog, so the profile
                        // screen closes with it.
                        UserPrivilege.Status.REJECTED,
                        UserPrivilege.Status.FAILED,
                        UserPrivilege.Status.DISABLED ->
                            PrivilegeStatusDialogFragment(
                                IconDescriptor(R.drawable.ic_privilege_status_failed),
                                TextModel(
                                    fragment.getString(R.string.email_balance_rejected_title),
                                    fragment.getString(R.string.email_balance_rejected_title)
                                ),
                                TextModel(
                                    fragment.getString(R.string.email_balance_rejected_description),
                                    fragment.getString(R.string.email_balance_rejected_description)
                                ),
                                ButtonModel(
                                    fragment.getString(R.string.email_balance_rejected_button),
                                    fragment.getString(R.string.email_balance_rejected_button),
                                    onClick = {
                                        fragment.requireActivity().finish()
                                    }
                                ),
                                ButtonModel(
                                    fragment.getString(R.string.common_cancel),
                                    fragment.getString(R.string.common_cancel),
                                    onClick = { fragment.analytics()?.selectedContent("cancel_popup") }),
                            ).show(
                                fragment.parentFragmentManager.beginTransaction(),
                                "PrivilegeStatusActionDialog"
                            )

                        // The expired dialog mirrors the generic pending one: OK has no action and
                        // Cancel logs "cancel_popup". Only the icon and texts differ.
                        UserPrivilege.Status.EXPIRED -> {
                            PrivilegeStatusDialogFragment(
                                IconDescriptor(R.drawable.ic_privilege_status_expired),
                                TextModel(
                                    fragment.getString(R.string.email_balance_expired_title),
                                    fragment.getString(R.string.email_balance_expired_title)
                                ),
                                TextModel(
                                    fragment.getString(R.string.email_balance_expired_description),
                                    fragment.getString(R.string.email_balance_expired_description)
                                ),
                                ButtonModel(
                                    fragment.getString(R.string.common_ok),
                                    fragment.getString(R.string.common_ok),
                                    onClick = null
                                ),
                                ButtonModel(
                                    fragment.getString(R.string.common_cancel),
                                    fragment.getString(R.string.common_cancel),
                                    onClick = {
                                        fragment.analytics()?.selectedContent("cancel_popup")
                                    })
                            ).show(
                                fragment.parentFragmentManager.beginTransaction(),
                                "PrivilegeStatusActionDialog"
                            )
                        }
                    }

                    is UserPrivilegeUIModel.LegacyEmployeeBenefit ->
                        when (model.status) {
                            // Legacy benefits react only to PENDING_VERIFICATION, FAILED and
                            // EXPIRED; any other status falls through to the empty else branch.
                            // The callback logs "resend_eb", and a null refCode becomes an empty
                            // string.
                            LegacyPrivilegeStatus.PENDING_VERIFICATION -> LegacyWaitingEmailDialog(
                                { fragment.analytics()?.selectedContent("resend_eb") },
                                model.refCode.orEmpty()
                            )
                                .show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "LegacyWaitingVerificationEmailDialog"
                                )

                            // The dismiss handler finishes the hosting activity, matching the
                            // rejected dialog used for regular privileges.
                            LegacyPrivilegeStatus.FAILED -> {
                                InfoDialog(
                                    fragment.getString(R.string.email_balance_rejected_title),
                                    R.drawable.ic_privilege_status_failed,
                                    fragment.getString(R.string.email_balance_rejected_description),
                                    null,
                                    fragment.getString(R.string.email_balance_rejected_button),
                                    DismissHandler({ fragment.requireActivity().finish() }, 0), false, null, null
                                )
                                    .show(
                                        fragment.parentFragmentManager.beginTransaction(),
                                        "CustomerSupportRequiredDialog"
                                    )
                            }

                            // The dismiss handler here is an empty lambda, so closing the expired
                            // notice leaves the screen open.
                            LegacyPrivilegeStatus.EXPIRED -> {
                                InfoDialog(
                                    fragment.getString(R.string.email_balance_expired_title),
                                    R.drawable.ic_privilege_status_expired,
                                    fragment.getString(R.string.email_balance_expired_description),
                                    null,
                                    fragment.getString(R.string.common_got_it),
                                    DismissHandler({}, 0), false, null, null
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "PrivilegeExpiredDialog"
                                )
                            }

                            else -> {}
                        }

                    is UserPrivilegeUIModel.LegacyInsurance ->
                        when (model.status) {
                            // This branch is the same as the legacy-benefit pending case except
                            // that it logs "resend_insurance". It reuses the same dialog tag.
                            LegacyPrivilegeStatus.PENDING_VERIFICATION -> LegacyWaitingEmailDialog(
                                { fragment.analytics()?.selectedContent("resend_insurance") },
                                model.refCode.orEmpty()
                            )
                                .show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "LegacyWaitingVerificationEmailDialog"
                                )

                            // The failed legacy insurance dialog also finishes the hosting
                            // activity on dismiss.
                            LegacyPrivilegeStatus.FAILED -> {
                                InfoDialog(
                                    fragment.getString(R.string.email_balance_rejected_title),
                                    R.drawable.ic_privilege_status_failed,
                                    fragment.getString(R.string.email_balance_rejected_description),
                                    null,
                                    fragment.getString(R.string.email_balance_rejected_button),
                                    DismissHandler({ fragment.requireActivity().finish() }, 0), false, null, null
                                )
                                    .show(
                                        fragment.parentFragmentManager.beginTransaction(),
                                        "CustomerSupportRequiredDialog"
                                    )
                            }

                            // An expired legacy insurance item shows the same non-closing notice
                            // as an expired legacy benefit.
                            LegacyPrivilegeStatus.EXPIRED -> {
                                InfoDialog(
                                    fragment.getString(R.string.email_balance_expired_title),
                                    R.drawable.ic_privilege_status_expired,
                                    fragment.getString(R.string.email_balance_expired_description),
                                    null,
                                    fragment.getString(R.string.common_got_it),
                                    DismissHandler({}, 0), false, null, null
                                ).show(
                                    fragment.parentFragmentManager.beginTransaction(),
                                    "PrivilegeExpiredDialog"
                                )
                            }

                            else -> {}
                        }

                }
            }

            // Every emission carries the full list, which replaces the adapter's contents rather
            // than appending to them.
            2 ->
                //render
                with(model as List<UserPrivilegeUIModel>) {
                    fragment.privilegeAdapter.submitList(model)
                }

            // The value carries no data; the emission itself is the signal to show the dialog, and
            // its close button does nothing.
            3 ->
                with(model as Unit) {
                    fragment.showRequiredConsentDialog(
                        title = fragment.getString(R.string.biometric_consent_user_cancelled_title),
                        message = fragment.getString(R.string.biometric_consent_user_cancelled_description),
                        buttonText = fragment.getString(R.string.common_close),
                        onButtonClick = {}
                    )
                }

            else ->
                with(model as Unit) {
                    // Any code other than 0 to 3, including a negative one, reaches this branch,
                    // so an unexpected code shows the failed-consent dialog as long as its value
                    // is Unit.
                    fragment.showRequiredConsentDialog(
                        title = fragment.getString(R.string.biometric_consent_failed_title),
                        message = fragment.getString(R.string.biometric_consent_failed_description),
                        buttonText = fragment.getString(R.string.common_close),
                        onButtonClick = {}
                    )
                }
        }
    }
}
