/*
 * Runs the identity use case's flow through a UserIdentityCollector until the flow completes.
 */
package app.ui.actions

suspend fun userIdentityCollectSuspend(viewModel: ActivityDetailViewModel2) {
    viewModel.getUserIdentityUseCase.asFlow(Unit)
        .collect(UserIdentityCollector(viewModel))
}
