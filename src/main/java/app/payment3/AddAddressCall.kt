package app.payment3

import com.google.gson.JsonElement

import com.galvara.core.model.payment.AddAddressRequest
import com.galvara.core.model.payment.AddAddressResponse
import retrofit2.Response

/**
 * Use case for adding a new address.
 *
 * This class encapsulates the logic for adding a new address to the system.
 *
 * Responsibilities:
 * - Execute the add address operation
 * - Delegate the actual data operation to the repository's API
 *
 * @property repository Repository for address operations
 * @property request Address data to add
 */
class AddAddressCall(
    private val repository: AddressRepository,
    private val request: AddAddressRequest
) {
    /**
     * Executes the add address operation.
     *
     * @return Response containing the created address data
     */
    suspend operator fun invoke(): Response<JsonElement> {
        // The fixed 1 comes first and the request second. createAddress takes them by position,
        // and this order differs from the delete and update calls.
        return repository.addressApi.createAddress(1, request)
    }
}
