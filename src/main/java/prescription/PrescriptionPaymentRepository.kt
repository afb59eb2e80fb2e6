package prescription

import datasource.PrescriptionDataSource

class PrescriptionPaymentRepository(
    private val prescriptionPaymentSummaryResponseHandler: PrescriptionPaymentSummaryMapper,
    private val prescriptionDataSource: PrescriptionDataSource
) {
    /**
     * Fetches the raw summary, then hands it to the mapper's handle to get the Result2.
     */
    suspend fun fetchPaymentSummary(prescriptionId: String) =
        prescriptionPaymentSummaryResponseHandler.handle(prescriptionDataSource.getPrescriptionPaymentSummary(prescriptionId))
}
