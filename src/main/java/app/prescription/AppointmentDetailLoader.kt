/*
 * Loads one order's appointment detail for PrescriptionOrderViewModel. It collects the use case's
 * flow for the order id and hands each result, with the view model's appointment LiveData, to
 * AppointmentOrderDetailCollector.
 */
package app.prescription

import app.order.OrderIdParams
import com.galvara.core.model.Result
import com.galvara.core.model.order.Order
import kotlinx.coroutines.flow.Flow

class AppointmentDetailLoader(
    private val viewModel: PrescriptionOrderViewModel,
    private val orderId: String
) {

    /**
     * Suspends until the flow completes, handing each result to AppointmentOrderDetailCollector.
     */
    suspend fun fetch() {
        // The annotation silences the erasure warning, because the generic element type of the
        // cast flow cannot be checked at runtime.
        @Suppress("UNCHECKED_CAST")
        (viewModel.appointmentOrderDetailUseCase
            .asFlow(OrderIdParams(orderId)) as Flow<Result<Order.AppointmentOrderDetail>>)
            .collect(AppointmentOrderDetailCollector(viewModel, viewModel.appointmentOrderDetailLiveData))
    }

}
