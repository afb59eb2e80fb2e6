/*
 * Converts a decoded delivery order detail response into an Order.DeliveryOrderDetail carrying the
 * order totals, the status and two prescription fields. Other response variants become a generic
 * Result2.Failure.
 */
package app.order

import result.Result2
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.order.DeliveryOrderDetailResponse
import com.galvara.core.model.order.Order

class DeliveryOrderDetailResponseHandler(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any?, Any?>(serializer) {

    /**
     * All Failures share the plain Exception type, so callers can tell the variants apart only by
     * the message text.
     */
    override fun convertResponse(data: Any?): Result2<Any?> {
        // Null, or a value of another type, fails the cast and throws rather than reaching the
        // else branch.
        return when (val response = data as DeliveryOrderDetailResponse) {
            is DeliveryOrderDetailResponse.ResponseResult -> {
                // Prescription fields are lifted onto the order: its prescription number and the
                // prescription's appointmentNumber.
                val order = Order.DeliveryOrderDetail(
                    orderNumber = response.data.orderNumber,
                    orderGrandTotal = response.data.orderGrandTotal,
                    createdAt = response.data.createdAt,
                    orderStatus = response.data.orderStatus,
                    prescriptionNumber = response.data.prescription.prescriptionNumber,
                    appointmentNumber = response.data.prescription.appointmentNumber
                )

                Result2.Success(order)
            }

            else -> Result2.Failure(Exception(response.toString()))
        }
    }
}
