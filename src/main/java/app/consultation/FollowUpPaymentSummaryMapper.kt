/*
 * Turns a follow-up self-payment summary into either a Success carrying screen-ready
 * FollowUpSelfPaymentSummaryData or a Failure carrying a FollowUpException. convertResponse is the
 * pipeline hook: it casts its input, branches on the summary variant, and only the FollowUpDetails
 * variant yields data.
 */
package app.consultation

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import util.DateFormatUtil
import com.galvara.core.model.appointment.DoctorConsultationChannel
import com.galvara.core.model.consultation.FollowUpConsultationChannel
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummary
import com.galvara.core.model.consultation.FollowUpSelfPaymentSummaryData
import com.galvara.core.model.consultation.exception.FollowUpException
import java.util.Date

class FollowUpPaymentSummaryMapper(serializer: JsonSerializer<*>) : AbstractPipeline<Any, Any?>(serializer) {
  override fun convertResponse(data: Any): Result2<*> {
    // The cast throws ClassCastException for any other input type, and the when has no else
    // because its branches cover each variant it lists.
    return when (val it = data as FollowUpSelfPaymentSummary) {
      is FollowUpSelfPaymentSummary.FollowUpDetails -> {
        // consultationStartTime is read as epoch seconds, so Date gets it times 1000. The period
        // end adds consultationDurationSecond before formatting, so start 3600 with duration 1800
        // gives formatTime(3600) - formatTime(5400).
        val result = FollowUpSelfPaymentSummaryData(
          itemName = it.uiInfo.itemName,
          consultationFee = it.uiInfo.consultationFee,
          consultationDate = Date(it.uiInfo.consultationStartTime.toLong() * 1000),
          consultationPeriod = "${DateFormatUtil.formatTime(it.uiInfo.consultationStartTime.toLong())} - ${
            DateFormatUtil.formatTime((it.uiInfo.consultationStartTime + it.uiInfo.consultationDurationSecond).toLong())
          }",
          consultationChannel = when {
            // Channel text is compared with each FollowUpConsultationChannel type in turn,
            // ignoring case, and a value that matches none leaves consultationChannel null.
            it.uiInfo.consultationChannel.equals(
              FollowUpConsultationChannel.CHAT.type,
              true
            ) -> DoctorConsultationChannel.CHAT

            it.uiInfo.consultationChannel.equals(
              FollowUpConsultationChannel.VOICE.type,
              true
            ) -> DoctorConsultationChannel.VOICE

            it.uiInfo.consultationChannel.equals(
              FollowUpConsultationChannel.VIDEO.type,
              true
            ) -> DoctorConsultationChannel.VIDEO

            else -> null
          },
          paymentSummaryToken = it.paymentSummaryToken,
          doctorProfile = it.uiInfo.doctorProfile,
          bookingId = it.uiInfo.bookingId,
          additionalPatientNote = it.uiInfo.additionalPatientNote,
        )
        // Only this branch succeeds; the other four variants become failures, each with a matching
        // FollowUpException object.
        Result2.Success(result)
      }

      is FollowUpSelfPaymentSummary.FollowUpAlreadyExpire -> Result2.Failure(FollowUpException.FollowUpAlreadyExpireException)
      is FollowUpSelfPaymentSummary.InvalidFollowUpStatus -> Result2.Failure(FollowUpException.FollowUpInvalidFollowUpStatusException)
      is FollowUpSelfPaymentSummary.FollowUpPaymentIsNotReady -> Result2.Failure(FollowUpException.FollowUpPaymentIsNotReadyException)
      is FollowUpSelfPaymentSummary.FollowUpNotFound -> Result2.Failure(FollowUpException.FollowUpNotFoundException)
    }
  }
}
