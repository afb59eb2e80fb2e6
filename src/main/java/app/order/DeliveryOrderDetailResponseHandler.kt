package app.order

import result.Result2
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.order.DeliveryOrderDetailResponse
import com.galvara.core.model.order.Order

class DeliveryOrderDetailResponseHandler(serializer: JsonSerializer<*>) :
    AbstractPipeline<Any?, Any?>(serializer) {

    override fun convertResponse(data: Any?): Result2<Any?> {
        // Unchecked cast: null or another type throws rather than becoming a Failure.
        return when (val convert = data as DeliveryOrderDetailResponse) {
            is DeliveryOrderDetailResponse.ResponseResult -> {
                // Prescription fields are lifted onto the order. appointmentId takes the
                // prescription's appointmentNumber, and the order number stays orderNo.
                val order = Order.DeliveryOrderDetail(
                    orderNo = convert.data.orderNumber,
                    totalAmount = convert.data.orderGrandTotal,
                    createdAt = convert.data.createdAt,
                    orderStatus = convert.data.orderStatus,
                    prescriptionNo = convert.data.prescription.prescriptionNumber,
                    appointmentId = convert.data.prescription.appointmentNumber
                )

                Result2.Success(order)
            }

            else -> Result2.Failure(Exception(convert.toString()))
        }
    }
}
