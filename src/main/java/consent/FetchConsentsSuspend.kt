/*
 * Suspends until the consent list flow completes; every result goes to ConsentsCollector.
 */
package consent

import com.galvara.legal.ui.consent.ConsentViewModel
import app.consent.ConsentListRequest

suspend fun ConsentViewModel.fetchConsents() {
    getConsentListUseCase.asFlow(ConsentListRequest())
        .collect(ConsentsCollector(this))
}
