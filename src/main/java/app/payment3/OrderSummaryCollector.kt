/*
 * Handles order payment summary results for CheckoutViewModel. On success it stores the token, ref
 * and base items, refreshes checkout info, then calls onOrderSummaryLoaded. On failure it maps the
 * exception to a paymentSummaryError or a subtitle. Both branches call emitSuccess first to end
 * the loading state.
 */
package app.payment3

import com.galvara.core.model.Result
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.order.OrderPaymentSummaryException
import com.galvara.core.model.order.OrderPaymentSummaryResponse
import com.galvara.core.model.payment.SummaryUIModel
import com.galvara.core.model.payment.exception.PaymentSummaryException
import kotlinx.coroutines.flow.FlowCollector

internal class OrderSummaryCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<Result<OrderPaymentSummaryResponse.OrderPaymentSummaryData>> {

    override suspend fun emit(value: Result<OrderPaymentSummaryResponse.OrderPaymentSummaryData>) {
        when {
            value.isSuccess -> {
                viewModel.emitSuccess()

                val result: OrderPaymentSummaryResponse.OrderPaymentSummaryData = (value as Result.Success).data

                viewModel.paymentSummaryToken = result.paymentSummaryToken
                viewModel.paymentRef = viewModel.payload.orderRef
                // The base total is the sum of unit price times amount; for example, 120 × 2 plus
                // 60 × 1 gives 300.
                viewModel.originalItems = SummaryUIModel(
                    items = viewModel.orderItemsMapper.map(result.uiInfo.items).toList(),
                    totalAmount = result.uiInfo.items.sumOf { it.pricePerUnit * it.amount }
                )

                // Must run after the three assignments above, because applyCheckoutInfo rebuilds
                // the summary from originalItems. The coupon defaults to whatever couponUIData
                // currently holds.
                viewModel.refreshPaymentSummary()
                viewModel.onOrderSummaryLoaded(result)
            }

            value.isFailure -> {
                val e: Throwable = (value as Result.Error).exception
                viewModel.emitSuccess()

                // Exceptions not matched below post nothing, so the screen only sees the
                // emitSuccess call.
                when (e) {
                    is OrderPaymentSummaryException -> {
                        when (e) {
                            OrderPaymentSummaryException.OrderSummaryOrderRefNotFoundException -> {
                                viewModel.paymentSummaryError.postValue(PaymentSummaryException.SummaryRefCodeNotFoundException)
                            }

                            OrderPaymentSummaryException.OrderSummaryPaymentSummaryTokenNotFoundException -> {
                                // e.message.toString() yields the text null when the exception has
                                // no message.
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
                        // Example: a 404 with the message Not Found becomes [404] Not Found.
                        viewModel.paymentSummaryError.postValue(
                            PaymentSummaryException.PaymentFailureRetryNotAllowed("[${e.code}] ${e.message}")
                        )
                    }

                    is NetworkException.EmptyBodyException -> {
                        // Empty-body, server and unknown errors only show their code as the
                        // subtitle; no paymentSummaryError is posted.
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
