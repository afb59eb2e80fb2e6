/*
 * Turns an insurance-eligibility response into a Result2 of EligibleCoverage. The Eligible case
 * becomes a successful Insurance coverage carrying the token, the coverage amount and the
 * discount. Every other case becomes a Failure holding an error value from the checkout coupon
 * package. NotEligible keeps its display title and message, and its reason is translated
 * one-for-one into PrivilegeFailureReason. ServiceUnavailable keeps its display texts, and
 * KYCRequired keeps the session id and URL.
 */
package app.payment.mapper

import app.checkout.coupon.KYCRequired
import app.checkout.coupon.NotEligible
import app.checkout.coupon.PrivilegeFailureReason
import app.checkout.coupon.ServiceUnavailable
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.payment.CheckInsuranceEligibilityResponse
import com.galvara.core.model.payment.CheckInsuranceEligibilityResponse.NotEligible.Reason
import com.galvara.core.model.payment.CoverageTokenData
import com.galvara.core.model.payment.EligibleCoverage
import result.Failure
import result.Result2
import result.Success

class CheckInsuranceEligibilityMapper(jsonSerializer: JsonSerializer<*>) :
  AbstractPipeline<CheckInsuranceEligibilityResponse, EligibleCoverage>(jsonSerializer) {
  /**
   * The when has no else branch, so adding a response subtype stops compilation until it is mapped
   * here.
   */
  override fun convertResponse(data: CheckInsuranceEligibilityResponse): Result2<EligibleCoverage> =
    when (data) {
      is CheckInsuranceEligibilityResponse.Eligible -> {
        // A null coverageDiscount gives a finalDiscountAmount of 0.0, while a discount of 150.0
        // passes through as 150.0. The coverageAmount is copied unchanged.
        Success(
          EligibleCoverage.Insurance(
            coverageToken = data.token,
            data = CoverageTokenData(
              coverageAmount = data.coverageAmount,
              finalDiscountAmount = data.coverageDiscount?.discountAmount ?: 0.0,
            ),
          ),
        )
      }

      is CheckInsuranceEligibilityResponse.NotEligible -> {
        // Each Reason constant maps to the PrivilegeFailureReason of the same name. The inner when
        // is also exhaustive, so a new Reason value needs its own line here before the code
        // compiles.
        Failure(
          NotEligible(
            displayTitle = data.displayTitle,
            displayMessage = data.displayMessage,
            reason = when (data.reason) {
              Reason.PRIVILEGE_EXPIRED -> PrivilegeFailureReason.PRIVILEGE_EXPIRED
              Reason.PRIVILEGE_DISABLED -> PrivilegeFailureReason.PRIVILEGE_DISABLED
              Reason.PRIVILEGE_NOT_FOUND -> PrivilegeFailureReason.PRIVILEGE_NOT_FOUND
              Reason.EXCEED_QUOTA_PER_DAY -> PrivilegeFailureReason.EXCEED_QUOTA_PER_DAY
              Reason.BINDING_EXPIRED -> PrivilegeFailureReason.BINDING_EXPIRED
              Reason.BINDING_NOT_FOUND -> PrivilegeFailureReason.BINDING_NOT_FOUND
              Reason.BINDING_DISABLED -> PrivilegeFailureReason.BINDING_DISABLED
              Reason.NOT_APPLICABLE -> PrivilegeFailureReason.NOT_APPLICABLE
              Reason.INVALID_BINDING -> PrivilegeFailureReason.INVALID_BINDING
              Reason.KYC_INFO_NOT_FOUND -> PrivilegeFailureReason.KYC_INFO_NOT_FOUND
              Reason.PRESCRIPTION_EXPIRED -> PrivilegeFailureReason.PRESCRIPTION_EXPIRED
              Reason.BOOKING_TOO_FAR -> PrivilegeFailureReason.BOOKING_TOO_FAR
              Reason.EXCEED_QUOTA_LIMIT -> PrivilegeFailureReason.EXCEED_QUOTA_LIMIT
              Reason.OTHERS -> PrivilegeFailureReason.OTHERS
            },
          ),
        )
      }

      is CheckInsuranceEligibilityResponse.ServiceUnavailable -> {
        Failure(ServiceUnavailable(displayTitle = data.displayTitle, displayMessage = data.displayMessage))
      }

      is CheckInsuranceEligibilityResponse.KYCRequired -> {
        // The session id and URL are passed on unchanged inside the Failure, so whoever handles it
        // has what it needs to open the KYC session.
        Failure(KYCRequired(sessionId = data.sessionId, sessionUrl = data.sessionUrl))
      }
    }
}
