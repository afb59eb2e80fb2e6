/*
 * Collects the UserSessionViewModel's refreshIAMBearerTokenUseCase flow into a
 * TokenResultCollector, suspending until it completes.
 */
package app.webapp

class TokenStateCollector(private val viewModel: UserSessionViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshIAMBearerTokenUseCase.asFlow(Unit)
            .collect(TokenResultCollector(viewModel))
    }
}
