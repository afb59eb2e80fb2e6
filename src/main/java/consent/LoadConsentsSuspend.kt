package consent

import com.galvara.core.model.consent.ConsentData
import com.galvara.core.model.consent.ConsentUser
import com.galvara.legal.ui.consent.ConsentViewModel
import app.consent.ConsentSubmitRequest

/**
 * Suspends until the submit flow completes, handing isReject and both lists to the collector.
 */
suspend fun ConsentViewModel.loadConsents(
    consents: ArrayList<Int>,
    users: ArrayList<Int>,
    isReject: Boolean
) {
    acceptOrRejectConsentUseCase.asFlow(
        ConsentSubmitRequest(consents, users)
    ).collect(ConsentSubmitCollector(this@loadConsents, isReject, consents, users))
}
