/*
 * Resends an email verification for a privilege once a reference code is supplied, acting as a
 * String-to-Unit function. kind names the concrete privilege subtype whose id is read. Every
 * branch then runs emailVerificationResender inside the view model's launchWithMessage, passing
 * that id and the code.
 */
package app.profile

import com.galvara.core.model.privilege.user.UserPrivilegeUIModel

/**
 * kind must match the runtime type of privilege: 0 for UserPrivilegeUI, 1 for
 * LegacyEmployeeBenefit, and any other value for LegacyInsurance.
 */
class PrivilegeRefCodeHandler(
        val fragment: ProfileFragment,
        val privilege: UserPrivilegeUIModel,
        val kind: Int,
) : Function1<String, Unit> {
        override fun invoke(refCode: String) {
                when (kind) {
                        0 -> {
                                val viewModel = fragment.viewModel
                                // This cast is unchecked, so a privilege of another subtype throws
                                // ClassCastException here, before anything is launched. The casts
                                // in the other two branches behave the same way.
                                val id = (privilege as UserPrivilegeUIModel.UserPrivilegeUI).id
                                viewModel.launchWithMessage {
                                        emailVerificationResender(
                                                viewModel = viewModel,
                                                refCode = refCode,
                                                id = id
                                        )
                                }
                        }
                        1 -> {
                                val viewModel = fragment.viewModel
                                val id =
                                        (privilege as UserPrivilegeUIModel.LegacyEmployeeBenefit).id
                                viewModel.launchWithMessage {
                                        emailVerificationResender(
                                                viewModel = viewModel,
                                                refCode = refCode,
                                                id = id
                                        )
                                }
                        }
                        else -> {
                                val viewModel = fragment.viewModel
                                val id = (privilege as UserPrivilegeUIModel.LegacyInsurance).id
                                viewModel.launchWithMessage {
                                        emailVerificationResender(
                                                viewModel = viewModel,
                                                refCode = refCode,
                                                id = id
                                        )
                                }
                        }
                }
        }
}
