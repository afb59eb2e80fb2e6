/*
 * Sends an analytics event describing a prescription's products and their total cost through the
 * checkout view model's message queue.
 */
package app.payment.checkout

import app.analytics.checkout.PrescriptionDetail
import com.galvara.core.model.analytics.EventMessage
import com.galvara.core.model.prescription.PrescriptionCheckOutItem

class PrescriptionDetailUpdateCoroutine(
  private val viewModel: CheckOutViewModel,
  private val prescriptionId: String,
  private val checkOutItems: List<PrescriptionCheckOutItem>,
) {
  suspend fun run() {
    val productIdList = checkOutItems.map { it.id }
    // The total is unit price times amount, summed per item: 2 × 50 plus 1 × 30 gives 130, and an
    // empty list gives zero.
    val totalCost = checkOutItems.sumOf { it.pricePreUnit * it.amount }
    val prescriptionDetailEvent = PrescriptionDetail(
      productIdList = productIdList, totalCost = totalCost
    )
    val message = EventMessage.UpdatePrescriptionDetailEvent(
      prescriptionId,
      prescriptionDetailEvent
    )
    viewModel.analyticMessageQueue.sendEvent(message)
  }
}
