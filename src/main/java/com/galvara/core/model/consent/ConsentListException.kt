/*
 * Sealed business error for the consent list lookup. Its only case is a singleton object that
 * carries the CONSENT_LIST_NOT_FOUND tag through the exception property.
 */
package com.galvara.core.model.consent

import androidx.annotation.Keep
import com.galvara.core.model.BusinessException

@Keep
sealed class ConsentListException(val exception: ExceptionType) : BusinessException() {
    @Keep
    object ConsentListNotFoundException :
        ConsentListException(ExceptionType.CONSENT_LIST_NOT_FOUND)

    @Keep
    enum class ExceptionType {
        CONSENT_LIST_NOT_FOUND
    }
}
