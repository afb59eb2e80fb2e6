/*
 * Loads one order's prescription. It collects the prescription use case's flow for the order id
 * and sends each result to PrescriptionResultCollector, which also drives the expiry countdown.
 */
package app.prescription

import app.order.PrescriptionIdParams
import com.galvara.core.model.Result
import com.galvara.core.model.order.Order
import kotlinx.coroutines.flow.Flow

class PrescriptionDetailFetcher(
    private val viewModel: PrescriptionOrderViewModel,
    private val orderId: String
) {
    suspend fun fetch() {
        // The cast's generic element type is erased, so the annotation only silences the warning.
        @Suppress("UNCHECKED_CAST")
        (viewModel.prescriptionDetailUseCase
            .asFlow(PrescriptionIdParams(orderId)) as Flow<Result<Order.Prescription>>)
            .collect(PrescriptionResultCollector(viewModel))
    }

}
