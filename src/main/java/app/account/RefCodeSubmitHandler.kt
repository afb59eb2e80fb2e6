/*
 * Receives a ref code typed into a waiting-verification dialog and asks the fragment's view model
 * to load privileges for that code and the model's privilege id. The id picks which
 * UserPrivilegeUIModel kind the model is cast to.
 */
package app.account

import com.galvara.core.model.privilege.user.UserPrivilegeUIModel

internal class RefCodeSubmitHandler(
    private val fragment: ProfileFragment,
    private val model: UserPrivilegeUIModel,
    private val id: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The argument must be a non-null String; an empty code is passed on unchanged.
        val refCode = p1 as String
        // Id 0 expects UserPrivilegeUI, id 1 LegacyEmployeeBenefit, and any other id
        // LegacyInsurance. A mismatch throws only when the launched block runs.
        when (id) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.launchWithEmptyMessage {
                    getPrivileges(
                        refId = refCode,
                        privilegeId = (model as UserPrivilegeUIModel.UserPrivilegeUI).id,
                    )
                }
            }
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.launchWithEmptyMessage {
                    getPrivileges(
                        refId = refCode,
                        privilegeId = (model as UserPrivilegeUIModel.LegacyEmployeeBenefit).id,
                    )
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.launchWithEmptyMessage {
                    getPrivileges(
                        refId = refCode,
                        privilegeId = (model as UserPrivilegeUIModel.LegacyInsurance).id,
                    )
                }
            }
        }
    }
}
