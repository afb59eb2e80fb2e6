/*
 * Turns each payment poll result into view model updates: a success clears loading, then either
 * calls onPending while payment is still awaited or publishes the success status and stops the
 * expiry timer. A failure clears loading, stops the timer and raises the error event, then maps
 * the exception to a timeout event or to a client or server error message carrying its code.
 */
package app.payment.checkout

import app.checkout.coupon.WrongAwaitingIdError
import app.checkout.coupon.WrongAwaitingIdHolder
import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.PollPaymentUIModel
import kotlinx.coroutines.flow.FlowCollector

class PollResultCollector(private val viewModel: PaymentQrViewModel, private val onPending: () -> Unit) : FlowCollector<Result<PollPaymentUIModel>> {
    suspend override fun emit(value: Result<PollPaymentUIModel>) {
        value.also {
            if (it.isSuccess) {
                val uiModel = (it as Result.Success<PollPaymentUIModel>).data
                viewModel.loading.postValue(false)
                when (uiModel) {
                    is PollPaymentUIModel.AwaitingPayment -> this.onPending()
                    is PollPaymentUIModel.PaymentSuccess -> {
                        viewModel.status.postValue(uiModel)
                        viewModel.expiryTimer.cancel()
                    }
                }
            }
            if (it.isFailure) {
                viewModel.loading.postValue(false)
                viewModel.expiryTimer.cancel()
                viewModel.errorEvent.postValue(Unit)
                // Both wrong awaiting id types count as timeouts, empty-body and unknown errors
                // are shown as server errors, and any other exception type gets nothing beyond the
                // error event above.
                when (val exception = (it as Result.Error).exception) {
                    is WrongAwaitingIdError -> viewModel.timeoutEvent.postValue(Unit)
                    is WrongAwaitingIdHolder -> viewModel.timeoutEvent.postValue(Unit)
                    is NetworkException.ClientErrorException -> viewModel.showClientError(exception.code.toString())
                    is NetworkException.EmptyBodyException -> viewModel.showServerError(exception.code.toString())
                    is NetworkException.ServerErrorException -> viewModel.showServerError(exception.code.toString())
                    is NetworkException.UnknownErrorException -> viewModel.showServerError(exception.code.toString())
                }
            }
        }
    }
}
