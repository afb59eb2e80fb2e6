package app.order

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class OrderPaymentSummaryUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val orderRepository: OrderRepository
) : BaseUseCase(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameter: Any?): Any? {
        // Expects OrderRefParams. Any other type, or null, throws ClassCastException before the
        // repository is reached.
        val orderRef = (parameter as OrderRefParams).orderRef
        return orderRepository.getOrderPaymentSummary(orderRef)
    }
}
