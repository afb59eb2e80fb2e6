/*
 * Collects the consent-list use case's result for a default request into a ConsentListCollector
 * that holds the view model.
 */
package app.splash

import app.consent.ConsentListRequest

class VersionCheckCollector(val viewModel: StarterViewModel) {

    suspend fun collect() {
        viewModel.apply {
            getConsentListUserUseCase.invoke(ConsentListRequest()).collect(ConsentListCollector(this))
        }
    }
}
