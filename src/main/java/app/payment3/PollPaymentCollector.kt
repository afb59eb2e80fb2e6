/*
 * Handles each poll result for a PaymentDetailViewModel. Every result stops loading. A success
 * either runs retryAction while payment is still awaited, or posts the success status and cancels
 * the countdown. A failure also cancels the countdown and sends the exception to errorData or to
 * an error display, depending on its type.
 */
package app.payment3

import app.ui.notice.NoticeLimitException
import app.ui.notice.NoticeUnavailableException
import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.PollPaymentUIModel
import kotlinx.coroutines.flow.FlowCollector

class PollPaymentCollector(
    private val viewModel: PaymentDetailViewModel,
    private val retryAction: androidx.room.i?
) : FlowCollector<Result<PollPaymentUIModel>> {

    override suspend fun emit(value: Result<PollPaymentUIModel>) {
        with(viewModel) {
            // isSuccess and isFailure are checked in two separate ifs; the casts assume each flag
            // matches its Result subclass.
            if (value.isSuccess) {
                val pollPaymentUIModel = (value as Result.Success<PollPaymentUIModel>).data
                stopLoading()
                when (pollPaymentUIModel) {
                    is PollPaymentUIModel.AwaitingPayment -> {
                        // With a null retryAction, an awaiting result only stops loading and the
                        // countdown keeps running.
                        retryAction?.invoke()
                    }
                    is PollPaymentUIModel.PaymentSuccess -> {
                        statusData.postValue(pollPaymentUIModel)
                        // The countdown is cancelled only on success; an awaiting result leaves it
                        // running.
                        countDownTimer.cancel()
                    }
                }
            }
            if (value.isFailure) {
                val exception = (value as Result.Error).exception
                stopLoading()
                countDownTimer.cancel()
                // An exception type not listed below gets only stopLoading and the timer cancel,
                // with no error shown.
                when (exception) {
                    is NoticeUnavailableException -> {
                        errorData.postValue(Unit)
                    }
                    is NoticeLimitException -> {
                        errorData.postValue(Unit)
                    }
                    is NetworkException.ClientErrorException -> {
                        // Only client errors go to showClientError; the other three network errors
                        // share showUnexpectedError, each passing its code as a string.
                        showClientError(exception.code.toString())
                    }
                    is NetworkException.EmptyBodyException -> {
                        showUnexpectedError(exception.code.toString())
                    }
                    is NetworkException.ServerErrorException -> {
                        showUnexpectedError(exception.code.toString())
                    }
                    is NetworkException.UnknownErrorException -> {
                        showUnexpectedError(exception.code.toString())
                    }
                }
            }
        }
    }
}
