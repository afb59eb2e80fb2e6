package app.payment3

import analytics.PrescriptionPaymentDetail
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.prescription.PrescriptionCheckOutItem

internal suspend fun syncPrescriptionPayment(
    viewModel: CheckoutViewModel,
    prescriptionId: String,
    items: List<PrescriptionCheckOutItem>,
) {
    // totalCost sums amount × pricePreUnit per item, e.g. 2 × 50.0 + 1 × 30.0 = 130.0. An empty
    // list gives zero.
    viewModel.analyticMessageQueue.sendEvent(
        EventMessage.UpdatePrescriptionDetailEvent(
            prescriptionId,
            detail = PrescriptionPaymentDetail(
                pids = items.map { it.id },
                totalCost = items
                    .sumOf { it.amount * it.pricePreUnit },
            )
        )
    )
}
