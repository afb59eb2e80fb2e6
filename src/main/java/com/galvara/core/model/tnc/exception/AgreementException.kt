/*
 * Models the failures of an agreements check as a sealed family: one singleton for missing
 * agreements, and three data classes that each carry the URL data the user must newly accept, as a
 * CrucialAgreementsUrl, a TermAndConditionUrl or a PrivacyPolicyUrl.
 */
package com.galvara.core.model.tnc.exception

import androidx.annotation.Keep

import com.galvara.core.model.BusinessException
import com.galvara.core.model.tnc.CrucialAgreementsUrl
import com.galvara.core.model.tnc.PrivacyPolicyUrl
import com.galvara.core.model.tnc.TermAndConditionUrl

@Keep
sealed class AgreementException private constructor(val exceptionType: ExceptionType) :
  BusinessException() {

  @Keep
  enum class ExceptionType {
    AGREEMENTS_NOT_FOUND,
    NEW_ACCEPTANCE_REQUIRED,
    NEW_TERM_AND_CONDITION_ACCEPTANCE_REQUIRED,
    NEW_PRIVACY_POLICY_ACCEPTANCE_REQUIRED,
  }

  @Keep
  object AgreementsNotFoundException : AgreementException(ExceptionType.AGREEMENTS_NOT_FOUND)

  @Keep
  data class NewAcceptanceRequiredException(
    val crucialAgreementsUrl: CrucialAgreementsUrl
  ) : AgreementException(
    ExceptionType.NEW_ACCEPTANCE_REQUIRED
  )

  @Keep
  data class NewTermAndConditionAcceptanceRequiredException(
    val termAndConditionUrl: TermAndConditionUrl
  ) : AgreementException(
    ExceptionType.NEW_TERM_AND_CONDITION_ACCEPTANCE_REQUIRED
  )

  @Keep
  data class NewPrivacyPolicyAcceptanceRequiredException(
    val privacyPolicyUrl: PrivacyPolicyUrl
  ) : AgreementException(
    ExceptionType.NEW_PRIVACY_POLICY_ACCEPTANCE_REQUIRED
  )
}
