/*
 * Defines a sealed failure for doctor details whose one subtype carries a message and always
 * reports SOMETHING_WENT_WRONG.
 */
package com.galvara.core.model.doctor.exception

import com.galvara.core.model.BusinessException

sealed class DoctorDetailException(val exceptionType: ExceptionType) : BusinessException() {
    data class DoctorDetailErrorException(val errorMessage: String) :
        DoctorDetailException(ExceptionType.SOMETHING_WENT_WRONG)

    enum class ExceptionType {
        SOMETHING_WENT_WRONG
    }
}
