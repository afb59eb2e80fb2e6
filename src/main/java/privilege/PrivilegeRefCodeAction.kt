/*
 * Resends an email verification for one user privilege, using the reference code the caller passes
 * in. kind decides which UserPrivilegeUIModel subtype the privilege is cast to for its id: 0 is
 * legacy employee benefit, 1 is legacy insurance, and any other value is UserPrivilegeUI.
 */
package privilege

import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.privilege.ui.UserPrivilegeListFragment
import emailverification.ResendEmailVerificationParams

class PrivilegeRefCodeAction(
    val fragment: UserPrivilegeListFragment,
    val privilege: UserPrivilegeUIModel,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(refCode: String) {
        val viewModel = fragment.getViewModel()
        // If kind does not match the privilege's real subtype, this throws ClassCastException
        // before any request starts.
        val privilegeId = when (kind) {
            0 -> {
                (privilege as UserPrivilegeUIModel.LegacyEmployeeBenefit).id
            }
            1 -> {
                (privilege as UserPrivilegeUIModel.LegacyInsurance).id
            }
            else -> {
                (privilege as UserPrivilegeUIModel.UserPrivilegeUI).id
            }
        }

        // The request is launched through the view model, not the fragment, and
        // ResendResultCollector is given that view model.
        viewModel.launchWithEmptyMessage {
            viewModel.resendEmailVerificationUseCase.execute(ResendEmailVerificationParams(refCode, privilegeId))
                .collect(ResendResultCollector(viewModel))
        }
    }
}
