/*
 * Pulls orderRef out of OrderRefParams and returns the repository's payment summary result as is.
 * Any other parameter type fails the cast.
 */
package app.order

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class OrderPaymentSummaryUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val orderRepository: OrderRepository
) : BaseUseCase<Any?, Any?>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: Any?): Any? {
        val orderRef = (parameters as OrderRefParams).orderRef
        return orderRepository.getOrderPaymentSummary(orderRef)
    }
}
