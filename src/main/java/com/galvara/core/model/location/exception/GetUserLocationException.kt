/*
 * Sealed location error on plain Exception, not BusinessException; its shared singleton reports
 * LOCATION_NOT_FOUND.
 */
package com.galvara.core.model.location.exception

sealed class GetUserLocationException(val exceptionType: ExceptionType) : Exception() {
  enum class ExceptionType {
    LOCATION_NOT_FOUND
  }

  object LocationNotFoundException : GetUserLocationException(ExceptionType.LOCATION_NOT_FOUND)
}
