/*
 * Sealed result of a card deletion, success or failure with no payload.
 * DeleteCardPaymentChannelConverter matches the ResponseType strings against "__type".
 */
package com.galvara.core.model.payment

import com.squareup.moshi.Json

sealed class DeleteCardResponse(
    @Json(name = "__type") val responseType: ResponseType
) {
    class DeleteCardSuccess : DeleteCardResponse(ResponseType.DELETE_CARD_SUCCESS)
    class DeleteCardFailure : DeleteCardResponse(ResponseType.DELETE_CARD_FAIL)

    enum class ResponseType(val type: String) {
        DELETE_CARD_SUCCESS("Success"),
        DELETE_CARD_FAIL("Failure");
    }
}
