/*
 * Models the decoded result of a follow-up payment summary call as a sealed hierarchy: one data
 * subclass holds a summary token and UI detail on success, and field-less subclasses stand for
 * each failure. The JSON "__type" label picks the subclass, and ResponseType lists every label the
 * converter accepts.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.Json

/**
 * Each subclass constructor fixes its own responseType, so a V2 label still yields the V1
 * constant: decoding SUCCESS_V2's label gives FollowUpDetails with responseType SUCCESS.
 */
sealed class FollowUpSelfPaymentSummary(
    @Json(name = "__type")
    val responseType: ResponseType
) {
    data class FollowUpDetails(
        val paymentSummaryToken: String,
        val uiInfo: FollowUpDetail
    ) : FollowUpSelfPaymentSummary(
        ResponseType.SUCCESS
    )

    class FollowUpNotFound : FollowUpSelfPaymentSummary(
        ResponseType.FOLLOW_UP_NOT_FOUND
    )

    class InvalidFollowUpStatus : FollowUpSelfPaymentSummary(
        ResponseType.INVALID_FOLLOWUP_STATUS
    )

    class FollowUpPaymentIsNotReady : FollowUpSelfPaymentSummary(
        ResponseType.FOLLOW_UP_PAYMENT_IS_NOT_READY
    )

    class FollowUpAlreadyExpire : FollowUpSelfPaymentSummary(
        ResponseType.ALREADY_EXPIRED
    )

    enum class ResponseType(val type: String) {
        SUCCESS("CreateConfirmFollowUpPaymentSummary.FollowUpDetails"),
        SUCCESS_V2("FollowUpConfirmationPaymentSummary.FollowUpDetails"),
        ALREADY_CONFIRMED_V2("FollowUpConfirmationPaymentSummary.FollowUpAlreadyConfirmed"),
        NOT_FOUND_V2("FollowUpConfirmationPaymentSummary.FollowUpNotFound"),
        ALREADY_EXPIRED_V2("FollowUpConfirmationPaymentSummary.FollowUpAlreadyExpired"),
        FOLLOW_UP_NOT_FOUND("CreateConfirmFollowUpPaymentSummary.FollowUpNotFound"),
        INVALID_FOLLOWUP_STATUS("CreateConfirmFollowUpPaymentSummary.InvalidFollowUpStatus"),
        FOLLOW_UP_PAYMENT_IS_NOT_READY("CreateConfirmFollowUpPaymentSummary.FollowUpPaymentIsNotReady"),
        ALREADY_EXPIRED("CreateConfirmFollowUpPaymentSummary.FollowUpIsExpired")
    }
}
