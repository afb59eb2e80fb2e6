/*
 * Sealed business error for the user consent list lookup. Its only case is a singleton object that
 * carries the CONSENT_LIST_USER_NOT_FOUND tag through the exception property.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class ConsentListUserException(val exception: ExceptionType) : BusinessException() {
    @Keep
    object ConsentListUserNotFoundException :
        ConsentListUserException(ExceptionType.CONSENT_LIST_USER_NOT_FOUND)

    @Keep
    enum class ExceptionType {
        CONSENT_LIST_USER_NOT_FOUND
    }
}
