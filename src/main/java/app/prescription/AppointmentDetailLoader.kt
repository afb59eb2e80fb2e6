package app.prescription

import app.order.OrderIdParams

class AppointmentDetailLoader(
    private val viewModel: PrescriptionOrderViewModel,
    private val orderId: String
) {

    /**
     * Suspends until the flow completes, handing each result to BannerSelectedMessage.
     */
    suspend fun fetch() {
        viewModel.appointmentOrderDetailUseCase
            .execute(OrderIdParams(orderId))
            .collect(BannerSelectedMessage(viewModel))
    }

}
