/*
 * Holds a two-case agreement failure: either no agreements exist, or a new acceptance is needed
 * for the wrapped Agreement.
 */
package com.galvara.core.model.tnc.exception

import com.galvara.core.model.BusinessException
import com.galvara.core.model.tnc.Agreement

sealed class NSHOAgreementException private constructor(val exceptionType: ExceptionType) :
  BusinessException() {

  enum class ExceptionType {
    AGREEMENTS_NOT_FOUND,
    NEW_ACCEPTANCE_REQUIRED,
  }

  object AgreementsNotFoundException : NSHOAgreementException(ExceptionType.AGREEMENTS_NOT_FOUND)

  /**
   * Equality follows the wrapped Agreement.
   */
  data class NewAcceptanceRequiredException(
    val agreement: Agreement
  ) : NSHOAgreementException(ExceptionType.NEW_ACCEPTANCE_REQUIRED)

}
