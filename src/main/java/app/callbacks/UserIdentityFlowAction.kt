/*
 * Runs the identity use case, then collects its result flow through UserIdentityCollector until
 * the flow completes.
 */
package app.callbacks

internal class UserIdentityFlowAction(private val viewModel: NavigationViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.getUserIdentityUseCase.execute(Unit)
        result.collect(UserIdentityCollector(viewModel))
    }
}
