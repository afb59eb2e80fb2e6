/*
 * Sealed business error for doctor loading; its one subclass always reports GET_DOCTOR_FAILURE as
 * exceptionType.
 */
package com.galvara.core.model.home.exception

import com.galvara.core.model.BusinessException

sealed class GetDoctorException(val exceptionType: ExceptionType) : BusinessException() {
  enum class ExceptionType {
    GET_DOCTOR_FAILURE
  }

  class GetDoctorExceptionFailure : GetDoctorException(ExceptionType.GET_DOCTOR_FAILURE)
}
