/*
 * Converts a follow-up due-date payment summary response into a Result for the caller. The details
 * variant becomes Success with display data derived from uiInfo, while each of the other variants
 * maps to its own FollowUpException wrapped in Failure. The class plugs into AbstractPipeline by
 * overriding convertResponse; the JsonSerializer is only passed on to the base.
 */
package app.consultation

import com.galvara.core.model.appointment.DoctorConsultationChannel
import com.galvara.core.model.consultation.FollowUpConsultationChannel
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummary
import com.galvara.core.model.consultation.FollowUpDueDatePaymentSummaryData
import com.galvara.core.model.consultation.exception.FollowUpException
import app.core.JsonSerializer
import result.Failure
import result.Result
import app.core.mapper.AbstractPipeline
import result.Success
import util.formatToWesternShortAlt
import java.util.Date

internal class FollowUpDueDatePaymentMapper(apiCall: JsonSerializer<*>) :
    AbstractPipeline<FollowUpDueDatePaymentSummary, FollowUpDueDatePaymentSummaryData>(apiCall) {

    override fun convertResponse(data: FollowUpDueDatePaymentSummary): Result<FollowUpDueDatePaymentSummaryData> {
        val httpResponse = data
        // There is no else branch, so the when must cover every FollowUpDueDatePaymentSummary
        // subtype, and adding one fails compilation until it is mapped here.
        return when (httpResponse) {
            is FollowUpDueDatePaymentSummary.FollowUpDetails -> {
                // consultationStartTime is used as epoch milliseconds, as Date expects; the end
                // time adds the duration converted from seconds, e.g. start 1,000,000 plus 1,800 s
                // gives 2,800,000 ms, and both ends are formatted and joined with a dash.
                val data = FollowUpDueDatePaymentSummaryData(
                    itemName = httpResponse.uiInfo.itemName,
                    consultationFee = httpResponse.uiInfo.consultationFee,
                    consultationDate = Date(httpResponse.uiInfo.consultationStartTime),
                    consultationPeriod = "${httpResponse.uiInfo.consultationStartTime.formatToWesternShortAlt()} - ${(httpResponse.uiInfo.consultationStartTime + (httpResponse.uiInfo.consultationDurationSecond * 1000)).formatToWesternShortAlt()}",
                    consultationChannel = when (httpResponse.uiInfo.consultationChannel) {
                        // The raw channel value is compared with each FollowUpConsultationChannel
                        // type; an unrecognised value yields a null channel rather than a failure.
                        FollowUpConsultationChannel.CHAT.type -> DoctorConsultationChannel.CHAT
                        FollowUpConsultationChannel.VOICE.type -> DoctorConsultationChannel.VOICE
                        FollowUpConsultationChannel.VIDEO.type -> DoctorConsultationChannel.VIDEO
                        else -> null
                    },
                    paymentSummaryToken = httpResponse.paymentSummaryToken,
                    doctorProfile = httpResponse.uiInfo.doctorProfile,
                    bookingId = httpResponse.uiInfo.bookingId
                )
                Success(data)
            }
            is FollowUpDueDatePaymentSummary.FollowUpPaymentIsExpire -> Failure(FollowUpException.FollowUpPaymentIsExpireException)
            is FollowUpDueDatePaymentSummary.AppointmentNotFound -> Failure(FollowUpException.FollowUpAppointmentException)
            is FollowUpDueDatePaymentSummary.FollowUpIsAlreadyPaid -> Failure(FollowUpException.FollowUpIsAlreadyPaidException)
            is FollowUpDueDatePaymentSummary.FollowUpPaymentIsNotReady -> Failure(FollowUpException.FollowUpPaymentIsNotReadyException)
        }
    }
}
