/*
 * Reads the order id from OrderIdParams and returns the repository's appointment order detail
 * result unchanged. The IO dispatcher is handed to BaseUseCase.
 */
package app.order

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class AppointmentOrderDetailUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val orderRepository: OrderRepository
) : BaseUseCase<Any?, Any?>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: Any?): Any? {
        val orderId = (parameters as OrderIdParams).orderId
        return orderRepository.getAppointmentOrderDetail(orderId)
    }
}
