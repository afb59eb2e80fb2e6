package prescription

import base.ApiCall
import com.galvara.core.model.prescription.PrescriptionPaymentSummary
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryData
import com.galvara.core.model.prescription.PrescriptionPaymentSummaryException
import handler.ResponseHandler
import result.Failure
import result.Result2
import result.Success

/**
 * Turns each PrescriptionPaymentSummary variant into a Result2; the four error variants each
 * become Failure with their matching exception.
 */
class PrescriptionPaymentSummaryMapper(apiCall: ApiCall) :
    ResponseHandler<PrescriptionPaymentSummary, PrescriptionPaymentSummaryException, PrescriptionPaymentSummaryData>(apiCall) {

    /**
     * Only PrescriptionPaymentSummaryResponse yields Success, carrying its items,
     * paymentSummaryToken and orderNumber.
     */
    override fun map(data: PrescriptionPaymentSummary): Result2<PrescriptionPaymentSummaryData> {
        // This when has no else, so a new PrescriptionPaymentSummary subtype will not compile
        // until it is handled here.
        return when (data) {
            is PrescriptionPaymentSummary.PrescriptionPaymentSummaryRefCodeNotFound -> {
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

            is PrescriptionPaymentSummary.PrescriptionPaymentSummaryResponse -> Success(
                PrescriptionPaymentSummaryData(data.items, data.paymentSummaryToken, data.orderNumber)
            )
        }
    }
}
