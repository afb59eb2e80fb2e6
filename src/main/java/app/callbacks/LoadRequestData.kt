/*
 * Exchanges the request key for an external auth URL and passes each emission of that flow to a
 * RedirectUrlCollector.
 */
package app.callbacks

import auth.ExchangeForExternalAuthUrlParams

internal class LoadRequestData(private val viewModel: NavigationViewModel, private val requestKey: String) {
    suspend operator fun invoke() {
        return viewModel.exchangeForExternalAuthUrlUseCase.asFlow(ExchangeForExternalAuthUrlParams(requestKey)).collect(RedirectUrlCollector(viewModel))
    }
}
