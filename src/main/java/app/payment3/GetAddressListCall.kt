package app.payment3

import com.google.gson.JsonElement

import com.galvara.core.model.payment.AddressListResponse
import retrofit2.Response

/**
 * Use case for fetching all addresses.
 *
 * This class encapsulates the logic for retrieving all addresses from the system.
 *
 * Responsibilities:
 * - Execute the fetch addresses operation
 * - Delegate the actual data operation to the repository's API
 *
 * @property repository Repository for address operations
 */
class GetAddressListCall(
    private val repository: AddressRepository
) {
    /**
     * Executes the fetch addresses operation.
     *
     * @return Response containing the address data
     */
    suspend operator fun invoke(): Response<JsonElement> {
        // The fixed 1 is the only argument, with no filter or user id, so every call sends
        // identical arguments.
        return repository.addressApi.getAddressList(1)
    }
}
