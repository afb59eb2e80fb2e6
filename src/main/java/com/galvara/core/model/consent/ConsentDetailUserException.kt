/*
 * Sealed business error for the consent-detail user lookup. Its only case is a singleton object
 * that carries the CONSENT_DETAIL_USER_NOT_FOUND tag through the exception property.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class ConsentDetailUserException(val exception: ExceptionType) : BusinessException() {
    @Keep
    object ConsentDetailUserNotFoundException :
        ConsentDetailUserException(ExceptionType.CONSENT_DETAIL_USER_NOT_FOUND)

    @Keep
    enum class ExceptionType {
        CONSENT_DETAIL_USER_NOT_FOUND
    }
}
