package app.payment2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.payment.BookInstantAppointmentRequest
import com.galvara.core.model.payment.BookInstantAppointmentSuccess
import result.Result2

/** Books the instant consultation once it is paid: the paid token and the payment summary token go to the booking endpoint. */
class BookInstantAppointmentUseCase(
    dispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository,
) : BaseUseCase<BookInstantAppointmentRequest, BookInstantAppointmentSuccess>(dispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: BookInstantAppointmentRequest): Result2<BookInstantAppointmentSuccess> =
        paymentRepository.bookInstantAppointment(parameters)
}
