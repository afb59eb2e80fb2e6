/*
 * Turns each result of the full consent list flow into ConsentViewModel updates. On success every
 * consent, with no filtering, has its description flow collected in turn, and then loading is
 * hidden and the view model's consent items are posted. Progress is ignored, and an error hides
 * loading and shows a retryable error built with RetryAction(this, 2).
 */
package consent

import com.galvara.core.model.Result
import com.galvara.core.model.consent.ConsentData
import com.galvara.legal.ui.consent.ConsentViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.consent.DescConsentRequest

/**
 * Flow collector for consent list
 */
class ConsentsCollector(val viewModel: ConsentViewModel) : FlowCollector<Result<List<ConsentData>>> {
    override suspend fun emit(value: Result<List<ConsentData>>) = viewModel.handleResult(value)

    private suspend fun ConsentViewModel.handleResult(result: Result<List<ConsentData>>) {
        when (result) {
            is Result.Progress -> {}
            is Result.Success -> {
                // An empty successful list loads no descriptions, but still ends loading and posts
                // the (empty) list.
                if (result.data.isNotEmpty()) {
                    result.data.forEach { consent ->
                        getDescConsentByUrlUseCase.asFlow(
                            DescConsentRequest(consent.descUrl)
                        ).collect(ConsentDataCollector(this@handleResult, consent))
                    }
                }
                hideLoading()
                consentLiveData.postValue(viewModel.consentItems)
            }
            is Result.Error -> {
                hideLoading()
                // A null exception message is shown as an empty string.
                showRetryableError(result.exception.message ?: "", RetryAction(this, 2))
            }
        }
    }
}
