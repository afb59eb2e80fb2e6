/*
 * Models the two outcomes of a payment-channels request as a sealed class whose subclasses each
 * fix their own responseType.
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class PaymentChannelsResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {
    data class RequestPaymentChannelsResponse(
        @SerializedName("channels")
        val channels: List<PaymentChannelGroup>
    ) : PaymentChannelsResponse(ResponseType.PAYMENT_CHANNELS_SUCCESS)

    /**
     * Has no fields, so a body holding only its "__type" label is enough to decode it.
     */
    class PaymentChannelsResponseNotExist() : PaymentChannelsResponse(ResponseType.PAYMENT_CHANNELS_NOT_EXIST)

    enum class ResponseType(val type: String) {
        /**
         * These strings are the labels PaymentChannelsConverter matches, so renaming one stops
         * that case from decoding.
         */
        PAYMENT_CHANNELS_SUCCESS("PaymentChannels"),
        PAYMENT_CHANNELS_NOT_EXIST("NotExist")
    }
}
