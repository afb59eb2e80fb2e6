/*
 * Result of a consent rejection as two subtypes with no fields of their own; each fixes its
 * ResponseType, whose type string is the __type label the converter uses to choose the subtype.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep

import com.squareup.moshi.Json

sealed class RejectConsentResponse(@Json(name = "__type") val responseType: ResponseType) {

    @Keep
    class RejectConsentSuccess : RejectConsentResponse(ResponseType.SUCCESS)

    @Keep
    class ConsentNotFound : RejectConsentResponse(ResponseType.NOT_FOUND)

    @Keep
    enum class ResponseType(val type: kotlin.String) {
        SUCCESS("RejectConsent.Success"),
        NOT_FOUND("RejectConsent.ConsentNotFound")
    }
}
