/*
 * Takes the ref code the user typed and resends a verification e-mail for the privilege held in
 * model. kind tells which UserPrivilegeUIModel subtype model is, because each branch reads id by
 * casting to that subtype. All three branches then run the same resend flow on the fragment's view
 * model. resendOutcome maps each emitted Result to an event, which goes back through
 * dispatchAction.
 */
package app.privilege

import com.galvara.core.model.Result
import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.privilege.ui.UserPrivilegeListFragment
import privilege.verification.VerificationParams

// Resends the verification e-mail for the privilege of the given kind using the entered ref code
class UserPrivilegeRefCodeHandler(
    val kind: Int,
    val fragment: UserPrivilegeListFragment,
    val model: UserPrivilegeUIModel
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // value must be a String, and any other type, or null, makes this cast throw before a
        // request is sent.
        val refCode = value as String;
        when(kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // kind and model must agree, because a mismatched subtype throws
                // ClassCastException here.
                val id = (model as UserPrivilegeUIModel.LegacyEmployeeBenefit).id
                // The resend's outcome reaches the fragment's onAction as a LOADED or FAILED event.
                viewModel.launchWithMessage {
                    // Each emitted status is dispatched, so a flow that emits several results
                    // sends several events.
                    viewModel.resendEmailVerificationUseCase.asFlow(VerificationParams(refCode, id))
                        .collect { status -> viewModel.dispatchAction(resendOutcome(status)) }
                }
            }
            1 -> {
                val viewModel = fragment.viewModel
                val id = (model as UserPrivilegeUIModel.LegacyInsurance).id
                viewModel.launchWithMessage {
                    viewModel.resendEmailVerificationUseCase.asFlow(VerificationParams(refCode, id))
                        .collect { status -> viewModel.dispatchAction(resendOutcome(status)) }
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                // Every kind other than 0 and 1 expects the UserPrivilegeUI subtype.
                val id = (model as UserPrivilegeUIModel.UserPrivilegeUI).id
                viewModel.launchWithMessage {
                    viewModel.resendEmailVerificationUseCase.asFlow(VerificationParams(refCode, id))
                        .collect { status -> viewModel.dispatchAction(resendOutcome(status)) }
                }
            }
        }
    }
}

/** A successful resend is LOADED, any other result FAILED. */
private fun resendOutcome(status: Result<Unit>): PrivilegeUiEventType =
    if (status is Result.Success) PrivilegeUiEventType.LOADED else PrivilegeUiEventType.FAILED
