package app.privilege

import app.consent.ConsentParams

/**
 * Suspends until the flow completes. Every emission goes to a PrivilegeStatusCollector bound to
 * viewModel.
 */
suspend fun PrivilegeListCollector(viewModel: UserPrivilegeViewModel, id: Int) =
    viewModel.cancelUserProfileUseCase.asFlow(ConsentParams(id)).collect(PrivilegeStatusCollector(viewModel))
