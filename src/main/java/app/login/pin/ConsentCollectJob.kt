package app.login.pin

import consent.ConsentListRequest

/**
 * Suspends until the consent flow completes, handing each item to ConsentCollector.
 */
private suspend fun SessionViewModel.collectConsents() {
    getConsentListUserUseCase.asFlow(
        ConsentListRequest()
    ).collect(
        ConsentCollector(this)
    )
}
