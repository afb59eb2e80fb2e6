/*
 * Maps an init-appointment response into InitAppointmentData by copying its order number and
 * receipt number, and never returns a Failure.
 */
package app.consultation

import com.galvara.core.model.appointment.InitAppointmentData
import com.galvara.core.model.appointment.InitAppointmentResponse
import app.core.JsonSerializer
import result.Result
import app.core.mapper.AbstractPipeline
import result.Success

/**
 * The apiCall serializer is passed straight to AbstractPipeline, and this class keeps no state of
 * its own.
 */
internal class InitAppointmentMapper(
    apiCall: JsonSerializer<*>
) : AbstractPipeline<InitAppointmentResponse, InitAppointmentData>(
    apiCall
) {

    override fun convertResponse(data: InitAppointmentResponse): Result<InitAppointmentData> {
        val httpResponse = data
        // This single-branch when
        // compiles only while ResponseResult is the sole subtype.
        return when (httpResponse) {
            is InitAppointmentResponse.ResponseResult -> {
                // Both numbers are copied as they arrive, with no checks.
                Success(
                    InitAppointmentData(
                        orderNumber = httpResponse.data.orderNumber,
                        receiptNumber = httpResponse.data.receiptNumber
                    )
                )
            }
        }
    }
}
