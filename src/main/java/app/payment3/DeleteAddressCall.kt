package app.payment3

import com.google.gson.JsonElement

import com.galvara.core.model.payment.DeleteAddressRequest
import retrofit2.Response

/**
 * Use case for deleting an address.
 *
 * This class encapsulates the logic for deleting an existing address from the system.
 *
 * Responsibilities:
 * - Execute the delete address operation
 * - Delegate the actual data operation to the repository's API
 *
 * @property repository Repository for address operations
 * @property addressId ID of the address to delete
 */
class DeleteAddressCall(
    private val repository: AddressRepository,
    private val addressId: Int
) {
    /**
     * Executes the delete address operation.
     *
     * @return Response containing the result of the deletion
     */
    suspend operator fun invoke(): Response<JsonElement> {
        // The id travels inside a request body rather than as a separate argument.
        val request = DeleteAddressRequest(addressId)
        // Here the request comes first and the fixed 1 last, the reverse of createAddress.
        return repository.addressApi.deleteAddress(request, 1)
    }
}
