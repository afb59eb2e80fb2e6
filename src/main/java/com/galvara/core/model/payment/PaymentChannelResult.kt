/*
 * Represents the outcome of saving a card as a sealed result whose subclass fixes its response
 * type, which Moshi maps to a JSON field named "__type".
 */
package com.galvara.core.model.payment

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

sealed class PaymentChannelResult(@Json(name = "__type") val responseType: ResponseType) {

    enum class ResponseType(val type: String) {
        SAVE_CARD_SUCCESS("PaymentChannelResult.Card"),
        SAVE_CARD_FAILURE("PaymentChannelResult.Error"),
    }

    data class SaveCardSuccessResponse(
        @SerializedName("cardInfo")
        val cardInfo: ChannelModel.Card,
    ) : PaymentChannelResult(ResponseType.SAVE_CARD_SUCCESS)

    /**
     * The failure result holds no data, only its fixed failure type.
     */
    class SaveCardFailureResponse : PaymentChannelResult(ResponseType.SAVE_CARD_FAILURE)
}
