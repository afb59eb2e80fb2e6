/*
 * Sealed business exceptions for a company info update. Each is a singleton object tagged with an
 * ExceptionType, so callers can branch on the enum instead of the class.
 */
package com.galvara.core.model.privilege.companyinfo

import com.galvara.core.model.BusinessException

sealed class UpdateUserCompanyInfoException(val exceptionType: ExceptionType) : BusinessException() {

    /**
     * WRONG_INPUT and EMPTY map one to one onto WrongInputException and EmptyInputException.
     */
    enum class ExceptionType {
        WRONG_INPUT,
        EMPTY
    }

    object WrongInputException : UpdateUserCompanyInfoException(ExceptionType.WRONG_INPUT)
    object EmptyInputException : UpdateUserCompanyInfoException(ExceptionType.EMPTY)
}
