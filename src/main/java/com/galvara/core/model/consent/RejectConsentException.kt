/*
 * Failures from rejecting a consent; the single object subtype carries its matching ExceptionType
 * so callers can branch on either.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep

import com.galvara.core.model.BusinessException

@Keep
sealed class RejectConsentException(val exception: ExceptionType) : BusinessException() {
    @Keep
    enum class ExceptionType {
        REJECT_CONSENT_NOT_FOUND
    }

    @Keep
    object RejectConsentNotFoundException : RejectConsentException(ExceptionType.REJECT_CONSENT_NOT_FOUND)
}
