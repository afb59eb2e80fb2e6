package prescription

import com.galvara.core.model.prescription.PrescriptionPaymentSummaryData
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryException
import result.Result2
import usecase.ApiClient
import app.core.mapper.BaseUseCase

/**
 * Runs on the io dispatcher from ApiClient, returning Success with summary data or Failure with a
 * PrescriptionPaymentSummaryException.
 */
class PrescriptionPaymentUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val prescriptionRepository: PrescriptionPaymentRepository,
) : UseCase<Result2<PrescriptionPaymentSummaryData>, PrescriptionParams>(coroutinesDispatcherProvider.io) {
    override suspend fun execute(params: PrescriptionParams) = prescriptionRepository.fetchPaymentSummary(params.prescriptionId)
}
