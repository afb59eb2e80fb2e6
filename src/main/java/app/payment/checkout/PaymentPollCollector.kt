/*
 * Receives each result of a payment poll and writes it into the shared PaymentPollViewModel state.
 * A result still awaiting payment calls the optional callback. A paid result is published and
 * stops the repeating timer. A failure ends loading and the timer before reporting the error.
 */
package app.payment.checkout

import app.checkout.coupon.WrongAwaitingIdError
import app.checkout.coupon.WrongAwaitingIdHolder
import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.PollPaymentUIModel
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentPollCollector(
  private val viewModel: PaymentPollViewModel,
  private val onAwaitingPayment: (() -> Unit)?
) : FlowCollector<Result<*>> {
  override suspend fun emit(value: Result<*>) {
    if (value.isSuccess) {
      val data = (value as Result.Success<*>).data as PollPaymentUIModel
      // Loading ends for every result, success or failure.
      viewModel.pollingState.postValue(false)
      when (data) {
        is PollPaymentUIModel.AwaitingPayment -> {
          // checkPayment passes a callback that starts countDownTimer, while timer ticks pass
          // null, so only the first poll starts the timer.
          onAwaitingPayment?.invoke()
        }
        is PollPaymentUIModel.PaymentSuccess -> {
          viewModel.pollResultLiveData.postValue(data)
          viewModel.countDownTimer.cancel()
        }
      }
    }
    if (value.isFailure) {
      val exception = (value as Result.Error).exception
      viewModel.pollingState.postValue(false)
      viewModel.countDownTimer.cancel()
      // Both wrong-awaiting errors surface through the same event as the timeout. Client errors
      // put the status code into the body text, and the other network errors put it into the
      // subtitle. Any other exception only stops loading and the timer.
      when (exception) {
        is WrongAwaitingIdError -> {
          viewModel.errorLiveData.postValue(Unit)
        }
        is WrongAwaitingIdHolder -> {
          viewModel.errorLiveData.postValue(Unit)
        }
        is NetworkException.ClientErrorException -> {
          viewModel.setBody(exception.code.toString())
        }
        is NetworkException.EmptyBodyException -> {
          viewModel.setSubtitle(exception.code.toString())
        }
        is NetworkException.ServerErrorException -> {
          viewModel.setSubtitle(exception.code.toString())
        }
        is NetworkException.UnknownErrorException -> {
          viewModel.setSubtitle(exception.code.toString())
        }
      }
    }
  }
}
