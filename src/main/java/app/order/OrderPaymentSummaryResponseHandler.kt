/*
 * Classifies a decoded payment summary response. The data variant passes through as success, and
 * each error variant maps to its own OrderPaymentSummaryException failure.
 */
package app.order

import result.Result2
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.order.OrderPaymentSummaryException
import com.galvara.core.model.order.OrderPaymentSummaryResponse

class OrderPaymentSummaryResponseHandler(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any?, Any?>(serializer) {

    override fun convertResponse(data: Any?): Result2<Any?> {
        // No else branch is needed because the when expression must be exhaustive, so these four
        // cases cover every response subtype. Adding a subtype breaks compilation here.
        return when (val response = data as OrderPaymentSummaryResponse) {
            is OrderPaymentSummaryResponse.OrderPaymentSummaryOrderRefNotFound ->
                Result2.Failure(OrderPaymentSummaryException.OrderSummaryOrderRefNotFoundException)

            is OrderPaymentSummaryResponse.OrderPaymentSummaryUnavailable ->
                Result2.Failure(OrderPaymentSummaryException.OrderSummaryUnavailableException)

            is OrderPaymentSummaryResponse.OrderPaymentSummaryTokenNotFound ->
                Result2.Failure(OrderPaymentSummaryException.OrderSummaryPaymentSummaryTokenNotFoundException)

            is OrderPaymentSummaryResponse.OrderPaymentSummaryData ->
                Result2.Success(response)
        }
    }
}
