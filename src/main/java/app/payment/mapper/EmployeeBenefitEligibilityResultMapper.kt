/*
 * Checks an employee-benefit eligibility response and turns it into either an eligible coverage
 * with a token and amounts, or one of several coverage eligibility failures. Each error response
 * maps one to one onto a shared singleton exception. The ineligible case is the exception: it
 * builds a fresh error object from the server's text. The serializer is only forwarded to the
 * AbstractPipeline base.
 */
package app.payment.mapper

import app.checkout.coupon.CoverageEligibilityErrorA
import app.checkout.coupon.CoverageEligibilityErrorB
import app.checkout.coupon.CoverageEligibilityErrorC
import app.checkout.coupon.CoverageEligibilityErrorD
import app.checkout.coupon.CoverageEligibilityErrorE
import app.checkout.coupon.HealthPackageNotEligibleError
import app.checkout.coupon.CoverageEligibilityErrorF
import app.checkout.coupon.CoverageEligibilityErrorG
import app.checkout.coupon.CoverageEligibilityErrorH
import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityBenefitExpiredErrorResponse
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityConditionNotMetErrorResponse
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityDepartmentNotEligibleErrorResponse
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityErrorResponse
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityNotEffectiveYetErrorResponse
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityPeriodQuotaLimitErrorResponse
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityPrivilegeLimitReachErrorResponse
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse.CheckEmployeeBenefitEligibilityUserQuotaLimitErrorResponse
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse.EligibleEmployeeBenefitResponse
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityResponse.IneligibleEmployeeBenefitResponse
import com.galvara.core.model.payment.CoverageTokenData
import com.galvara.core.model.payment.EligibleCoverage

/**
 * The output type is EligibleCoverage.EmployeeBenefit, so every Success from this mapper holds a
 * coverage token together with a CoverageTokenData built from the response data.
 */
class EmployeeBenefitEligibilityResultMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<CheckEmployeeBenefitEligibilityResponse, EligibleCoverage.EmployeeBenefit>(
    jsonSerializer,
) {

    /**
     * Each error response maps to its own exception so callers can show a specific reason. Only
     * IneligibleEmployeeBenefitResponse passes server text through, with messageTitle,
     * messageHeader and messageBody becoming the title, header and body.
     */
    override fun convertResponse(response: CheckEmployeeBenefitEligibilityResponse):
            Result2<EligibleCoverage.EmployeeBenefit> {
        // The when is an expression with no else, so it must stay exhaustive, and a new response
        // subtype fails to compile until it is mapped here. The letter suffixes on the error
        // classes do not follow the order of the branches: condition-not-met maps to A,
        // benefit-expired to B, not-effective-yet to C and the generic error to E, so check each
        // pairing before changing one. coverageAmount passes through unchanged, but a null
        // finalDiscountAmount becomes 0.0. An eligible response without a discount therefore
        // yields CoverageTokenData(coverageAmount, 0.0).
        return when (response) {
            is EligibleEmployeeBenefitResponse -> Success(
                EligibleCoverage.EmployeeBenefit(
                    response.coverageToken,
                    CoverageTokenData(
                        response.data.coverageAmount,
                        response.data.finalDiscountAmount ?: 0.0
                    )
                )
            )
            is CheckEmployeeBenefitEligibilityErrorResponse -> Failure(
                CoverageEligibilityErrorE.INSTANCE
            )
            is CheckEmployeeBenefitEligibilityBenefitExpiredErrorResponse -> Failure(
                CoverageEligibilityErrorB.INSTANCE
            )
            is CheckEmployeeBenefitEligibilityConditionNotMetErrorResponse -> Failure(
                CoverageEligibilityErrorA.INSTANCE
            )
            is CheckEmployeeBenefitEligibilityDepartmentNotEligibleErrorResponse -> Failure(
                CoverageEligibilityErrorD.INSTANCE
            )
            is CheckEmployeeBenefitEligibilityNotEffectiveYetErrorResponse -> Failure(
                CoverageEligibilityErrorC.INSTANCE
            )
            is CheckEmployeeBenefitEligibilityPeriodQuotaLimitErrorResponse -> Failure(
                CoverageEligibilityErrorF.INSTANCE
            )
            is CheckEmployeeBenefitEligibilityPrivilegeLimitReachErrorResponse -> Failure(
                CoverageEligibilityErrorG.INSTANCE
            )
            is CheckEmployeeBenefitEligibilityUserQuotaLimitErrorResponse -> Failure(
                CoverageEligibilityErrorH.INSTANCE
            )
            is IneligibleEmployeeBenefitResponse -> Failure(
                HealthPackageNotEligibleError(
                    title = response.messageTitle,
                    header = response.messageHeader,
                    body = response.messageBody
                )
            )
        }
    }

}
