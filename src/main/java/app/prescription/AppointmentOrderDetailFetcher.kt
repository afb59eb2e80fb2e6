package app.prescription

import app.order.OrderIdParams

class AppointmentOrderDetailFetcher(private val viewModel: AppointmentOrderViewModel, private val orderId: String) {

    /**
     * Suspends until the use case flow completes, handing each emission to the handler.
     */
    suspend fun fetch() {
        viewModel.appointmentOrderDetailUseCase
            .execute(OrderIdParams(orderId))
            .collect(GetNotificationPageResponseHandler(viewModel))
    }

}
