/*
 * Confirms a booking's follow-up by id through the consultation API.
 */
package app.consultation2

class ConfirmFollowUpCoroutine(private val repository: ConsultationRepository, private val bookingId: String) {
    suspend operator fun invoke() = repository.consultationApi.confirmFollowUp(bookingId)
}
