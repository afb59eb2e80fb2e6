/*
 * Maps a decoded payment summary variant onto a Result2. The five error variants become a Failure
 * carrying their matching PrescriptionPaymentSummaryException object. The two response variants
 * become a Success holding items, payment summary token and order number. The class extends
 * AbstractPipeline with the given JsonSerializer and supplies convertResponse as its conversion
 * step, and PrescriptionRepository calls deserializeResponse on it.
 */
package app.service

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Failure
import result.Success
import com.galvara.core.model.prescription.PrescriptionCheckOutItem
import com.galvara.core.model.prescription.PrescriptionPaymentSummary
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryData
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryException

class PrescriptionSummaryMapper(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<Any?, PrescriptionPaymentSummaryData>(jsonSerializer) {

    override fun convertResponse(data: Any?): Result2<PrescriptionPaymentSummaryData> {
        // Input must be a PrescriptionPaymentSummary; null or any other type makes this cast throw
        // instead of producing a Failure.
        val summary = data as PrescriptionPaymentSummary
        if (summary is PrescriptionPaymentSummary.PrescriptionPaymentSummaryRefCodeNotFound) {
            return Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryRefCodeNotFoundException)
        }
        if (summary is PrescriptionPaymentSummary.PrescriptionPaymentSummaryAlreadyPaid) {
            return Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryAlreadyPaidException)
        }
        if (summary is PrescriptionPaymentSummary.PrescriptionPaymentSummaryInvalidData) {
            return Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidDataException)
        }
        if (summary is PrescriptionPaymentSummary.PrescriptionPaymentSummaryInvalidUser) {
            return Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidUserException)
        }
        if (summary is PrescriptionPaymentSummary.PrescriptionConfirmationPaymentSummaryExpired) {
            return Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryExpiredException)
        }
        // The plain response's items list goes into the result as it is, unlike the confirmation
        // variant below.
        if (summary is PrescriptionPaymentSummary.PrescriptionPaymentSummaryResponse) {
            return Success(PrescriptionPaymentSummaryData(summary.items, summary.paymentSummaryToken, summary.orderNumber))
        }
        // A subtype not checked above throws NoWhenBranchMatchedException here, so each new
        // variant needs its own branch.
        if (summary !is PrescriptionPaymentSummary.PrescriptionConfirmationPaymentSummaryResponse) {
            throw NoWhenBranchMatchedException()
        }
        val items = summary.items
        // Sized to items.size, then each confirmation item is rebuilt as a
        // PrescriptionCheckOutItem from its six fields in the same order. Two items give a
        // two-element list, and an empty list still yields Success.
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
        return Success(PrescriptionPaymentSummaryData(result, summary.paymentSummaryToken, summary.orderNumber))
    }
}
