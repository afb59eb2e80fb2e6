/*
 * Cancels a booking by id through the repository's consultation API.
 */
package app.consultation2

class CancelBookingCoroutine(private val repository: ConsultationRepository, private val bookingId: String) {
    suspend operator fun invoke() = repository.consultationApi.cancelBooking(bookingId)
}
