/*
 * Requests the page for consentId and collects each result with a ConsentPageCollector bound to
 * this presenter.
 */
package consent

import usecase.ConsentPageRequest

internal suspend fun ConsentsPresenter.loadConsentPage(consentId: Int) {
    consentPageUseCase.execute(request = ConsentPageRequest(consentId))
        .collect(ConsentPageCollector(this))
}
