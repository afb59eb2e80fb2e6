package app.prescription

import app.order.PrescriptionIdParams

class PrescriptionDetailFetcher(
    private val viewModel: PrescriptionOrderViewModel,
    private val orderId: String
) {
    /**
     * Suspends until the flow completes, handing each result to PrescriptionResultCollector.
     */
    suspend fun fetch() {
        viewModel.prescriptionDetailUseCase
            .execute(PrescriptionIdParams(orderId))
            .collect(PrescriptionResultCollector(viewModel))
    }

}
