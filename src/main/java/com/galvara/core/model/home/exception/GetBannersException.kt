/*
 * Sealed business error for failed home banner loading, whose single subclass fixes the
 * ExceptionType callers branch on.
 */
package com.galvara.core.model.home.exception

import com.galvara.core.model.BusinessException

sealed class GetBannersException(val exceptionType: ExceptionType) : BusinessException() {
  enum class ExceptionType {
    GET_HOME_BANNER_FAILURE
  }

  class GetBannersExceptionFailure : GetBannersException(ExceptionType.GET_HOME_BANNER_FAILURE)
}
