/*
 * Queues a prescription detail event for the given id, listing each item's id in order along with
 * the items' total cost.
 */
package app.payment3

import app.analytics.checkout.PrescriptionDetail as PrescriptionPaymentDetail
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.prescription.PrescriptionCheckOutItem

internal suspend fun syncPrescriptionPayment(
    viewModel: CheckoutViewModel,
    prescriptionId: String,
    items: List<PrescriptionCheckOutItem>,
) {
    // Each item costs its amount times its unit price, and the costs are summed: 2 at 50 plus 1 at
    // 30 gives 130, while an empty list gives no ids and a total of zero.
    viewModel.analyticMessageQueue.sendEvent(
        EventMessage.UpdatePrescriptionDetailEvent(
            prescriptionId,
            prescriptionDetail = PrescriptionPaymentDetail(
                productIdList = items.map { it.id },
                totalCost = items
                    .sumOf { it.amount * it.pricePreUnit },
            )
        )
    )
}
