/*
 * Each poll result from the payment flow is turned into view-model updates. A success either
 * publishes the completed payment and cancels the polling timer, or, while payment is still
 * awaiting, runs the optional onDone callback and leaves the timer running. A failure hides
 * loading, cancels the timer, then maps the error type to a timeout event or a client or server
 * error message; unlisted error types get no message.
 */
package app.payment.checkout

import app.checkout.coupon.WrongAwaitingIdError
import app.checkout.coupon.WrongAwaitingIdHolder
import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.PollPaymentUIModel
import kotlinx.coroutines.flow.FlowCollector

class PollPaymentCollector(
    val viewModel: PaymentPollViewModel2,
    val onDone: (() -> Unit)?

) : FlowCollector<Result<PollPaymentUIModel>> {

    override suspend fun emit(value: Result<PollPaymentUIModel>) {
        value.run {
            if (isSuccess) {
                val paymentResult = (this as Result.Success).data
                viewModel.hideLoading()
                // With no else branch, any other PollPaymentUIModel subtype only hides loading.
                when (paymentResult) {
                    is PollPaymentUIModel.PaymentSuccess -> {
                        // cancel the timer
                        viewModel.pollingState.postValue(paymentResult)
                        viewModel.pollingTimer?.cancel()
                    }

                    is PollPaymentUIModel.AwaitingPayment -> {
                        onDone?.invoke()
                    }
                }
                return
            }
            if (isFailure) {
                val error = (this as Result.Error).exception
                viewModel.hideLoading()
                // The timer is cancelled for every failure, even error types that none of the
                // branches below match.
                viewModel.pollingTimer?.cancel()
                val timeOutEvent = viewModel.timeoutEvent
                run {
                    // Both awaiting-id error types count as a timeout, not as an error message.
                    if (error is WrongAwaitingIdError) {
                        timeOutEvent.postValue(Unit)
                        return
                    }
                }
                run {
                    if (error is WrongAwaitingIdHolder) {
                        timeOutEvent.postValue(Unit)
                        return
                    }
                }
                run {
                    if (error is NetworkException.ClientErrorException) {
                        // Client errors pass their numeric code as text to showClientError;
                        // empty-body, server and unknown errors all use showServerError.
                        viewModel.showClientError(error.code.toString())
                        return
                    }
                }
                run {
                    if (error is NetworkException.EmptyBodyException) {
                        viewModel.showServerError(error.code.toString())
                        return
                    }
                }
                run {
                    if (error is NetworkException.ServerErrorException) {
                        viewModel.showServerError(error.code.toString())
                        return
                    }
                }
                run {
                    if (error is NetworkException.UnknownErrorException) {
                        viewModel.showServerError(error.code.toString())
                        return
                    }
                }
            }
        }
    }

}
