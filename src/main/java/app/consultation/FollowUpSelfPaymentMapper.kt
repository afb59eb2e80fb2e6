/*
 * Converts a follow-up self-payment summary response into a Result. The details variant becomes
 * Success with the same display fields the due-date mapper builds, all taken from uiInfo plus the
 * payment summary token. Expired, invalid-status, not-ready and not-found variants each become a
 * Failure holding the matching FollowUpException. The JsonSerializer is only handed to the
 * AbstractPipeline base.
 */
package app.consultation

import com.galvara.core.model.appointment.DoctorConsultationChannel
import com.galvara.core.model.consultation.FollowUpConsultationChannel
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummary
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData
import com.galvara.core.model.consultation.exception.FollowUpException
import app.core.JsonSerializer
import result.Failure
import result.Result
import app.core.mapper.AbstractPipeline
import result.Success
import util.formatToWesternShortAlt
import java.util.Date

internal class FollowUpSelfPaymentMapper(apiCall: JsonSerializer<*>) :
    AbstractPipeline<FollowUpSelfPaymentSummary, FollowUpSelfPaymentSummaryData>(apiCall) {

    override fun convertResponse(data: FollowUpSelfPaymentSummary): Result<FollowUpSelfPaymentSummaryData> {
        val httpResponse = data
        // The when has no else, so every FollowUpSelfPaymentSummary subtype must have a branch or
        // the code will not compile.
        return when (httpResponse) {
            is FollowUpSelfPaymentSummary.FollowUpDetails -> {
                val data = FollowUpSelfPaymentSummaryData(
                    itemName = httpResponse.uiInfo.itemName,
                    consultationFee = httpResponse.uiInfo.consultationFee,
                    consultationDate = Date(httpResponse.uiInfo.consultationStartTime),
                    consultationPeriod = "${httpResponse.uiInfo.consultationStartTime.formatToWesternShortAlt()} - ${(httpResponse.uiInfo.consultationStartTime + (httpResponse.uiInfo.consultationDurationSecond * 1000)).formatToWesternShortAlt()}",
                    consultationChannel = when (httpResponse.uiInfo.consultationChannel) {
                        // Channel values outside chat, voice and video leave consultationChannel
                        // null instead of failing the mapping.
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
            is FollowUpSelfPaymentSummary.FollowUpAlreadyExpire -> Failure(
                FollowUpException.FollowUpAlreadyExpireException
            )
            is FollowUpSelfPaymentSummary.InvalidFollowUpStatus -> Failure(
                FollowUpException.FollowUpInvalidFollowUpStatusException
            )
            is FollowUpSelfPaymentSummary.FollowUpPaymentIsNotReady -> Failure(
                FollowUpException.FollowUpPaymentIsNotReadyException
            )
            is FollowUpSelfPaymentSummary.FollowUpNotFound -> Failure(FollowUpException.FollowUpNotFoundException)
        }
    }
}
