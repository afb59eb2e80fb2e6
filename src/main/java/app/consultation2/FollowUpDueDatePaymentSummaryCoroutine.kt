/*
 * Fetches a booking's follow-up due-date payment summary and picks the endpoint from a
 * configuration flag.
 */
package app.consultation2

import com.galvara.core.model.consultation.FollowUpPaymentSummaryRequest
import retrofit2.Response

class FollowUpDueDatePaymentSummaryCoroutine(private val repository: ConsultationRepository, private val bookingId: String) {
    /**
     * The flag is read on every call; when it is on, the V2 endpoint is called with isSelfPaid
     * false.
     */
    suspend operator fun invoke(): Response<*> = if (repository.configurationManager.isEnableNewDoctorApp) {
        repository.consultationApi.getFollowUpPaymentSummaryV2(
            FollowUpPaymentSummaryRequest(bookingId, isSelfPaid = false)
        )
    } else {
        repository.consultationApi.getFollowUpDueDatePaymentSummary(bookingId)
    }
}
