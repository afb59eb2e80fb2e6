/*
 * Turns a deserialized follow-up due-date payment summary into a Result. The four error variants
 * (expired, not ready, already paid, appointment not found) each become a Failure with a
 * FollowUpException. FollowUpDetails is flattened into FollowUpDueDatePaymentSummaryData, which
 * carries a start Date, a formatted time range, a channel enum and fields copied from uiInfo.
 */
package app.consultation

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2 as Result
import util.DateFormatUtil
import com.galvara.core.model.appointment.DoctorConsultationChannel
import com.galvara.core.model.consultation.FollowUpConsultationChannel
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummary
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummaryData
import com.galvara.core.model.consultation.exception.FollowUpException
import java.util.Date

class FollowUpDueDatePaymentSummaryMapper(jsonSerializer: JsonSerializer<*>) :
        AbstractPipeline<Any, Any?>(jsonSerializer) {

    /**
     * In the details branch, consultationStartTime is multiplied by 1000 for Date, so it is
     * treated as epoch seconds. The range end is start plus consultationDurationSecond. For
     * example, start 1000 and duration 1800 format as formatTime(1000) - formatTime(2800).
     */
    override fun convertResponse(data: Any): Result<*> {
        // The cast assumes the pipeline produced a FollowUpDueDatePaymentSummary; any other type
        // throws a ClassCastException.
        return when (val response = data as FollowUpDueDatePaymentSummary) {
            is FollowUpDueDatePaymentSummary.FollowUpPaymentIsExpire -> Result.Failure(FollowUpException.FollowUpPaymentIsExpireException)
            is FollowUpDueDatePaymentSummary.FollowUpPaymentIsNotReady -> Result.Failure(FollowUpException.FollowUpPaymentIsNotReadyException)
            is FollowUpDueDatePaymentSummary.FollowUpIsAlreadyPaid -> Result.Failure(FollowUpException.FollowUpIsAlreadyPaidException)
            is FollowUpDueDatePaymentSummary.AppointmentNotFound -> Result.Failure(FollowUpException.FollowUpAppointmentException)
            is FollowUpDueDatePaymentSummary.FollowUpDetails -> Result.Success(
                    FollowUpDueDatePaymentSummaryData(
                            response.uiInfo.itemName,
                            response.uiInfo.consultationFee,
                            Date(response.uiInfo.consultationStartTime * 1000),
                            "${DateFormatUtil.formatTime(response.uiInfo.consultationStartTime)} - " +
                                    DateFormatUtil.formatTime(response.uiInfo.consultationStartTime + response.uiInfo.consultationDurationSecond),
                            when {
                                // Matching ignores case, so "chat" and "CHAT" both give CHAT. The
                                // checks run in the order CHAT, VOICE, VIDEO.
                                response.uiInfo.consultationChannel.equals(FollowUpConsultationChannel.CHAT.type, ignoreCase = true) -> DoctorConsultationChannel.CHAT
                                response.uiInfo.consultationChannel.equals(FollowUpConsultationChannel.VOICE.type, ignoreCase = true) -> DoctorConsultationChannel.VOICE
                                // A channel string matching none of the three leaves the channel
                                // null instead of failing the whole summary.
                                response.uiInfo.consultationChannel.equals(FollowUpConsultationChannel.VIDEO.type, ignoreCase = true) -> DoctorConsultationChannel.VIDEO
                                else -> null
                            },
                            response.paymentSummaryToken,
                            response.uiInfo.doctorProfile,
                            response.uiInfo.bookingId,
                    )
            )
        }
    }
}
