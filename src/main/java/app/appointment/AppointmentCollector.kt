/*
 * Suspend lambda that runs the detail use case for one appointment id and collects each emitted
 * value into an AppointmentDetailCollector bound to the view model.
 */
package app.appointment

import app.usecase.AppointmentOrderRequest

class AppointmentCollector(
    val viewModel: AppointmentOrderViewModel,
    val appointmentId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.detailUseCase.execute(AppointmentOrderRequest(appointmentId)).collect(
            AppointmentDetailCollector(viewModel)
        )
    }
}
