/*
 * Models the detail payload of one activity, either a consultation or an order in a given state,
 * as a sealed hierarchy of immutable data classes. Each subclass passes one fixed
 * ActivityDetailType to the base constructor, so the subclass alone decides the value of type,
 * which the Moshi annotation names __type in JSON. The enum's fifteen constants each pair with
 * exactly one of the fifteen subclasses. Consultation variants share booking, time, doctor and
 * document fields. Order variants share a reference code, items and a total price.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.order.DeliveryStatus
import com.squareup.moshi.Json

/**
 * Because type is declared in the sealed base and not in any subclass's primary constructor,
 * Kotlin leaves it out of the generated equals, hashCode, toString and copy of every data class
 * below.
 */
sealed class ActivityDetailResponse(
    @Json(name = "__type")
    val type: ActivityDetailType
) {
    /**
     * Constant names and their strings differ; for example, CONSULTATION_DONE holds
     * ConsultationOnlyDone. The text each constant carries is its type value, not its name.
     */
    enum class ActivityDetailType(val type: String) {
        PRE_CONSULTATION("ConsultationPre"),
        CONSULTATION_FAILED("ConsultationFailed"),
        CONSULTATION_SUMMARIZING("ConsultationSummarizing"),
        CONSULTATION_DONE("ConsultationOnlyDone"),
        CONSULTATION_DONE_WITH_PRESCRIPTION("ConsultationPresDone"),
        CONSULTATION_FINISHED("ConsultationFinished"),
        PHARMACIST_CONSULTATION("ConsultationPharma"),
        ORDER_PAID_ORDER("PaidOrder"),
        ORDER_UNPAID_ORDER("UnpaidOrder"),
        ORDER_EXPIRED_UNPAID_ORDER("UnpaidExpiredOrder"),
        ORDER_UNPAID_PHARMACIST_CHAT("UnpaidPharmacistChatOrder"),
        ORDER_EXPIRED_UNPAID_PHARMACIST_CHAT("UnpaidPharmacistChatExpiredOrder"),
        ORDER_PAID_PHARMACIST_CHAT("PaidOrderPharmacistChat"),
        REJECTED_ORDER("RejectedOrder"),
        PENDING_APPROVAL_ORDER("PendingApprovalOrder"),

    }

    /**
     * Pre, failed and summarizing consultations carry the same eight fields and differ only in the
     * type they fix. symptom may be null, and documents becomes an empty list when a Kotlin caller
     * omits it.
     */
    data class PreConsultation(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val symptom: String?,
        val doctorInfo: DoctorInfo,
        val documents: List<ActivityDocumentResponse> = emptyList()
    ) : ActivityDetailResponse(ActivityDetailType.PRE_CONSULTATION)

    data class ConsultationFailed(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val symptom: String?,
        val doctorInfo: DoctorInfo,
        val documents: List<ActivityDocumentResponse> = emptyList()
    ) : ActivityDetailResponse(ActivityDetailType.CONSULTATION_FAILED)

    data class ConsultationSummarizing(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val symptom: String?,
        val doctorInfo: DoctorInfo,
        val documents: List<ActivityDocumentResponse> = emptyList()
    ) : ActivityDetailResponse(ActivityDetailType.CONSULTATION_SUMMARIZING)

    /**
     * Adds a non-null doctorNote to the shared consultation fields, but has no prescriptions.
     */
    data class ConsultationOnlyDone(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val symptom: String?,
        val doctorNote: String,
        val doctorInfo: DoctorInfo,
        val documents: List<ActivityDocumentResponse> = emptyList()
    ) : ActivityDetailResponse(ActivityDetailType.CONSULTATION_DONE)

    /**
     * Unlike ConsultationFinished, this variant also carries prescriptionExpiredAt. doctorNote
     * comes before symptom here, the reverse of ConsultationOnlyDone, which matters to positional
     * constructor calls and componentN destructuring.
     */
    data class ConsultationPresDone(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val doctorNote: String,
        val symptom: String?,
        val doctorInfo: DoctorInfo,
        val prescriptionExpiredAt: Long,
        val prescriptions: List<Prescription>,
        val documents: List<ActivityDocumentResponse> = emptyList()
    ) : ActivityDetailResponse(ActivityDetailType.CONSULTATION_DONE_WITH_PRESCRIPTION)

    data class ConsultationFinished(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val doctorNote: String,
        val symptom: String?,
        val doctorInfo: DoctorInfo,
        val prescriptions: List<Prescription>,
        val documents: List<ActivityDocumentResponse> = emptyList()
    ) : ActivityDetailResponse(ActivityDetailType.CONSULTATION_FINISHED)

    /**
     * Keeps only the booking, the time window, the doctor and the prescriptions, with no channel,
     * fee, symptom or documents.
     */
    data class ConsultationPharma(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val doctorInfo: DoctorInfo,
        val prescriptions: List<Prescription>
    ) : ActivityDetailResponse(ActivityDetailType.PHARMACIST_CONSULTATION)

    /**
     * Fixes ORDER_PAID_PHARMACIST_CHAT, so its type string is PaidOrderPharmacistChat. Unlike
     * PaidOrder, grandTotalPrice and discount are non-null, items may be any OrderItem, and an
     * Approver is required.
     */
    data class PaidPharmaOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem>,
        val purchasedAt: Long,
        val deliveryStatus: DeliveryStatus,
        val deliveryInfo: DeliveryInfo,
        val orderTotalPrice: Double,
        val deliveryFee: Double,
        val grandTotalPrice: Double,
        val discount: Double,
        val approver: Approver
    ) : ActivityDetailResponse(ActivityDetailType.ORDER_PAID_PHARMACIST_CHAT)

    /**
     * Has the same fields as ExpiredUnpaidPharmaOrder, so only the fixed type tells an open unpaid
     * chat order from an expired one.
     */
    data class UnpaidPharmaOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem>,
        val createdAt: Long,
        val expiredAt: Long,
        val orderTotalPrice: Double,
        val approver: Approver
    ) : ActivityDetailResponse(ActivityDetailType.ORDER_UNPAID_PHARMACIST_CHAT)

    data class ExpiredUnpaidPharmaOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem>,
        val createdAt: Long,
        val expiredAt: Long,
        val orderTotalPrice: Double,
        val approver: Approver
    ) : ActivityDetailResponse(ActivityDetailType.ORDER_EXPIRED_UNPAID_PHARMACIST_CHAT)

    /**
     * Carries no expiry, delivery or approver data, and rejectionReason may be null.
     */
    data class RejectedOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem>,
        val orderTotalPrice: Double,
        val createdAt: Long,
        val rejectionReason: String?
    ) : ActivityDetailResponse(ActivityDetailType.REJECTED_ORDER)

    /**
     * Items are limited to OrderItem.CommonItem. grandTotalPrice and discount may be null, so any
     * use of them must handle their absence.
     */
    data class PaidOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem.CommonItem>,
        val purchasedAt: Long,
        val deliveryStatus: DeliveryStatus,
        val deliveryInfo: DeliveryInfo,
        val orderTotalPrice: Double,
        val deliveryFee: Double,
        val grandTotalPrice: Double?,
        val discount: Double?
    ) : ActivityDetailResponse(ActivityDetailType.ORDER_PAID_ORDER)

    /**
     * UnpaidOrder and ExpiredUnpaidOrder share all five fields and accept only CommonItem entries,
     * so the fixed type alone separates them.
     */
    data class UnpaidOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem.CommonItem>,
        val createdAt: Long,
        val expiredAt: Long,
        val orderTotalPrice: Double
    ) : ActivityDetailResponse(ActivityDetailType.ORDER_UNPAID_ORDER)

    data class ExpiredUnpaidOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem.CommonItem>,
        val createdAt: Long,
        val expiredAt: Long,
        val orderTotalPrice: Double
    ) : ActivityDetailResponse(ActivityDetailType.ORDER_EXPIRED_UNPAID_ORDER)

    /**
     * Holds any OrderItem, a total and a creation time, with no expiry, delivery or approver
     * fields.
     */
    data class PendingApprovalOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem>,
        val orderTotalPrice: Double,
        val createdAt: Long,
    ) : ActivityDetailResponse(ActivityDetailType.PENDING_APPROVAL_ORDER)
}
