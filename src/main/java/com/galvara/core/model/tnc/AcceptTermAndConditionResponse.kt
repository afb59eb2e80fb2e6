/*
 * Represents the three outcomes of accepting terms and conditions as field-less subtypes, each
 * bound to the __type label its converter matches when decoding.
 */
package com.galvara.core.model.tnc

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
sealed class AcceptTermAndConditionResponse(
    @Json(name = "__type") val responseType: ResponseType
) {

    // Success
    @Keep
    class AcceptTermAndConditionSuccess : AcceptTermAndConditionResponse(ResponseType.SUCCESS)

    // Fail
    @Keep
    class InvalidTermVersionResponse : AcceptTermAndConditionResponse(ResponseType.INVALID_VERSION)

    @Keep
    class TermNotFoundResponse : AcceptTermAndConditionResponse(ResponseType.NOT_FOUND)

    /**
     * These strings must stay identical to the labels registered in the converter, or decoding a
     * reply of that kind fails.
     */
    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("AcceptTermsAndConditions.Success"),
        INVALID_VERSION("AcceptTermsAndConditions.InvalidTermsVersion"),
        NOT_FOUND("AcceptTermsAndConditions.TermsNotFound")
    }
}
