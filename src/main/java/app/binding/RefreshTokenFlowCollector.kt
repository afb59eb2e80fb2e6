/*
 * Runs the view model's token refresh use case and gives each emission to a
 * RefreshTokenStateCollector, suspending until the flow completes.
 */
package app.binding

class RefreshTokenFlowCollector(
    private val viewModel: RefreshTokenViewModel,
) {
    suspend operator fun invoke() {
        return viewModel.refreshIAMBearerTokenUseCase(Unit).collect(RefreshTokenStateCollector(viewModel))
    }
}
