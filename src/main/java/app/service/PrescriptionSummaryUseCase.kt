/*
 * Unwraps PrescriptionParams and asks PrescriptionRepository for that prescription's payment
 * summary, giving BaseUseCase the provider's ioDispatcher.
 */
package app.service

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

internal class PrescriptionSummaryUseCase(coroutinesDispatcherProvider: DispatcherProvider, private val prescriptionRepository: PrescriptionRepository) : BaseUseCase<Any?, Any?>(coroutinesDispatcherProvider.ioDispatcher) {

    public override suspend fun execute(params: Any?): Any? {
        // params must be a PrescriptionParams; null or any other type throws on this cast.
        return prescriptionRepository.fetchPaymentSummary((params as PrescriptionParams).prescriptionId)
    }

}
