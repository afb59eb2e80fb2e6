/*
 * Models the four outcomes of polling a payment as a sealed class whose subclasses each fix their
 * own responseType. Only PaymentSuccess carries data, the paid token and the transaction
 * reference.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class PollPaymentResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {
    data class PaymentSuccess(
        @SerializedName("paidToken")
        val paidToken: String,
        @SerializedName("paymentTransactionRef")
        val paymentTransactionRef: String
    ) : PollPaymentResponse(ResponseType.PAYMENT_SUCCESS)

    class PollAgain() : PollPaymentResponse(ResponseType.POLL_AGAIN)

    class WrongAwaitingId() : PollPaymentResponse(ResponseType.WRONG_AWAITING_ID)

    class PaymentFailure() : PollPaymentResponse(ResponseType.PAYMENT_FAILURE)

    /**
     * These strings are the "__type" labels PollPromptPayResponseConverter matches. "NotExist" is
     * also used by PaymentChannelsResponse, but the two are read by separate adapters, so they
     * never collide.
     */
    enum class ResponseType(val type: String) {
        PAYMENT_SUCCESS("PaidToken"),
        POLL_AGAIN("PollAgain"),
        WRONG_AWAITING_ID("NotExist"),
        PAYMENT_FAILURE("PaymentFailure")
    }
}
