/*
 * Models one entry of an activities list as a closed set of consultation and order variants under
 * a single sealed base. Each subclass passes its own identifier up as `refCode` and fixes its
 * `type` tag in the superclass call, so neither is set by callers. Code holding an
 * `ActivityListItem` can read `refCode` and `type` without knowing the variant, or branch
 * exhaustively with `when` on the subclass.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.consultation.ConsultationStatus
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.order.DeliveryStatus
import com.squareup.moshi.Json

/**
 * `type` is annotated so Moshi reads and writes it under the JSON key `__type`.
 */
sealed class ActivityListItem(
    open val refCode: String,
    @Json(name = "__type") val type: ActivityItemType
) {

    /**
     * `bookingId` doubles as the shared `refCode`, and only this consultation variant carries a
     * `consultationStatus`.
     */
    data class Consultation(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationStatus: ConsultationStatus,
        val doctorInfo: ActivityDoctorInfo
    ) :
        ActivityListItem(bookingId, ActivityItemType.CONSULTATION)

    /**
     * Holds the same fields as `Consultation` minus the status, and is tagged
     * `CONSULTATION_SUMMARIZING` instead.
     */
    data class ConsultationSummarizing(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val doctorInfo: ActivityDoctorInfo
    ) : ActivityListItem(bookingId, ActivityItemType.CONSULTATION_SUMMARIZING)

    /**
     * Each order variant forwards `orderRefCode` as `refCode`, but the fields differ by variant,
     * for example `CanceledOrder` has no total price.
     */
    data class UnpaidOrder(
        val orderRefCode: String,
        val orderItemAmount: Int,
        val orderTotalPrice: Float,
        val orderItemImages: List<String>,
        val createdAt: Long
    ) : ActivityListItem(orderRefCode, ActivityItemType.UNPAID_ORDER)

    data class PaidOrder(
        val orderRefCode: String,
        val deliveryStatus: DeliveryStatus,
        val orderItemAmount: Int,
        val orderTotalPrice: Float,
        val purchasedAt: Long,
        val orderItemImages: List<String>
    ) : ActivityListItem(orderRefCode, ActivityItemType.PAID_ORDER)

    data class CanceledOrder(
        val orderRefCode: String,
        val orderItemAmount: Int,
        val purchasedAt: Long,
        val orderItemImages: List<String>
    ) : ActivityListItem(orderRefCode, ActivityItemType.CANCELLED_ORDER)

    data class ExpiredUnpaidOrder(
        val orderRefCode: String,
        val orderItemAmount: Int,
        val orderTotalPrice: Float,
        val orderItemImages: List<String>,
        val createdAt: Long
    ) : ActivityListItem(orderRefCode, ActivityItemType.EXPIRED_UNPAID_ORDER)

    /**
     * `rejectedReason` is nullable, so an order can be rejected with no reason given.
     */
    data class RejectedOrder(
        val orderRefCode: String,
        val orderItemAmount: Int,
        val orderTotalPrice: Float,
        val createdAt: Long,
        val orderItemImages: List<String>,
        val rejectedReason: String?
    ) : ActivityListItem(orderRefCode, ActivityItemType.REJECTED_ORDER)

    data class PendingApprovalOrder(
        val orderRefCode: String,
        val orderItemAmount: Int,
        val orderTotalPrice: Float,
        val createdAt: Long,
        val orderItemImages: List<String>
    ) : ActivityListItem(orderRefCode, ActivityItemType.PENDING_APPROVAL_ORDER)

    /**
     * Each of the eight constants is used by exactly one subclass above and carries its own `type`
     * string.
     */
    enum class ActivityItemType(val type: String) {
        CONSULTATION("Activities.Consultation"),
        CONSULTATION_SUMMARIZING("Activities.ConsultationSummarizing"),
        UNPAID_ORDER("Activities.UnpaidOrder"),
        PAID_ORDER("Activities.PaidOrder"),
        CANCELLED_ORDER("Activities.CancelledOrder"),
        EXPIRED_UNPAID_ORDER("Activities.UnpaidExpiredOrder"),
        REJECTED_ORDER("Activities.RejectedOrder"),
        PENDING_APPROVAL_ORDER("Activities.PendingApprovalOrder")
    }
}
