/*
 * Reacts to each result of the missing-company-info check. A success hides loading and, when its
 * Boolean is true, dispatches ShowCompanyInfoDialog. A gateway-timeout failure either waits and
 * calls refreshUserStatus again or, after maxRetryCount attempts, shows a retryable error. The
 * attempt counter is the view model's retryCount, so it is shared by every collector built for
 * that view model rather than kept per instance.
 */
package app.home2

import app.coroutines2.DisplayRetryableError
import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.pow

class RetryOnTimeoutCollector(private val viewModel: NavigationViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        handleRetryResult(value)
    }

    suspend fun handleRetryResult(
        effect: Result<*>,
    ) {
        if (effect.isSuccess) {
            // A successful result must carry a Boolean; true means the user's company is missing.
            val isCompanyMissing = (effect as Result.Success<*>).data as Boolean
            viewModel.hideLoading()
            if (isCompanyMissing) {
                viewModel.dispatchAction(ShowCompanyInfoDialog)
            }
        }
        if (effect.isFailure) {
            val exception = (effect as Result.Error).exception
            viewModel.hideLoading()
            // Failures other than a gateway timeout only hide loading and are not reported
            // further.
            if (exception is NetworkException.GatewayTimeOutException) {
                val retryCount = viewModel.retryCount
                // Once the counter reaches the limit, no automatic wait happens; the error's
                // action calls refreshUserStatus with isRetry = true when the user triggers it.
                if (retryCount >= viewModel.maxRetryCount) {
                    exception.printStackTrace()
                    viewModel.dispatchAction(
                        DisplayRetryableError(
                            exception.message
                        ) { viewModel.refreshUserStatus(isRetry = true) }
                    )
                } else {
                    // The counter is raised before the delay, so a retry that fails again sees the
                    // higher count.
                    viewModel.retryCount = retryCount + 1
                    // exponential backoff based on the count before this retry, capped by the timeout
                    val delayTime = viewModel.retryDelayMillis * 2.0.pow(retryCount.toDouble()).toLong()
                    // Example: with retryDelayMillis 500 and retryCount 2 the wait is 500 × 4 =
                    // 2000 ms, or timeoutMillis if that is smaller.
                    delay(delayTime.coerceAtMost(viewModel.timeoutMillis))
                    viewModel.refreshUserStatus(isRetry = false)
                }
            }
        }
    }
}
