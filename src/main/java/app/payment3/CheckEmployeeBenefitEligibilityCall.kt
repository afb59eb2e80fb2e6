package app.payment3

import com.google.gson.JsonElement

import com.galvara.core.model.payment.CheckEmployeeBenefitEligibilityRequest
import retrofit2.Response

/**
 * Use case for checking employee benefit eligibility.
 *
 * @property repository The repository responsible for data operations.
 * @property request The request object containing eligibility check data.
 */
class CheckEmployeeBenefitEligibilityCall(
    private val repository: PaymentRemoteDataSource,
    private val request: CheckEmployeeBenefitEligibilityRequest
) {
    /**
     * Executes the use case to check employee benefit eligibility.
     *
     * @return Response containing the eligibility check result.
     */
    suspend operator fun invoke(): Response<JsonElement> {
        // Unlike most other payment calls, no fixed 1 is passed. Only the request goes to the API,
        // and the result is a plain String.
        return repository.paymentApi.checkEmployeeBenefitEligibility(request)
    }
}
