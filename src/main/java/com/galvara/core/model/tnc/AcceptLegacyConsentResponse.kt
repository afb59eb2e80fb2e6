/*
 * Models the legacy consent-save reply as a sealed hierarchy: the message string selects either
 * the success subtype, which holds consent statuses, or the field-less failure subtype.
 */
package com.galvara.core.model.tnc

import com.squareup.moshi.Json

sealed class AcceptLegacyConsentResponse(@Json(name = "message") val responseType: ResponseType) {

    // Success
    data class ResponseResult(val data: List<ConsentData>) : AcceptLegacyConsentResponse(ResponseType.SAVE_SUCCESS)
    /**
     * ResponseResult's list resolves to this nested ConsentData, which holds only a status, not
     * the package-level ConsentData that also has an id.
     */
    data class ConsentData(val status: Int)

    // Fail
    class SaveConsentFailed : AcceptLegacyConsentResponse(ResponseType.SAVE_ERROR)

    // All Response Type
    enum class ResponseType(val type: String) {
        SAVE_SUCCESS("CONSENT_SAVE_SUCCEEDED"),
        SAVE_ERROR("CONSENT_SAVE_FAILED"),
    }
}
