package app.payment3

import com.google.gson.JsonElement

import com.galvara.core.model.payment.AddAddressResponse
import com.galvara.core.model.payment.UpdateAddressRequest
import retrofit2.Response

/**
 * Use case for updating an existing address.
 *
 * This class encapsulates the logic for updating an address in the system.
 *
 * Responsibilities:
 * - Execute the update address operation
 * - Delegate the actual data operation to the repository's API
 *
 * @property repository Repository for address operations
 * @property addressId ID of the address to update
 * @property request Address data to update
 */
class UpdateAddressCall(
    private val repository: AddressRepository,
    private val addressId: Int,
    private val request: UpdateAddressRequest
) {
    /**
     * Executes the update address operation.
     *
     * @return Response containing the updated address data
     */
    suspend operator fun invoke(): Response<JsonElement> {
        // The id, request and fixed 1 are passed by position in that order. The response reuses
        // AddAddressResponse, so an update returns the same shape as a create.
        return repository.addressApi.updateAddress(addressId, request, 1)
    }
}
