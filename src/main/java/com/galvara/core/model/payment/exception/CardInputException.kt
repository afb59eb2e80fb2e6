/*
 * Reports which field of a card entry failed validation: number, holder, expiry or security code.
 * Each subclass is a singleton tied to one ExceptionType constant, so a caller can map the tag to
 * the failing field without inspecting the class.
 */
package com.galvara.core.model.payment.exception

import com.galvara.core.model.BusinessException
import com.galvara.core.model.payment.exception.CardInputException.ExceptionType.EMPTY_CARD_HOLDER
import com.galvara.core.model.payment.exception.CardInputException.ExceptionType.INVALID_CARD_NUMBER
import com.galvara.core.model.payment.exception.CardInputException.ExceptionType.INVALID_EXPIRATION_DATE
import com.galvara.core.model.payment.exception.CardInputException.ExceptionType.INVALID_SECURITY_CODE

sealed class CardInputException(val exceptionType: ExceptionType) : BusinessException() {
    object CardInputInvalidCardNumberException : CardInputException(INVALID_CARD_NUMBER)
    /**
     * Despite the longer name, it carries EMPTY_CARD_HOLDER; no separate tag exists for an
     * incorrect holder.
     */
    object CardInputEmptyCardHolderOrIncorrectException : CardInputException(EMPTY_CARD_HOLDER)
    object CardInputInvalidExpirationDateException : CardInputException(INVALID_EXPIRATION_DATE)
    object CardInputInvalidSecurityCodeException : CardInputException(INVALID_SECURITY_CODE)

    enum class ExceptionType {
        INVALID_CARD_NUMBER, EMPTY_CARD_HOLDER, INVALID_EXPIRATION_DATE, INVALID_SECURITY_CODE
    }
}
