/*
 * Applies each result of the order payment-summary flow to CheckOutViewModel. A success stores the
 * token, takes paymentRef from the payload's orderRef, maps the order lines into one summary entry
 * with a computed total, refreshes the summary and passes the data on through
 * onOrderPaymentSummary. A failure posts order-summary and client errors to successEvent as
 * PaymentSummaryException values. Empty-body, server and unknown network errors put their status
 * code in the subtitle.
 */
package app.payment.checkout

import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.order.OrderPaymentSummaryException
import com.galvara.core.model.order.OrderPaymentSummaryResponse
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.core.model.payment.exception.PaymentSummaryException
import kotlinx.coroutines.flow.FlowCollector

class OrderSummaryCollector(private val viewModel: CheckOutViewModel) : FlowCollector<Result<Any>> {

    override suspend fun emit(result: Result<Any>) {
        if (result.isSuccess) {
            val data = (result as Result.Success<*>).data as OrderPaymentSummaryResponse.OrderPaymentSummaryData
            viewModel.emitLoadingEnded()
            viewModel.paymentSummaryToken = data.paymentSummaryToken
            viewModel.paymentRef = viewModel.payload.orderRef
            val items = listOf(viewModel.orderItemsToSummaryOrderItemsMapper.map(data.uiInfo.items))
            // The total is price times quantity summed over the lines, so 2 × 10.0 plus 1 × 5.5
            // gives 25.5. The whole mapped list is wrapped as a single item.
            val amount = data.uiInfo.items.sumByDouble { it.pricePerUnit * it.amount }
            viewModel.originalItems = SummaryUIModel(items, amount)
            viewModel.refreshSummary()
            // Called last, after originalItems and the refreshed summary are set.
            viewModel.onOrderPaymentSummary(data)
        }
        if (result.isFailure) {
            val exception = (result as Result.Error).exception
            viewModel.emitLoadingEnded()
            // Any exception type not listed gets no update beyond emitLoadingEnded.
            when (exception) {
                is OrderPaymentSummaryException -> with(viewModel) {
                    when (exception) {
                        OrderPaymentSummaryException.OrderSummaryOrderRefNotFoundException -> {
                            successEvent.postValue(PaymentSummaryException.SummaryRefCodeNotFoundException)
                        }
                        OrderPaymentSummaryException.OrderSummaryPaymentSummaryTokenNotFoundException -> {
                            // Only this case carries the message text; a null message becomes the
                            // text "null".
                            successEvent.postValue(
                                PaymentSummaryException.PaymentFailureRetryNotAllowed(exception.message.toString())
                            )
                        }
                        OrderPaymentSummaryException.OrderSummaryUnavailableException -> {
                            successEvent.postValue(PaymentSummaryException.SummaryUnavailableException)
                        }
                    }
                }
                is NetworkException.ClientErrorException -> {
                    // Client errors become a no-retry failure whose text is the code in brackets
                    // followed by the message, for example "[400] Bad request".
                    viewModel.successEvent.postValue(
                        PaymentSummaryException.PaymentFailureRetryNotAllowed("[${exception.code}] ${exception.message}")
                    )
                }

                is NetworkException.EmptyBodyException -> {
                    // Only the numeric code reaches the subtitle; the message is dropped.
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
