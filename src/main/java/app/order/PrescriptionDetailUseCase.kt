/*
 * Extracts prescriptionId from PrescriptionIdParams and returns the repository's prescription
 * detail result unchanged. Parameters of another type make the cast throw.
 */
package app.order

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class PrescriptionDetailUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val orderRepository: OrderRepository
) : BaseUseCase<Any?, Any?>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: Any?): Any? {
        val prescriptionId = (parameters as PrescriptionIdParams).prescriptionId
        return orderRepository.getPrescriptionDetail(prescriptionId)
    }
}
