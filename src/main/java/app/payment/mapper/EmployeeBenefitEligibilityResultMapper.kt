package app.payment.mapper

import app.checkout.coupon.BenefitConditionNotMetException
import app.checkout.coupon.BenefitExpiredException
import app.checkout.coupon.BenefitNotEffectiveYetException
import app.checkout.coupon.DepartmentNotEligibleException
import app.checkout.coupon.EmployeeBenefitEligibilityException
import app.checkout.coupon.HealthPackageNotEligibleError
import app.checkout.coupon.PeriodQuotaLimitException
import app.checkout.coupon.PrivilegeLimitReachException
import app.checkout.coupon.UserQuotaLimitException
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
 * Turns an eligibility check into either one EmployeeBenefit or a typed Failure; no branch throws.
 */
class EmployeeBenefitEligibilityResultMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<CheckEmployeeBenefitEligibilityResponse, EligibleCoverage.EmployeeBenefit>(
    jsonSerializer = jsonSerializer,
) {

    /**
     * Each error response maps to its own exception so callers can show a specific reason. Only
     * IneligibleEmployeeBenefitResponse passes server text through, with messageTitle,
     * messageHeader and messageBody becoming the header title, header and row message.
     */
    override fun convertResponse(response: CheckEmployeeBenefitEligibilityResponse):
            Result2<EligibleCoverage.EmployeeBenefit> {
        // A missing finalDiscountAmount becomes 0.0, while coverageAmount passes through
        // unchanged. For example, coverageAmount 500.0 with no discount yields
        // CoverageTokenData(500.0, 0.0).
        return when (response) {
            is EligibleEmployeeBenefitResponse -> Success(
                data = EligibleCoverage.EmployeeBenefit(
                    response.coverageToken,
                    CoverageTokenData(
                        response.data.coverageAmount,
                        response.data.finalDiscountAmount ?: 0.0
                    )
                )
            )
            is CheckEmployeeBenefitEligibilityErrorResponse -> Failure(
                throwable = EmployeeBenefitEligibilityException
            )
            is CheckEmployeeBenefitEligibilityBenefitExpiredErrorResponse -> Failure(
                throwable = BenefitExpiredException
            )
            is CheckEmployeeBenefitEligibilityConditionNotMetErrorResponse -> Failure(
                throwable = BenefitConditionNotMetException
            )
            is CheckEmployeeBenefitEligibilityDepartmentNotEligibleErrorResponse -> Failure(
                throwable = DepartmentNotEligibleException
            )
            is CheckEmployeeBenefitEligibilityNotEffectiveYetErrorResponse -> Failure(
                throwable = BenefitNotEffectiveYetException
            )
            is CheckEmployeeBenefitEligibilityPeriodQuotaLimitErrorResponse -> Failure(
                throwable = PeriodQuotaLimitException
            )
            is CheckEmployeeBenefitEligibilityPrivilegeLimitReachErrorResponse -> Failure(
                throwable = PrivilegeLimitReachException
            )
            is CheckEmployeeBenefitEligibilityUserQuotaLimitErrorResponse -> Failure(
                throwable = UserQuotaLimitException
            )
            is IneligibleEmployeeBenefitResponse -> Failure(
                throwable = HealthPackageNotEligibleError(
                    headerMessageTitle = response.messageTitle,
                    headerMessage = response.messageHeader,
                    rowMessage = response.messageBody
                )
            )
        }
    }

}
