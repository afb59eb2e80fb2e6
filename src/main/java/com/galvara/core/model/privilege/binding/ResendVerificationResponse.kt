/*
 * Sealed result of a resend with one subtype, ResendSuccess, which fixes responseType to SUCCESS
 * so it lines up with the "__type" label the converter matches.
 */
package com.galvara.core.model.privilege.binding

import com.squareup.moshi.Json

sealed class ResendVerificationResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {

    enum class ResponseType(
        val type: String
    ) {
        /**
         * "Success" is the discriminator string registered for ResendSuccess.
         */
        SUCCESS("Success")
    }

    class ResendSuccess : ResendVerificationResponse(
        responseType = ResponseType.SUCCESS
    )
}
