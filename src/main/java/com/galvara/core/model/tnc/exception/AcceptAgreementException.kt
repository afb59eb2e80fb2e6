/*
 * Lists the two fixed failures of accepting agreements, each a singleton object tagged with its
 * matching ExceptionType value.
 */
package com.galvara.core.model.tnc.exception

import androidx.annotation.Keep

import com.galvara.core.model.BusinessException

@Keep
sealed class AcceptAgreementException private constructor(val exceptionType: ExceptionType) :
  BusinessException() {

  @Keep
  enum class ExceptionType {
    AGREEMENTS_NOT_FOUND,
    INVALID_AGREEMENT_VERSION,
  }

  @Keep
  object AgreementsNotFoundException : AcceptAgreementException(
    ExceptionType.AGREEMENTS_NOT_FOUND
  )

  @Keep
  object InvalidAgreementsVersionException : AcceptAgreementException(
    ExceptionType.INVALID_AGREEMENT_VERSION
  )

}
