/*
 * Exposes the payment-summary fetch as a use case, taking the prescription id out of
 * PrescriptionParams and passing it to the repository.
 */
package prescription

import com.galvara.core.model.prescription.PrescriptionPaymentSummaryData
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryException
import result.Result2
import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase

/**
 * Runs on the io dispatcher, returning Success with summary data or Failure with a
 * PrescriptionPaymentSummaryException.
 */
class PrescriptionPaymentUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val prescriptionRepository: PrescriptionPaymentRepository,
) : BaseUseCase<PrescriptionParams, PrescriptionPaymentSummaryData>(coroutinesDispatcherProvider.io) {
    /**
     * Returns the repository's Result2 unchanged, so failures keep the exception type the mapper
     * picked.
     */
    override suspend fun execute(params: PrescriptionParams): Result2<PrescriptionPaymentSummaryData> = prescriptionRepository.fetchPaymentSummary(params.prescriptionId)
}
