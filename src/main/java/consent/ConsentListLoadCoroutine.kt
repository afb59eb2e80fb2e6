/*
 * Requests the consent list and hands each emitted result to ConsentListCollector, suspending
 * until the flow completes.
 */
package consent

import com.galvara.legal.ui.consent.ConsentsViewModel
import usecase.ConsentListRequest

internal suspend fun ConsentsViewModel.loadConsentList() {
    getConsentListUseCase.execute(request = ConsentListRequest()).collect(ConsentListCollector(this))
}
