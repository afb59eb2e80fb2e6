/*
 * Acts as a suspend block, taking no scope parameter, that exchanges the key for an external auth
 * URL and hands each result to RedirectUrlCollector.
 */
package app.home2

import auth.ExternalAuthParams

class StringRequestCollector(
    private val key: String,
    private val viewModel: NavigationViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.exchangeForExternalAuthUrlUseCase.asFlow(
            ExternalAuthParams(key)
        ).collect(RedirectUrlCollector(viewModel))
    }
}
