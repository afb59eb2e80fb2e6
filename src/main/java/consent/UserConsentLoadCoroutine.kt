/*
 * Requests the user's consent list and hands each emitted result to UserConsentCollector,
 * suspending until the flow completes.
 */
package consent

import com.galvara.legal.ui.consent.ConsentsViewModel
import usecase.UserListRequest

internal suspend fun ConsentsViewModel.loadUserConsents() {
    getConsentListUserUseCase.execute(request = UserListRequest()).collect(UserConsentCollector(this))
}
