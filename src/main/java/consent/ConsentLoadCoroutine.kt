/*
 * Sends the given consents and users to the accept-or-reject use case and collects its results
 * with AcceptRejectCollector, which gets the same lists and the reloadAll flag. The call suspends
 * until the flow completes.
 */
package consent

import com.galvara.core.model.consent.ConsentData
import com.galvara.core.model.consent.ConsentUser
import com.galvara.legal.ui.consent.ConsentsViewModel
import usecase.ArgoUsecaseParam

internal suspend fun ConsentsViewModel.loadConsents(
    consentList: ArrayList<ConsentData>, userList: ArrayList<ConsentUser>, reloadAll: Boolean
) {
    acceptOrRejectConsentUsecase.execute(request = ArgoUsecaseParam(consentList, userList))
        .collect(AcceptRejectCollector(this, reloadAll, consentList, userList))
}
