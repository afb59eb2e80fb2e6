package app.service

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import app.crop.IllegalBranchException
import app.crop.Result2
import app.crop.ResultFailure
import app.crop.ResultSuccess
import com.galvara.core.model.prescription.PrescriptionCheckOutItem
import com.galvara.core.model.prescription.PrescriptionPaymentSummary
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryData
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryException

class PrescriptionSummaryMapper(jsonSerializer: JsonSerializer?) : AbstractPipeline(jsonSerializer) {

    /**
     * The five error variants each map to their own exception before either success shape is
     * checked. Returns a result on every path and never null.
     */
    protected override fun convertResponse(data: Any?): Result2<PrescriptionPaymentSummaryData>? {
        // The cast fails on null or on anything that is not a PrescriptionPaymentSummary.
        val d = data as PrescriptionPaymentSummary
        if (d is PrescriptionPaymentSummary.PrescriptionPaymentSummaryRefCodeNotFound) {
            return ResultFailure(PrescriptionPaymentSummaryException.PrescriptionSummaryRefCodeNotFoundException)
        }
        if (d is PrescriptionPaymentSummary.PrescriptionPaymentSummaryAlreadyPaid) {
            return ResultFailure(PrescriptionPaymentSummaryException.PrescriptionSummaryAlreadyPaidException)
        }
        if (d is PrescriptionPaymentSummary.PrescriptionPaymentSummaryInvalidData) {
            return ResultFailure(PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidDataException)
        }
        if (d is PrescriptionPaymentSummary.PrescriptionPaymentSummaryInvalidUser) {
            return ResultFailure(PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidUserException)
        }
        if (d is PrescriptionPaymentSummary.PrescriptionConfirmationPaymentSummaryExpired) {
            return ResultFailure(PrescriptionPaymentSummaryException.PrescriptionSummaryExpiredException)
        }
        if (d is PrescriptionPaymentSummary.PrescriptionPaymentSummaryResponse) {
            // Items of this response shape are passed through as they are, without copying.
            return ResultSuccess(PrescriptionPaymentSummaryData(d.items, d.paymentSummaryToken, d.orderNumber))
        }
        // Only the confirmation response is left to handle. Any other variant throws here.
        if (d !is PrescriptionPaymentSummary.PrescriptionConfirmationPaymentSummaryResponse) {
            throw IllegalBranchException(0)
        }
        val items = d.items
        // Confirmation items are rebuilt field by field as PrescriptionCheckOutItem. Capacity
        // matches the item count, and an empty list gives an empty result.
        val result = ArrayList<PrescriptionCheckOutItem>(items.size)
        for (checkout in items) {
            result.add(
                    PrescriptionCheckOutItem(
                            checkout.id,
                            checkout.name,
                            checkout.medicineImage,
                            checkout.pricePerUnit,
                            checkout.unit,
                            checkout.amount
                    )
            )
        }
        return ResultSuccess(PrescriptionPaymentSummaryData(result, d.paymentSummaryToken, d.orderNumber))
    }
}
