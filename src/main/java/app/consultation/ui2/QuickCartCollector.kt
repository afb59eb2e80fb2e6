/*
 * Handles each quick cart result for a QuickCartRetryViewModel, which holds the retry counter and
 * the limits that this collector reads and writes. A success that carries an unpaid order
 * reference resets the counter and navigates to checkout. A success without one waits and
 * refetches until maxRetries is reached. A failure resets the counter and shows an unavailable
 * error, and any other result is ignored.
 */
package app.consultation.ui2

import com.galvara.consultation.model.ProductAds
import com.galvara.core.model.Result
import com.galvara.core.model.order.QuickCartResponse
import app.coroutines2.DisplayUnavailableError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min
import kotlin.math.pow

internal class QuickCartCollector(private val viewModel: QuickCartRetryViewModel, private val product: ProductAds) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        when {
            value.isSuccess -> {
                val data = (value as Result.Success).data as QuickCartResponse.QuickCartData
                if (data.unpaidOrderRef.isNotEmpty()) {
                    viewModel.retryCount = 0
                    viewModel.orderRefLiveData.postValue(data.unpaidOrderRef)
                    viewModel.dispatchAction(
                        NavigateToCheckOut(
                            data.unpaidOrderRef,
                            product,
                            viewModel.pendingOrderIndex
                        )
                    )
                } else if (viewModel.retryCount < viewModel.maxRetries) {
                    // No unpaid order yet: retry with exponential backoff, capped at maxDelayMillis
                    viewModel.retryCount++
                    val expDelay = viewModel.baseDelayMillis * 2.0.pow(viewModel.retryCount - 1).toLong()
                    // With a 500 ms base and 3 retries, retryCount values 1, 2 and 3 wait 500,
                    // 1000 and 2000 ms. The 5000 ms cap is never reached with these values.
                    val nextDelay = min(expDelay, viewModel.maxDelayMillis)
                    delay(nextDelay)
                    // fetchQuickCart starts a new coroutine, so loading is ended below as soon as
                    // the refetch is launched, not when it completes.
                    viewModel.fetchQuickCart(product)

                } else {
                    // Giving up resets the counter so a later fetch gets all its retries again,
                    // and no action is dispatched.
                    viewModel.retryCount = 0
                }
                viewModel.emitLoadingEnded()
            }
            value.isFailure -> {
                val throwable = (value as Result.Error).exception
                viewModel.retryCount = 0
                viewModel.emitLoadingEnded()
                viewModel.dispatchAction(DisplayUnavailableError(throwable.message.orEmpty()))
            }
        }
    }
}
