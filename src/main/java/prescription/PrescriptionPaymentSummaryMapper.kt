/*
 * Turns a PrescriptionPaymentSummary into a Result2 for the repository's fetch. Only the plain
 * summary response succeeds, with its items, payment summary token and order number. Every other
 * variant, including both confirmation answers, becomes a Failure holding the matching
 * PrescriptionPaymentSummaryException, so callers can branch on the exception type alone.
 */
package prescription

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.prescription.PrescriptionPaymentSummary
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryData
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryException
import result.Failure
import result.Result2
import result.Success

class PrescriptionPaymentSummaryMapper(serializer: JsonSerializer<*>) :
    AbstractPipeline<PrescriptionPaymentSummary, PrescriptionPaymentSummaryData>(serializer) {

    /**
     * The when has no else branch, so adding a new PrescriptionPaymentSummary variant stops
     * compilation until it is mapped here.
     */
    override fun convertResponse(data: PrescriptionPaymentSummary): Result2<PrescriptionPaymentSummaryData> {
        return when (data) {
            is PrescriptionPaymentSummary.PrescriptionPaymentSummaryRefCodeNotFound -> {
                // Failures carry no data from the response; only the variant decides which
                // exception is used.
                Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryRefCodeNotFoundException)
            }

            is PrescriptionPaymentSummary.PrescriptionPaymentSummaryAlreadyPaid -> {
                Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryAlreadyPaidException)
            }

            is PrescriptionPaymentSummary.PrescriptionPaymentSummaryInvalidData -> {
                Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidDataException)
            }

            is PrescriptionPaymentSummary.PrescriptionPaymentSummaryInvalidUser -> {
                Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidUserException)
            }

            // The confirmation answers belong to the confirm call; here they mean unusable data.
            is PrescriptionPaymentSummary.PrescriptionConfirmationPaymentSummaryExpired -> {
                Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryExpiredException)
            }

            is PrescriptionPaymentSummary.PrescriptionConfirmationPaymentSummaryResponse -> {
                // Even a confirmation response fails here, with the same exception as InvalidData,
                // so the two cannot be told apart downstream.
                Failure(PrescriptionPaymentSummaryException.PrescriptionSummaryInvalidDataException)
            }

            is PrescriptionPaymentSummary.PrescriptionPaymentSummaryResponse -> Success(
                PrescriptionPaymentSummaryData(data.items, data.paymentSummaryToken, data.orderNumber)
            )
        }
    }
}
