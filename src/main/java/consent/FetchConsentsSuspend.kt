package consent

import com.galvara.legal.ui.consent.ConsentViewModel
import params.ConsentsRequest

/**
 * Suspends until the consent list flow completes; every result goes to ConsentsCollector.
 */
suspend fun ConsentViewModel.fetchConsents() {
    getConsentListUseCase.asFlow(ConsentsRequest())
        .collect(ConsentsCollector(this))
}
