package app.payment3

import com.google.gson.JsonElement

import com.galvara.core.model.payment.CheckInsuranceEligibilityRequest
import retrofit2.Response

/**
 * Use case for checking insurance eligibility.
 *
 * @property useV2 If true, uses the V2 endpoint for eligibility check.
 * @property repository The repository responsible for data operations.
 * @property request The request object containing eligibility check data.
 */
class CheckInsuranceEligibilityCall(
    private val useV2: Boolean,
    private val repository: PaymentRemoteDataSource,
    private val request: CheckInsuranceEligibilityRequest
) {
    /**
     * Executes the use case to check insurance eligibility.
     *
     * @return Response containing the eligibility check result.
     */
    suspend operator fun invoke(): Response<JsonElement> {
        // useV2 is fixed at construction, so one instance always hits the same endpoint. Both
        // branches send the same request and return a String.
        return if (useV2) checkInsuranceEligibilityV2() else checkInsuranceEligibilityV1()
    }


    private suspend fun checkInsuranceEligibilityV2(): Response<JsonElement> {
        // V2 takes the same request object as V1, so switching useV2 needs no change to the
        // request.
        return repository.paymentApi.checkInsuranceEligibilityV2(request)
    }

    private suspend fun checkInsuranceEligibilityV1(): Response<JsonElement> {
        return repository.paymentApi.checkInsuranceEligibility(request)
    }
}
