/*
 * Receives each payment summary Result from a flow and drives the checkout view model from it,
 * hiding the loading state first in both outcomes. A success stores the summary token and order
 * reference, rebuilds the original item summary with its total, then asks the view model to
 * refresh and to handle the summary, in that order. A failure becomes a PaymentSummaryException
 * event on successEvent, or goes to handleServerError with the code as text.
 */
package app.payment.checkout

import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.order.OrderPaymentSummaryException
import com.galvara.core.model.order.OrderPaymentSummaryResponse
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.core.model.payment.exception.PaymentSummaryException
import kotlinx.coroutines.flow.FlowCollector
import util.toItemList

/**
 * Applies payment summary results to the checkout: builds the summary on success
 * and posts the matching payment summary error on failure.
 */
class PaymentSummaryCollector(
  private val viewModel: CheckOutViewModel
) : FlowCollector<Result<OrderPaymentSummaryResponse.OrderPaymentSummaryData>> {
  /**
   * Success and failure are tested separately rather than with else, so a value that reports
   * neither does nothing.
   */
  override suspend fun emit(value: Result<OrderPaymentSummaryResponse.OrderPaymentSummaryData>) {
    if (value.isSuccess) {
      val summary = (value as Result.Success).data
      viewModel.hideLoading()
      viewModel.setPaymentSummaryToken(summary.paymentSummaryToken)
      // The payment reference is the order ID of the current payload, so this path requires the
      // payload to be a Program; any other payload type throws ClassCastException.
      viewModel.setPaymentRef((viewModel.payload as CheckOutPayload.Program).orderId)
      // The total is summed from the raw response items, not from the mapped list. For example,
      // items of amount 2 at pricePerUnit 50 and amount 1 at 30 give a total of 130.
      viewModel.originalItems = SummaryUIModel(
        items = viewModel.orderItemsMapper.map(summary.uiInfo.items).toItemList(),
        total = summary.uiInfo.items.sumOf { summaryItem ->
          summaryItem.run { amount * pricePerUnit }
        }
      )

      // This runs after originalItems is assigned, so anything it reads from originalItems already
      // sees the new summary.
      viewModel.refreshSummary()
      viewModel.onOrderPaymentSummary(summary)
    }
    if (value.isFailure) {
      val fail = (value as Result.Error).exception
      viewModel.hideLoading()

      // Any exception type not matched below changes nothing beyond the hidden loading state.
      when (fail) {
        is OrderPaymentSummaryException ->
          when (fail) {
            // An OrderPaymentSummaryException other than these three throws
            // NoWhenBranchMatchedException out of emit, which ends collection of the flow.
            OrderPaymentSummaryException.OrderSummaryOrderRefNotFoundException ->
              viewModel.successEvent.postValue(PaymentSummaryException.SummaryRefCodeNotFoundException)

            OrderPaymentSummaryException.OrderSummaryPaymentSummaryTokenNotFoundException ->
              viewModel.successEvent.postValue(PaymentSummaryException.PaymentFailureRetryNotAllowed(fail.message.toString()))

            OrderPaymentSummaryException.OrderSummaryUnavailableException ->
              viewModel.successEvent.postValue(PaymentSummaryException.SummaryUnavailableException)

            else -> throw NoWhenBranchMatchedException()
          }

        is NetworkException.ClientErrorException -> {
          // A client error is posted as a failure with retry not allowed, and its message carries
          // the code in brackets. For example, code 404 with message Not found gives "[404] Not
          // found".
          viewModel.successEvent.postValue(
            PaymentSummaryException.PaymentFailureRetryNotAllowed("[${fail.code}] ${fail.message}")
          )
        }

        is NetworkException.EmptyBodyException -> {
          // Empty bodies, server errors and unknown errors are all handled the same way: only the
          // numeric code is passed on, as a string.
          viewModel.handleServerError(fail.code.toString())
        }

        is NetworkException.ServerErrorException -> {
          viewModel.handleServerError(fail.code.toString())
        }

        is NetworkException.UnknownErrorException -> {
          viewModel.handleServerError(fail.code.toString())
        }
      }

    }
  }
}
