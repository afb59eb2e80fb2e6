/*
 * Collects the consent list result for a ConsentsViewModel. On success it fetches each consent's
 * description in turn, then ends loading and posts viewModel.consents to actions. On failure it
 * ends loading and shows a retryable error whose retry action is ConsentDialogAction mode 2.
 */
package consent

import com.galvara.core.model.Result
import com.galvara.core.model.consent.ConsentData
import com.galvara.legal.ui.consent.ConsentsViewModel
import kotlinx.coroutines.flow.FlowCollector
import usecase.DescUrlRequest

class ConsentListCollector(
    val viewModel: ConsentsViewModel
) : FlowCollector<Result<List<ConsentData>>> {
    override suspend fun emit(value: Result<List<ConsentData>>) {
        handleResult(value)
    }

    suspend fun handleResult(result: Result<List<ConsentData>>) {
        if (result.isSuccess) {
            val consentList = (result as Result.Success).data
            // An empty list loads no descriptions, but still ends loading and posts the list.
            if (consentList.isNotEmpty()) {
                for (consent in consentList) {
                    // Each collect suspends until its flow completes, so descriptions are fetched
                    // one at a time in list order.
                    viewModel.getDescConsentByUrlUseCase.execute(
                        DescUrlRequest(
                            consent.descUrl
                        )
                    ).collect(ConsentItemCollector(viewModel, consent))
                }
            }
            viewModel.emitSuccess()
            viewModel.actions.postValue(viewModel.consents)
        }
        if (result.isFailure) {
            val rejectedMessage = (result as Result.Error).exception
            viewModel.emitSuccess()
            viewModel.showRetryableError(
                rejectedMessage.message ?: "", ConsentDialogAction(viewModel, 2)
            )
        }
    }
}
