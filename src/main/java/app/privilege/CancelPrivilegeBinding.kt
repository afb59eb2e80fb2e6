package app.privilege

import app.consent.ConsentParams

/**
 * Suspends until the flow completes. Every emission goes to a PrivilegeStatusCollector bound to
 * viewModel.
 */
suspend fun cancelPrivilegeBinding(viewModel: UserPrivilegeViewModel, bindingId: Int) =
    viewModel.cancelPrivilegeBindingUseCase.asFlow(ConsentParams(bindingId)).collect(PrivilegeStatusCollector(viewModel))
