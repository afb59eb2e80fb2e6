/*
 * Refreshes the IAM bearer token and hands each result to an AuthResultCollector built with the
 * handler.
 */
package app.callbacks

internal class ObserveRequestResult(private val viewModel: NavigationViewModel, private val handler: () -> Unit) {
    suspend operator fun invoke() {
        return viewModel.refreshIAMBearerTokenUseCase.asFlow(Unit).collect(AuthResultCollector(viewModel, handler))
    }
}
