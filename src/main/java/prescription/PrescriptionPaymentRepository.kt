package prescription

import prescription.payment.PrescriptionRepository as PrescriptionDataSource

class PrescriptionPaymentRepository(
    private val prescriptionPaymentSummaryResponseHandler: PrescriptionPaymentSummaryMapper,
    private val prescriptionDataSource: PrescriptionDataSource
) {
    /**
     * Fetches the raw summary, then hands it to the mapper to get the Result2.
     */
    suspend fun fetchPaymentSummary(prescriptionId: String) =
        prescriptionPaymentSummaryResponseHandler.deserializeResponse(prescriptionDataSource.getPaymentSummary(prescriptionId))
}
