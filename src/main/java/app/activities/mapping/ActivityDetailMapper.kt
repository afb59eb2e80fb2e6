/*
 * Turns each kind of activity-detail response into the matching ActivityDetail model, with one
 * branch per response subtype, and always returns Success. The serializer goes to
 * AbstractPipeline, and this class supplies only convertResponse. Every consultation variant
 * except ConsultationPharma sends its documents through CardSaveCollector.mapDocuments and passes
 * its other fields along unchanged. Order variants also pass their fields straight through, except
 * PaidOrder, which fills in a missing grand total and discount. No state is kept between calls, so
 * each response is mapped on its own.
 */
package app.activities.mapping

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.activities.ActivityDetail
import com.galvara.core.model.activities.ActivityDetailResponse

/**
 * The serializer is not read here; it is only forwarded to the AbstractPipeline constructor. The
 * two type arguments fix the response type this pipeline accepts and the ActivityDetail type it
 * produces.
 */
class ActivityDetailMapper(
  serializer: JsonSerializer<*>
) : AbstractPipeline<ActivityDetailResponse, ActivityDetail>(serializer) {
  /**
   * No branch builds a Failure: each one builds the target model and wraps it in Success. The
   * fields differ by variant. ConsultationOnlyDone carries no times, channel or fee, and
   * ConsultationPharma carries neither documents nor symptom. PaidPharmaOrder takes
   * grandTotalPrice and discount as given, with no fallback, unlike PaidOrder. For PaidOrder, a
   * response with orderTotalPrice 120.0, deliveryFee 15.0 and no grandTotalPrice yields
   * grandTotalPrice 135.0, and a null discount becomes 0.0.
   */
  override fun convertResponse(response: ActivityDetailResponse): Result2<ActivityDetail> {
    // The when has no else branch, so as an expression it must cover every ActivityDetailResponse
    // subtype, and adding a new subtype stops this from compiling until a matching branch is
    // written. Fields are passed by name, so a field added to both a response subtype and its
    // ActivityDetail counterpart must also be listed in that branch. Otherwise the model falls
    // back to its default, or compilation fails if it has none.
    return when (response) {
      is ActivityDetailResponse.PreConsultation -> Success(ActivityDetail.PreConsultation(
        bookingId = response.bookingId,
        consultationStartTime = response.consultationStartTime,
        consultationEndTime = response.consultationEndTime,
        consultationChannel = response.consultationChannel,
        consultationFee = response.consultationFee,
        symptom = response.symptom,
        doctorInfo = response.doctorInfo,
        documents = CardSaveCollector.mapDocuments(response.documents)
      ))

      is ActivityDetailResponse.ConsultationFailed -> Success(ActivityDetail.ConsultationFailed(
        bookingId = response.bookingId,
        consultationStartTime = response.consultationStartTime,
        consultationEndTime = response.consultationEndTime,
        consultationChannel = response.consultationChannel,
        consultationFee = response.consultationFee,
        symptom = response.symptom,
        doctorInfo = response.doctorInfo,
        documents = CardSaveCollector.mapDocuments(response.documents)
      ))

      is ActivityDetailResponse.ConsultationSummarizing  -> Success(ActivityDetail.ConsultationSummarizing(
        bookingId = response.bookingId,
        consultationStartTime = response.consultationStartTime,
        consultationEndTime = response.consultationEndTime,
        consultationChannel = response.consultationChannel,
        consultationFee = response.consultationFee,
        symptom = response.symptom,
        doctorInfo = response.doctorInfo,
        documents = CardSaveCollector.mapDocuments(response.documents)
      ))

      is ActivityDetailResponse.ConsultationOnlyDone -> Success(ActivityDetail.ConsultationOnlyDone(
        bookingId = response.bookingId,
        symptom = response.symptom,
        doctorNote = response.doctorNote,
        doctorInfo = response.doctorInfo,
        documents = CardSaveCollector.mapDocuments(response.documents)
      ))

      is ActivityDetailResponse.ConsultationPresDone -> Success(ActivityDetail.ConsultationPresDone(
        bookingId = response.bookingId,
        consultationStartTime = response.consultationStartTime,
        consultationEndTime = response.consultationEndTime,
        consultationChannel = response.consultationChannel,
        consultationFee = response.consultationFee,
        doctorNote = response.doctorNote,
        symptom = response.symptom,
        doctorInfo = response.doctorInfo,
        prescriptionExpiredAt = response.prescriptionExpiredAt,
        prescriptions = response.prescriptions,
        documents = CardSaveCollector.mapDocuments(response.documents)
      ))

      is ActivityDetailResponse.ConsultationFinished -> Success(ActivityDetail.ConsultationFinished(
        bookingId = response.bookingId,
        consultationStartTime = response.consultationStartTime,
        consultationEndTime = response.consultationEndTime,
        consultationChannel = response.consultationChannel,
        consultationFee = response.consultationFee,
        doctorNote = response.doctorNote,
        symptom = response.symptom,
        doctorInfo = response.doctorInfo,
        prescriptions = response.prescriptions,
        documents = CardSaveCollector.mapDocuments(response.documents)
      ))

      is ActivityDetailResponse.ConsultationPharma -> Success(ActivityDetail.ConsultationPharma(
        bookingId = response.bookingId,
        consultationStartTime = response.consultationStartTime,
        consultationEndTime = response.consultationEndTime,
        doctorInfo = response.doctorInfo,
        prescriptions = response.prescriptions
      ))

      is ActivityDetailResponse.PaidOrder -> Success(ActivityDetail.PaidOrder(
        orderRefCode = response.orderRefCode,
        orderItems = response.orderItems,
        orderTotalPrice = response.orderTotalPrice,
        purchasedAt = response.purchasedAt,
        deliveryStatus = response.deliveryStatus,
        deliveryInfo = response.deliveryInfo,
        deliveryFee = response.deliveryFee,
        // Without a grand total, fall back to order total plus delivery fee
        grandTotalPrice = response.grandTotalPrice ?: (response.orderTotalPrice + response.deliveryFee),
        discount = response.discount ?: 0.0
      ))

      is ActivityDetailResponse.UnpaidOrder -> Success(ActivityDetail.UnpaidOrder(
        orderRefCode = response.orderRefCode,
        orderItems = response.orderItems,
        orderTotalPrice = response.orderTotalPrice,
        createdAt = response.createdAt,
        expiredAt = response.expiredAt
      ))

      is ActivityDetailResponse.ExpiredUnpaidOrder -> Success(ActivityDetail.ExpiredUnpaidOrder(
        orderRefCode = response.orderRefCode,
        orderItems = response.orderItems,
        orderTotalPrice = response.orderTotalPrice,
        createdAt = response.createdAt,
        expiredAt = response.expiredAt
      ))

      is ActivityDetailResponse.ExpiredUnpaidPharmaOrder -> Success(ActivityDetail.ExpiredUnpaidPharmaOrder(
        orderRefCode = response.orderRefCode,
        orderItems = response.orderItems,
        orderTotalPrice = response.orderTotalPrice,
        createdAt = response.createdAt,
        expiredAt = response.expiredAt,
        approver = response.approver
      ))

      is ActivityDetailResponse.PaidPharmaOrder -> Success(ActivityDetail.PaidPharmaOrder(
        orderRefCode = response.orderRefCode,
        orderItems = response.orderItems,
        orderTotalPrice = response.orderTotalPrice,
        deliveryFee = response.deliveryFee,
        grandTotalPrice = response.grandTotalPrice,
        purchasedAt = response.purchasedAt,
        deliveryStatus = response.deliveryStatus,
        deliveryInfo = response.deliveryInfo,
        discount = response.discount,
        approver = response.approver
      ))

      is ActivityDetailResponse.UnpaidPharmaOrder -> Success(ActivityDetail.UnpaidPharmaOrder(
        orderRefCode = response.orderRefCode,
        orderItems = response.orderItems,
        orderTotalPrice = response.orderTotalPrice,
        createdAt = response.createdAt,
        expiredAt = response.expiredAt,
        approver = response.approver
      ))

      is ActivityDetailResponse.RejectedOrder -> Success(ActivityDetail.RejectedOrder(
        orderRefCode = response.orderRefCode,
        orderItems = response.orderItems,
        orderTotalPrice = response.orderTotalPrice,
        createdAt = response.createdAt,
        rejectionReason = response.rejectionReason
      ))

      is ActivityDetailResponse.PendingApprovalOrder -> Success(ActivityDetail.PendingApprovalOrder(
        orderRefCode = response.orderRefCode,
        orderItems = response.orderItems,
        orderTotalPrice = response.orderTotalPrice,
        createdAt = response.createdAt
      ))
    }
  }
}
