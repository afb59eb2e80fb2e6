/*
 * Maps the outcome of booking an instant appointment onto Result2. A new booking or an
 * already-paid order counts as success, while a bad paid token or order number becomes a failure
 * with a fixed exception. The serializer is only passed on to the AbstractPipeline base.
 */
package app.payment.mapper

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.payment.BookInstantAppointmentResponse
import com.galvara.core.model.payment.BookInstantAppointmentSuccess
import com.galvara.core.model.payment.exception.BookInstantAppointmentException

class BookInstantAppointmentResultMapper(
    jsonSerializer: JsonSerializer<*>,
) : AbstractPipeline<BookInstantAppointmentResponse, BookInstantAppointmentSuccess>(
    jsonSerializer,
) {

    /**
     * The when is an expression with no else, so it must stay exhaustive, and a new response
     * subtype will not compile until it gets a branch here. Only the Success branch carries data,
     * the bookingId.
     */
    override fun convertResponse(response: BookInstantAppointmentResponse):
            Result2<BookInstantAppointmentSuccess> =
        when (response) {
            is BookInstantAppointmentResponse.Success -> Success(
                BookInstantAppointmentSuccess.Success(
                    bookingId = response.bookingId,
                ),
            )

            is BookInstantAppointmentResponse.AlreadyPaid -> Success(
                BookInstantAppointmentSuccess.AlreadyPaid,
            )

            is BookInstantAppointmentResponse.InvalidPaidToken -> Failure(
                BookInstantAppointmentException.InvalidPaidTokenException,
            )

            is BookInstantAppointmentResponse.InvalidOrderNumber -> Failure(
                BookInstantAppointmentException.InvalidOrderNumberException,
            )
        }
}
