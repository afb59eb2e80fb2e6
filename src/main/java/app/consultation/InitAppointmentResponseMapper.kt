/*
 * Converts a raw init-appointment response into InitAppointmentData, keeping only the order number
 * and receipt number.
 */
package app.consultation

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import com.galvara.core.model.appointment.InitAppointmentData
import com.galvara.core.model.appointment.InitAppointmentResponse

class InitAppointmentResponseMapper(serializer: JsonSerializer<*>, ) : AbstractPipeline<Any, Any?>(serializer) {
  override fun convertResponse(data: Any): Result2<*> {
    // The cast throws for any other input type, and ResponseResult is the only branch, so every
    // accepted input yields a Success.
    return when (val response = data as InitAppointmentResponse) {
      is InitAppointmentResponse.ResponseResult -> {
        val result = InitAppointmentData(
          orderNumber = response.data.orderNumber,
          receiptNumber = response.data.receiptNumber
        )
        Result2.Success(result)
      }
    }
  }
}
