package app.order

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class AppointmentOrderDetailUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val orderRepository: OrderRepository
) : BaseUseCase(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameter: Any?): Any? {
        // Any parameter but OrderIdParams, null included, throws ClassCastException before the
        // repository is called.
        val orderId = (parameter as OrderIdParams).orderId
        return orderRepository.getAppointmentOrderDetail(orderId)
    }
}
