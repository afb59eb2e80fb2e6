package app.payment3

import com.google.gson.JsonElement

import com.galvara.core.model.payment.DeliveryOptionsRequest
import retrofit2.Response

/**
 * Use case for fetching a list of delivery services.
 *
 * @property repository The repository responsible for data operations.
 * @property request The request object containing delivery service data.
 */
class GetDeliveryServiceListCall(
    private val repository: PaymentRemoteDataSource,
    private val request: DeliveryOptionsRequest
) {
    /**
     * Executes the use case to fetch the list of delivery services.
     *
     * @return Response containing the list of delivery services.
     */
    suspend operator fun invoke(): Response<JsonElement> {
        // The request is passed unchanged, and no fixed 1 is added, unlike addChannel and
        // deleteCard. The response is typed as DeliveryServiceListResponse.
        return repository.paymentApi.getDeliveryServiceList(request)
    }
}
