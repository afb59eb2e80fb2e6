package app.consultation2

class PaymentSummaryCoroutine(private val repository: ConsultationRepository, private val bookingId: String) {
    /**
     * Fetches the payment summary by booking id and returns it as the API gives it.
     */
    suspend operator fun invoke() = repository.consultationApi.getPaymentSummary(bookingId)
}
