/*
 * Represents the three outcomes of accepting a privacy policy as payload-free subtypes, each fixed
 * to the __type label its converter matches when decoding.
 */
package com.galvara.core.model.tnc

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
sealed class AcceptPrivacyPolicyResponse(
    @Json(name = "__type") val responseType: ResponseType
) {

    // Success
    @Keep
    class AcceptPrivacyPolicySuccess : AcceptPrivacyPolicyResponse(ResponseType.SUCCESS)

    // Fail
    @Keep
    class InvalidPrivacyPolicyVersionResponse : AcceptPrivacyPolicyResponse(ResponseType.INVALID_VERSION)

    @Keep
    class PrivacyPolicyNotFoundResponse : AcceptPrivacyPolicyResponse(ResponseType.NOT_FOUND)

    /**
     * Each type string must equal the label the converter registers for that subtype, or that
     * reply cannot be decoded.
     */
    @Keep
    enum class ResponseType(val type: String) {
        SUCCESS("AcceptPrivacyPolicy.Success"),
        INVALID_VERSION("AcceptPrivacyPolicy.InvalidPolicyVersion"),
        NOT_FOUND("AcceptPrivacyPolicy.PolicyNotFound")
    }
}
