package consent

import com.galvara.legal.ui.consent.ConsentViewModel
import app.consent.ConsentListRequest

/**
 * Suspends until the user's consent list flow completes; every result goes to
 * ConsentUsersCollector.
 */
suspend fun ConsentViewModel.fetchUserConsents() {
    getConsentListUserUseCase.asFlow(ConsentListRequest())
        .collect(ConsentUsersCollector(this))
}
