package app.privilege

import com.galvara.core.model.privilege.user.UserPrivilegeUIModel
import com.galvara.privilege.ui.UserPrivilegeListFragment
import privilege.verification.VerificationParams

// Resends the verification e-mail for the privilege of the given kind using the entered ref code
class UserPrivilegeRefCodeHandler(
    val kind: Int,
    val fragment: UserPrivilegeListFragment,
    val model: UserPrivilegeUIModel
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        // The callback value must be the entered ref code String; anything else throws
        // ClassCastException.
        val refCode = p0 as String;
        // Kind 0 requires a LegacyEmployeeBenefit model, kind 1 a LegacyInsurance, anything else a
        // UserPrivilegeUI; a mismatch throws ClassCastException.
        when(kind) {
            0 -> {
                val viewModel = fragment.viewModel
                val id = (model as UserPrivilegeUIModel.LegacyEmployeeBenefit).id
                // postValue works from any thread; statuses posted before the main thread runs are
                // coalesced, so observers may see only the last.
                viewModel.launchWithMessage {
                    // Every kind sends the same ref code with the model's id; only the required
                    // model type differs.
                    viewModel.resendEmailVerificationUseCase.asFlow(VerificationParams(refCode, id))
                        .collect { status ->
                            viewModel.resultLiveData.postValue(
                                ChangePrivilegeStatus(
                                    status
                                )
                            )
                        }
                }
            }
            1 -> {
                val viewModel = fragment.viewModel
                val id = (model as UserPrivilegeUIModel.LegacyInsurance).id
                viewModel.launchWithMessage {
                    viewModel.resendEmailVerificationUseCase.asFlow(VerificationParams(refCode, id))
                        .collect { status ->
                            viewModel.resultLiveData.postValue(
                                ChangePrivilegeStatus(
                                    status
                                )
                            )
                        }
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                val id = (model as UserPrivilegeUIModel.UserPrivilegeUI).id
                viewModel.launchWithMessage {
                    viewModel.resendEmailVerificationUseCase.asFlow(VerificationParams(refCode, id))
                        .collect { status ->
                            viewModel.resultLiveData.postValue(
                                ChangePrivilegeStatus(
                                    status
                                )
                            )
                        }
                }
            }
        }
    }
}
