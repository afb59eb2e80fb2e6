package app.payment3

import com.google.gson.JsonElement

import retrofit2.Response

/**
 * Use case for fetching a list of delivery addresses.
 *
 * @property repository The repository responsible for data operations.
 * @property userId The ID of the user whose delivery addresses are to be fetched.
 */
class GetDeliveryAddressListCall(
    private val repository: PaymentRemoteDataSource,
    private val userId: String
) {
    /**
     * Executes the use case to fetch the list of delivery addresses.
     *
     * @return Response containing the list of delivery addresses.
     */
    suspend operator fun invoke(): Response<JsonElement> {
        // The user id goes to the API as a String with no check, so an empty id is sent as it is.
        return repository.paymentApi.getDeliveryAddressList(userId)
    }
}
