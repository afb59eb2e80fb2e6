package app.order

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class PrescriptionDetailUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val orderRepository: OrderRepository
) : BaseUseCase(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameter: Any?): Any? {
        // Only PrescriptionIdParams is accepted. Null or another type throws ClassCastException,
        // so no repository call happens.
        val prescriptionId = (parameter as PrescriptionIdParams).prescriptionId
        return orderRepository.getPrescriptionDetail(prescriptionId)
    }
}
