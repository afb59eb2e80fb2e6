/*
 * Turns each payment-poll result for QrPaymentViewModel into UI state. Both success and failure
 * stop polling first. A completed payment is posted to loadingState and cancels the countdown, and
 * a payment that is still awaiting calls onAwaiting. Failures cancel the countdown and map the
 * exception to a retry signal or an error message.
 */
package app.payment3

import app.ui.notice.ConnectionTimeoutException
import app.ui.notice.NoInternetException
import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.PollPaymentUIModel
import kotlinx.coroutines.flow.FlowCollector

class PromptPayPollCollector(private val viewModel: QrPaymentViewModel, private val onAwaiting: () -> Unit) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		val result = value as Result<PollPaymentUIModel>

		if (result.isSuccess) {
			val response = (result as Result.Success).data
			viewModel.stopPolling()
			when (response) {
				is PollPaymentUIModel.PaymentSuccess -> {
					with(viewModel) {
						loadingState.postValue(response)
						countDownTimer.cancel()
					}
				}
				is PollPaymentUIModel.AwaitingPayment -> onAwaiting()
				else -> throw NoWhenBranchMatchedException()
			}
		}

		if (result.isFailure) {
			val error = (result as Result.Error)
			val exception = error.exception
			viewModel.stopPolling()
			viewModel.countDownTimer.cancel()
			// Connectivity and timeout errors only post Unit to pollResult, and HTTP errors pass
			// their code as a string. Other exceptions do nothing beyond stopping polling and the
			// timer.
			when (exception) {
				is NoInternetException -> viewModel.pollResult.postValue(Unit)
				is ConnectionTimeoutException -> viewModel.pollResult.postValue(Unit)
				is NetworkException.ClientErrorException -> viewModel.showClientError(
					error = exception.code.toString()
				)
				is NetworkException.EmptyBodyException -> viewModel.showServerError(
					errorCode = exception.code.toString()
				)
				is NetworkException.ServerErrorException -> viewModel.showServerError(
					errorCode = exception.code.toString()
				)
				is NetworkException.UnknownErrorException -> viewModel.showServerError(
					errorCode = exception.code.toString()
				)
				else -> {
				}
			}
		}
	}
}
