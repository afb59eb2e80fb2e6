/*
 * Handles each consent detail result. On success it loads the description from the detail's URL,
 * and then ends loading. On failure it ends loading and shows an error whose retry reloads the
 * same container id.
 */
package consent

import com.galvara.core.model.Result
import com.galvara.core.model.consent.ConsentDetail
import kotlinx.coroutines.flow.FlowCollector
import app.consent.DescConsentRequest

class ConsentDetailResultCollector(
    private val viewModel: ConsentViewModel,
    private val consentContainerId: Int,
) : FlowCollector<Result<ConsentDetail>> {
    override suspend fun emit(value: Result<ConsentDetail>) {
        handleDetailResult(value)
    }

    /**
     * Success and failure are checked separately, so a result that is neither changes nothing.
     */
    suspend fun handleDetailResult(res: Result<ConsentDetail>) {
        if (res.isSuccess) {
            val data = (res as Result.Success).data
            // collect suspends until the description flow ends, so emitLoadingEnded runs only
            // after it.
            viewModel.getDescConsentByUrlUseCase.asFlow(DescConsentRequest(data.descUrl))
                .collect(ConsentDetailCollector(viewModel, data))
            viewModel.emitLoadingEnded()
        }
        if (res.isFailure) {
            // A null exception message becomes an empty string, so the error text passed on is
            // never null.
            val exception = (res as Result.Error).exception
            // On failure, the retry reloads the same container id through getConsentDetailById.
            viewModel.emitLoadingEnded()
            viewModel.showRetryableError(
                exception.message.orEmpty(),
                { viewModel.getConsentDetailById(consentContainerId) },
            )
        }
    }
}
