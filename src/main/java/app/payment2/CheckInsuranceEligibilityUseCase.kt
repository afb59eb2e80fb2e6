/*
 * Asks the payment repository whether an insurance channel is eligible for a payment summary,
 * running on the IO dispatcher given to BaseUseCase. The result is typed as the broad
 * EligibleCoverage rather than one subtype.
 */
package app.payment2

import com.galvara.core.model.payment.EligibleCoverage

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2
import com.galvara.core.model.payment.CheckInsuranceEligibilityRequest

class CheckInsuranceEligibilityUseCase(
    dispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<InsuranceEligibilityParams, EligibleCoverage>(dispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: InsuranceEligibilityParams): Result2<EligibleCoverage> {
        // Arguments are positional: summary token, channel token, channel id, binding id.
        val request = CheckInsuranceEligibilityRequest(
            params.paymentSummaryToken,
            params.channelToken,
            params.channelId,
            params.bindingId
        )
        return paymentRepository.checkInsuranceEligibility(request)
    }
}
