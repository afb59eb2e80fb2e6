/*
 * Streams the user's consent list into a ConsentCollector bound to this SessionViewModel.
 */
package app.login.pin

import app.consent.ConsentListRequest

internal suspend fun SessionViewModel.collectConsents() {
    getConsentListUserUseCase.asFlow(
        ConsentListRequest()
    ).collect(
        ConsentCollector(this)
    )
}
