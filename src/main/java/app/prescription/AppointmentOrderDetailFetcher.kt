/*
 * Loads one order's appointment detail for AppointmentOrderViewModel. It collects the use case's
 * flow for the order id, and AppointmentOrderDetailCollector gets each result together with
 * orderDetailLiveData.
 */
package app.prescription

import app.order.OrderIdParams
import com.galvara.core.model.Result
import com.galvara.core.model.order.Order
import kotlinx.coroutines.flow.Flow

class AppointmentOrderDetailFetcher(private val viewModel: AppointmentOrderViewModel, private val orderId: String) {

    suspend fun fetch() {
        // The annotation silences the warning for the cast below, whose generic type is erased at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        (viewModel.appointmentOrderDetailUseCase
            .asFlow(OrderIdParams(orderId)) as Flow<Result<Order.AppointmentOrderDetail>>)
            .collect(AppointmentOrderDetailCollector(viewModel, viewModel.orderDetailLiveData))
    }

}
