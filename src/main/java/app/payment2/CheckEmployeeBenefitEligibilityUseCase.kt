/*
 * Asks the payment repository whether an employee benefit can cover a payment summary, running on
 * the IO dispatcher handed to BaseUseCase. The repository's Result2 of the benefit coverage is
 * returned as is.
 */
package app.payment2

import com.galvara.core.model.payment.EligibleCoverage

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2
import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityRequest
import com.galvara.core.model.payment.EmployeeBenefitParams
import com.galvara.core.model.payment.PayParams

class CheckEmployeeBenefitEligibilityUseCase(
    dispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<EmployeeBenefitEligibilityParams, EligibleCoverage.EmployeeBenefit>(dispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: EmployeeBenefitEligibilityParams): Result2<EligibleCoverage.EmployeeBenefit> {
        // The summary token goes into PayParams and the benefit token into EmployeeBenefitParams.
        // Swapping them would put each token in the other's slot.
        val request = CheckEmployeeBenefitEligibilityRequest(
            PayParams(params.paymentSummaryToken),
            EmployeeBenefitParams(params.employeeBenefitToken)
        )
        return paymentRepository.checkEmployeeBenefitEligibility(request)
    }
}
