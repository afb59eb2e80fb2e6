package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Data responsible to show the state after accept consent.
 *
 * @property type must be either [AcceptConsentSuccess] or [ConsentNotFound].
 */
@Keep
sealed class AcceptConsentResponse(@Json(name = "__type") val type: ResponseType) {
    @Keep
    class AcceptConsentSuccess: AcceptConsentResponse(ResponseType.SUCCESS)

    @Keep
    class ConsentNotFound: AcceptConsentResponse(ResponseType.NOT_FOUND)

    @Keep
    enum class ResponseType(val type: String) {
        /**
         * These strings are the "__type" labels the converter maps to each subclass. Changing one
         * breaks decoding of that response.
         */
        SUCCESS("AcceptConsent.Success"),
        NOT_FOUND("AcceptConsent.ConsentNotFound")
    }
}
