/*
 * Collects the flow from the view model's refreshIAMBearerTokenUseCase into a
 * LoginResultCollector.
 */
package app.webapp

class BearerTokenCollector(private val viewModel: RefreshTokenViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshIAMBearerTokenUseCase.asFlow(Unit).collect(LoginResultCollector(viewModel))
    }
}
