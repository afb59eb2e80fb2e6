package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

/**
 * Application's custom exceptions for accepting a consent.
 *
 * @property exception the type of failure.
 */
@Keep
sealed class AcceptConsentException(val exception: ExceptionType): BusinessException() {
    @Keep
    object AcceptConsentNotFoundException: AcceptConsentException(ExceptionType.ACCEPT_CONSENT_NOT_FOUND)

    /**
     * Callers can branch on this enum instead of matching on the exception subclass.
     */
    @Keep
    enum class ExceptionType {
        ACCEPT_CONSENT_NOT_FOUND,
    }
}
