/*
 * Fetches a booking by forwarding the id to ConsultationRepository.getBookingById and returning
 * whatever BookingById it yields.
 */
package app.consultation

import usecase.ApiClient
import usecase.UseCase

internal class BookingIdUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val consultationRepository: ConsultationRepository
) : UseCase<BookingIdParams, BookingById>(
    coroutinesDispatcherProvider.getDispatcher()
) {

    override suspend fun execute(params: BookingIdParams): BookingById {
        return consultationRepository.getBookingById(
            bookingId = params.bookingId
        )
    }
}
