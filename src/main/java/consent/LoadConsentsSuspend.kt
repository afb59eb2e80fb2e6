package consent

import com.galvara.core.model.consent.ConsentData
import com.galvara.core.model.consent.ConsentUser
import com.galvara.legal.ui.consent.ConsentViewModel
import app.consent.ConsentSubmitRequest

/**
 * Suspends until the submit flow completes, handing retryable and both lists to the collector.
 */
suspend fun ConsentViewModel.sendConsentChoices(
    accepted: ArrayList<Int>,
    rejected: ArrayList<Int>,
    retryable: Boolean
) {
    acceptOrRejectConsentUseCase.asFlow(
        ConsentSubmitRequest(accepted, rejected)
    ).collect(ConsentSubmitCollector(this@sendConsentChoices, retryable, accepted, rejected))
}
