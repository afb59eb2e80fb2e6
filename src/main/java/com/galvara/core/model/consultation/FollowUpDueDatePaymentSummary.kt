/*
 * Models the outcomes of requesting a follow-up payment summary as a sealed hierarchy: one success
 * subtype carrying the token and booking details, and four outcome subtypes with no data. Each
 * subtype fixes its responseType through the base constructor, and the enum holds the wire labels
 * that the converter matches against the "__type" field.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.Json

sealed class FollowUpDueDatePaymentSummary(
    @Json(name = "__type") val responseType: ResponseType
) {

    data class FollowUpDetails(
        val paymentSummaryToken: String,
        val uiInfo: FollowUpDetail
    ) : FollowUpDueDatePaymentSummary(ResponseType.SUCCESS)

    class AppointmentNotFound : FollowUpDueDatePaymentSummary(ResponseType.APPOINTMENT_NOT_FOUND)

    class FollowUpIsAlreadyPaid : FollowUpDueDatePaymentSummary(ResponseType.ALREADY_PAID)

    class FollowUpPaymentIsNotReady : FollowUpDueDatePaymentSummary(ResponseType.PAYMENT_IS_NOT_READY)

    class FollowUpPaymentIsExpire : FollowUpDueDatePaymentSummary(ResponseType.PAYMENT_IS_EXPIRED)

    /**
     * Only five constants are passed to subtype constructors; the V2 labels are resolved in the
     * converter, so a FollowUpAlreadyConfirmed payload yields FollowUpIsAlreadyPaid with
     * responseType ALREADY_PAID, and PAYMENT_IS_NOT_READY has no V2 label.
     */
    enum class ResponseType(val type: String) {
        SUCCESS(
            "CreateFollowUpPaymentSummary.FollowUpDetails"
        ),
        SUCCESS_V2(
            "FollowUpConfirmationPaymentSummary.FollowUpDetails"
        ),
        ALREADY_PAID_V2(
            "FollowUpConfirmationPaymentSummary.FollowUpAlreadyConfirmed"
        ),
        NOT_FOUND_V2(
            "FollowUpConfirmationPaymentSummary.FollowUpNotFound"
        ),
        EXPIRED_V2(
            "FollowUpConfirmationPaymentSummary.FollowUpAlreadyExpired"
        ),
        APPOINTMENT_NOT_FOUND(
            "CreateFollowUpPaymentSummary.AppointmentNotFound"
        ),
        ALREADY_PAID(
            "CreateFollowUpPaymentSummary.FollowUpAppointmentAlreadyPaid"
        ),
        PAYMENT_IS_NOT_READY(
            "CreateFollowUpPaymentSummary.FollowUpPaymentIsNotReady"
        ),
        PAYMENT_IS_EXPIRED(
            "CreateFollowUpPaymentSummary.FollowUpPaymentIsExpired"
        )
    }
}
