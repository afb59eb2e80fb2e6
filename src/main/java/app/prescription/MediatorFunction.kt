package app.prescription

import com.galvara.core.model.order.Order

/**
 * Source observer of PrescriptionOrderViewModel.combinedLiveData: kind 0 is the appointment
 * stream, kind 1 the prescription stream. Each change posts both current parts together
 * (PrescriptionOrderData), so the screen decides once both are there.
 */
class MediatorFunction(
    private val viewModel: PrescriptionOrderViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val data = when (kind) {
            0 -> PrescriptionOrderData(value as Order.AppointmentOrderDetail?, viewModel.prescriptionLiveData.value)
            else -> PrescriptionOrderData(viewModel.appointmentOrderDetailLiveData.value, value as Order.Prescription?)
        }
        viewModel.combinedLiveData.value = data
    }
}
