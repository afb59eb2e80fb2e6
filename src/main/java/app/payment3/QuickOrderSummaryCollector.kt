/*
 * Handles quick-order payment summary results for CheckoutViewModel, like the order collector
 * except that the refresh uses the coupon code carried by the QuickOrder payload. On success it
 * stores the token, ref and base items, refreshes, then calls onOrderSummaryLoaded. On failure it
 * ends loading and maps the exception to a paymentSummaryError or a subtitle.
 */
package app.payment3

import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.order.OrderPaymentSummaryException
import com.galvara.core.model.order.OrderPaymentSummaryResponse
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.core.model.payment.exception.PaymentSummaryException
import kotlinx.coroutines.flow.FlowCollector

internal class QuickOrderSummaryCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<Result<OrderPaymentSummaryResponse.OrderPaymentSummaryData>> {

    override suspend fun emit(value: Result<OrderPaymentSummaryResponse.OrderPaymentSummaryData>) {
        when {
            value.isSuccess -> {
                viewModel.emitSuccess()

                val result: OrderPaymentSummaryResponse.OrderPaymentSummaryData = (value as Result.Success).data

                viewModel.paymentSummaryToken = result.paymentSummaryToken
                viewModel.paymentRef = viewModel.payload.orderRef
                // The base total sums unit price times amount; for example, 80 × 3 gives 240.
                viewModel.originalItems = SummaryUIModel(
                    items = viewModel.orderItemsMapper.map(result.uiInfo.items).toList(),
                    totalAmount = result.uiInfo.items.sumOf { it.pricePerUnit * it.amount }
                )

                // The cast needs a QuickOrder payload and throws ClassCastException for any other
                // type, and the payload's coupon code replaces the coupon shown on screen. This
                // must follow the assignments above, since applyCheckoutInfo reads originalItems.
                viewModel.refreshPaymentSummary((viewModel.payload as CheckOutPayload.QuickOrder).couponCode)
                viewModel.onOrderSummaryLoaded(result)
            }

            value.isFailure -> {
                val e: Throwable = (value as Result.Error).exception
                viewModel.emitSuccess()

                // Exceptions not matched below post nothing beyond the emitSuccess call.
                when (e) {
                    is OrderPaymentSummaryException -> {
                        when (e) {
                            OrderPaymentSummaryException.OrderSummaryOrderRefNotFoundException -> {
                                viewModel.paymentSummaryError.postValue(PaymentSummaryException.SummaryRefCodeNotFoundException)
                            }

                            OrderPaymentSummaryException.OrderSummaryPaymentSummaryTokenNotFoundException -> {
                                // If the exception has no message, toString() turns it into the
                                // text null.
                                viewModel.paymentSummaryError.postValue(
                                    PaymentSummaryException.PaymentFailureRetryNotAllowed(e.message.toString())
                                )
                            }

                            OrderPaymentSummaryException.OrderSummaryUnavailableException -> {
                                viewModel.paymentSummaryError.postValue(PaymentSummaryException.SummaryUnavailableException)
                            }
                        }
                    }

                    is NetworkException.ClientErrorException -> {
                        // Example: a 403 with the message Forbidden posts [403] Forbidden.
                        viewModel.paymentSummaryError.postValue(
                            PaymentSummaryException.PaymentFailureRetryNotAllowed("[${e.code}] ${e.message}")
                        )
                    }

                    is NetworkException.EmptyBodyException -> {
                        // These three network errors only show their code as the subtitle.
                        viewModel.postSubtitle(e.code.toString())
                    }
                    is NetworkException.ServerErrorException -> {
                        viewModel.postSubtitle(e.code.toString())
                    }
                    is NetworkException.UnknownErrorException -> {
                        viewModel.postSubtitle(e.code.toString())
                    }
                }
            }
        }
    }
}
