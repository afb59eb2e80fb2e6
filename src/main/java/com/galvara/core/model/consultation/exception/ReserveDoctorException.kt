/*
 * A business error for reserving a doctor. Its one singleton case is tagged DOCTOR_NOT_AVAILABLE
 * in exceptionType.
 */
package com.galvara.core.model.consultation.exception

import com.galvara.core.model.BusinessException

sealed class ReserveDoctorException(
    val exceptionType: ExceptionType
) : BusinessException() {

    object DoctorNotAvailableException : ReserveDoctorException(ExceptionType.DOCTOR_NOT_AVAILABLE)

    enum class ExceptionType {
        DOCTOR_NOT_AVAILABLE
    }
}
