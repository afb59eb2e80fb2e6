/*
 * Maps a payment summary response onto a Result. A ref-code-not-found reply becomes a failure
 * carrying a dedicated exception object. A normal response is reduced to its order items, payment
 * summary token and appointment number.
 */
package app.consultation

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2 as Result
import com.galvara.core.model.consultation.ConsultationPaymentSummary
import com.galvara.core.model.consultation.ConsultationPaymentSummaryData
import com.galvara.core.model.consultation.exception.ConsultationPaymentSummaryException

class PaymentSummaryResultMapper constructor(json: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(json) {

    override fun convertResponse(data: Any): Result<ConsultationPaymentSummaryData> {
        // The cast throws ClassCastException for any other type. The when has no else branch, so
        // each subtype needs its own branch here.
        return when (val response = data as ConsultationPaymentSummary) {
            is ConsultationPaymentSummary.ConsultationPaymentSummaryRefCodeNotFound -> Result.Failure(
                ConsultationPaymentSummaryException.ConsultationPaymentSummaryRefCodeNotFoundException
            )

            is ConsultationPaymentSummary.ConsultationPaymentSummaryResponse -> {
                // This local shadows the data parameter.
                val data = ConsultationPaymentSummaryData(
                    orderItems = response.items,
                    paymentSummaryToken = response.paymentSummaryToken,
                    appointmentNumber = response.appointmentNumber
                )
                return Result.Success(data)
            }
        }
    }
}
