/*
 * Turns a decoded appointment order detail response into an Order.AppointmentOrderDetail wrapped
 * in Result2.Success. Any other response variant becomes a Result2.Failure.
 */
package app.order

import result.Result2
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.order.AppointmentOrderDetailResponse
import com.galvara.core.model.order.Order

class AppointmentOrderDetailResponseHandler(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any?, Any?>(serializer) {

    override fun convertResponse(data: Any?): Result2<Any?> {
        // The unchecked cast throws, rather than returning a Failure, when data is null or is not
        // an AppointmentOrderDetailResponse.
        return when (val response = data as AppointmentOrderDetailResponse) {
            is AppointmentOrderDetailResponse.ResponseResult -> {
                val order = Order.AppointmentOrderDetail(
                    orderNumber = response.data.orderNumber,
                    orderGrandTotal = response.data.orderGrandTotal,
                    createdAt = response.data.createdAt,
                    appointment = response.data.appointment
                )
                Result2.Success(order)
            }

            else -> Result2.Failure(Exception(response.toString()))
        }
    }
}
