/*
 * Collects the user's consent list for a ConsentsViewModel. An empty list sends the
 * PromptPayDirections action and nothing else. Otherwise, for each consent whose consented value
 * is null, the description is fetched, one flow after another, and then loading ends and
 * viewModel.consents is posted. A failure ends loading and shows a retryable error retried by
 * ConsentDialogAction mode 3.
 */
package consent

import com.galvara.core.model.Result
import com.galvara.core.model.consent.ConsentUser
import com.galvara.legal.ui.consent.ConsentsViewModel
import kotlinx.coroutines.flow.FlowCollector
import usecase.DescUrlRequest

class UserConsentCollector(
    val viewModel: ConsentsViewModel
) : FlowCollector<Result<List<ConsentUser>>> {
    override suspend fun emit(value: Result<List<ConsentUser>>) {
        handleUserResult(value)
    }

    suspend fun handleUserResult(result: Result<List<ConsentUser>>) {
        if (result.isSuccess) {
            val consentListUser = (result as Result.Success).data
            // This branch skips emitSuccess and the consents post, taking the navigation action
            // instead.
            if (consentListUser.isEmpty()) {
                viewModel.sendAction(PromptPayDirections)
            } else {
                // Only consents the user has not answered yet
                for (userConsent in consentListUser.filter { it.consented == null }) {
                    viewModel.getDescConsentByUrlUseCase.execute(
                        DescUrlRequest(userConsent.descUrl)
                    ).collect(UserConsentItemCollector(viewModel, userConsent))
                }
                viewModel.emitSuccess()
                viewModel.actions.postValue(viewModel.consents)
            }
        }
        if (result.isFailure) {
            val rejectedMessage = (result as Result.Error).exception
            viewModel.emitSuccess()
            viewModel.showRetryableError(
                rejectedMessage.message ?: "", ConsentDialogAction(viewModel, 3)
            )
        }
    }
}
