/*
 * Turns each result of the user-consent list flow into ConsentViewModel updates. On success it
 * loads descriptions only for users whose consent is still undecided, then hides loading and posts
 * the view model's consent items. Progress is ignored, and an error hides loading and shows a
 * retryable error built with RetryAction(this, 3).
 */
package consent

import com.galvara.core.model.Result
import com.galvara.core.model.consent.ConsentUser
import com.galvara.legal.ui.consent.ConsentViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.consent.DescConsentRequest

/**
 * Flow collector for consent users
 */
class ConsentUsersCollector(val viewModel: ConsentViewModel) : FlowCollector<Result<List<ConsentUser>>> {
    override suspend fun emit(value: Result<List<ConsentUser>>) = viewModel.handleUsers(value)

    private suspend fun ConsentViewModel.handleUsers(result: Result<List<ConsentUser>>) {
        when (result) {
            is Result.Progress -> {}
            is Result.Success -> {
                val users = result.data
                // An empty user list dispatches ConsentCompleted and skips both hideLoading and
                // the post below.
                if (users.isEmpty()) {
                    dispatchAction(ConsentCompleted.instance)
                } else {
                    // Each description flow is collected to completion before the next user's flow
                    // starts.
                    users.filter { consentUser ->
                        consentUser.consented == null
                    }.forEach { consentUser ->
                        getDescConsentByUrlUseCase.asFlow(
                            DescConsentRequest(consentUser.descUrl)
                        ).collect(ConsentUserCollector(this@handleUsers, consentUser))
                    }
                    hideLoading()
                    consentLiveData.postValue(viewModel.consentItems)
                }
            }
            is Result.Error -> {
                hideLoading()
                showRetryableError(result.exception.message ?: "", RetryAction(this, 3))
            }
        }
    }
}
