/*
 * Turns each result of the order summary flow into checkout state for a program purchase. On
 * success it stores the summary token and the program's order id, and builds the original summary
 * with its total. It then refreshes the summary and hands the data to onOrderSummaryLoaded. On
 * failure it maps order and network errors to orderSummaryErrorEvent, or to a subtitle carrying
 * the error code. Both branches call emitSuccess first.
 */
package app.payment3

import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.order.OrderItem
import com.galvara.core.model.order.OrderPaymentSummaryException
import com.galvara.core.model.order.OrderPaymentSummaryResponse
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.core.model.payment.exception.PaymentSummaryException
import kotlinx.coroutines.flow.FlowCollector

class ProgramOrderSummaryCollector(private val viewModel: CheckoutViewModel) :
    FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleProgramSummary(value)
    }

    /**
     * Not a suspend function, so it does its work synchronously within emit.
     */
    private fun CheckoutViewModel.handleProgramSummary(result: Result<*>) {
        if (result.isSuccess) {
            // Throws ClassCastException if the data is not OrderPaymentSummaryData.
            val uiModel = (result as Result.Success<*>).data as OrderPaymentSummaryResponse.OrderPaymentSummaryData
            emitSuccess()
            setPaymentSummaryToken(uiModel.paymentSummaryToken)
            // Assumes the payload is a Program. Any other payload type throws ClassCastException.
            setPaymentRef(
                (payload as CheckOutPayload.Program).orderId
            )
            // The mapper's whole result becomes the single list entry. The total sums pricePerUnit
            // × amount over the items. For example, items 100 × 2 and 50 × 1 give 250.
            originalItems = SummaryUIModel(
                items = listOf(orderItemsMapper.map(uiModel.uiInfo.items)),
                amount = uiModel.uiInfo.items.sumOf { item: OrderItem ->
                    item.pricePerUnit * item.amount
                }
            )
            refreshPaymentSummary()
            // Runs after refreshPaymentSummary, so the refreshed state is in place first.
            onOrderSummaryLoaded(uiModel)
        }
        if (result.isFailure) {
            val throwable = (result as Result.Error).exception
            emitSuccess()
            // Every failure is posted to orderSummaryErrorEvent, not to errorEvent.
            val errEvent = orderSummaryErrorEvent
            when (throwable) {
                is OrderPaymentSummaryException -> {
                    when (throwable) {
                        OrderPaymentSummaryException.OrderSummaryOrderRefNotFoundException ->
                            errEvent.postValue(PaymentSummaryException.SummaryRefCodeNotFoundException)

                        // A null message becomes the text "null" through toString.
                        OrderPaymentSummaryException.OrderSummaryPaymentSummaryTokenNotFoundException ->
                            errEvent.postValue(
                                PaymentSummaryException.PaymentFailureRetryNotAllowed(
                                    throwable.message.toString()
                                )
                            )

                        OrderPaymentSummaryException.OrderSummaryUnavailableException ->
                            errEvent.postValue(PaymentSummaryException.SummaryUnavailableException)
                    }
                }

                is NetworkException.ClientErrorException -> {
                    // The code and message are joined into one text. For example, code 400 with
                    // message Bad gives "[400] Bad".
                    errEvent.postValue(
                        PaymentSummaryException.PaymentFailureRetryNotAllowed(
                            "[${throwable.code}] ${throwable.message}"
                        )
                    )
                }

                is NetworkException.EmptyBodyException -> {
                    // Empty-body, server and unknown errors post no error event. They only show
                    // their numeric code as a subtitle.
                    postSubtitle(throwable.code.toString())
                }

                is NetworkException.ServerErrorException -> {
                    postSubtitle(throwable.code.toString())
                }

                is NetworkException.UnknownErrorException -> {
                    postSubtitle(throwable.code.toString())
                }
            }
        }
    }
}
