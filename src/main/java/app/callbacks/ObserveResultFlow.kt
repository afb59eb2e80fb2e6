/*
 * Collects the company-info check and hides loading on every result, sending NavigateToCompanyInfo
 * when the info is missing. A gateway timeout is retried through checkCompanyInfo, using
 * retryCount, maxRetries, debounceMillis and timeoutMillis shared with the view model. Once the
 * retries run out, it shows a retryable error whose action hides loading. Other failures only hide
 * loading.
 */
package app.callbacks

import app.base.DisplayRetryableError
import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import kotlinx.coroutines.delay
import kotlin.math.pow

// Observe result flow
internal class ObserveResultFlow(private val viewModel: NavigationViewModel) {
    suspend operator fun invoke() {
        return viewModel.isMissingCompanyInfoUseCase.asFlow(Unit).collect { result ->
            handleResult(viewModel, result)
        }
    }

    private suspend fun handleResult(
        viewModel: NavigationViewModel,
        result: Result<Boolean>,
    ) {
        if (result.isSuccess()) {
            val isMissingCompanyInfo = (result as Result.Success).data

            viewModel.hideLoading()

            if (isMissingCompanyInfo) {
                viewModel.sendEvent(NavigateToCompanyInfo)
            }
        }

        if (result.isFailure()) {
            val error = (result as Result.Error).exception

            viewModel.hideLoading()

            if (error is NetworkException.GatewayTimeOutException) {
                if (viewModel.retryCount < viewModel.maxRetries) {
                    // Exponential backoff based on the retry count before this attempt
                    val backoffTime = viewModel.debounceMillis * 2.0.pow(viewModel.retryCount.toDouble()).toLong()
                    // The count rises before the delay, so the wait doubles on each attempt. For
                    // example, a debounceMillis of 500 gives waits of 500, 1000 and 2000 ms for
                    // counts 0, 1 and 2, capped at timeoutMillis.
                    viewModel.retryCount++
                    val debounce = minOf(backoffTime, viewModel.timeoutMillis)
                    delay(debounce)
                    viewModel.checkCompanyInfo(false)
                } else {
                    error.printStackTrace()
                    viewModel.sendEvent(
                        DisplayRetryableError(
                            error.message,
                            viewModel::hideLoading,
                        ),
                    )
                }
            }
        }
    }
}
