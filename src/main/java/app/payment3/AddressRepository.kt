package app.payment3

import result.Failure

import com.galvara.core.api.AddressApi
import com.galvara.core.model.exception.NetworkException
import com.galvara.core.model.payment.AddAddressRequest
import com.galvara.core.model.payment.AddAddressResponse
import com.galvara.core.model.payment.AddressListResponse
import com.galvara.core.model.payment.UpdateAddressRequest
import app.coroutine.RequestQueue
import app.toResult
import com.google.gson.JsonElement
import result.Result2
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Repository for managing address operations.
 *
 * This class is responsible for managing the logic for adding, fetching, updating,
 * and deleting addresses through the remote address API.
 *
 * Responsibilities:
 * - Provide methods for address operations via use cases
 * - Map responses into results
 * - Handle network requests through the [RequestQueue]
 * - Report a timed-out queue call and I/O failures as [NetworkException.NetworkTimeOutException],
 *   and rethrow the caller's own cancellation
 *
 * @property addressApi Remote API for address-related operations
 * @property networkQueue Coroutine request queue for network calls
 */
class AddressRepository internal constructor(
    val addressApi: AddressApi,
    private val networkQueue: RequestQueue
) : PaymentMethods {

    /**
     * Adds a new address via the Use Case.
     *
     * @param request Request containing the address data to add
     * @return Result containing the created address data or an error
     */
    override suspend fun addAddress(request: AddAddressRequest): Result2<JsonElement?> {
        // Only CancellationException and IOException are caught. Any other exception from the
        // queue or the call propagates to the caller.
        return try {
            // The use case reaches addressApi through this repository, so that property has to
            // stay public.
            val useCase = AddAddressCall(this, request)
            // The API call runs only inside networkQueue.submit, never directly from here.
            val response = networkQueue.submit { useCase() }
            response.toResult()
        } catch (e: CancellationException) {
            // On the JVM this class is also the coroutine cancellation type, so cancelling the
            // caller lands here too; that is rethrown, and a timed-out queue call becomes a Failure.
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            // I/O errors map to the same timeout failure as a timed-out queue call.
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Deletes an address via the Use Case.
     *
     * @param addressId ID of the address to delete
     * @return Result containing success string or an error
     */
    override suspend fun deleteAddress(
        addressId: Int
    ): Result2<JsonElement?> {
        // Same catch-and-map as addAddress: a cancelled caller rethrows, and other cancellations
        // and I/O errors become a timeout Failure.
        return try {
            val useCase = DeleteAddressCall(this, addressId)
            val response = networkQueue.submit { useCase() }
            response.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Fetches all addresses via the Use Case.
     *
     * @return Result containing the list of addresses or an error
     */
    override suspend fun getAddressList(): Result2<JsonElement?> {
        // Same catch-and-map as addAddress, so an empty or failed list fetch is handled by
        // toResult, not here.
        return try {
            val useCase = GetAddressListCall(this)
            val response = networkQueue.submit { useCase() }
            response.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }

    /**
     * Updates an existing address via the Use Case.
     *
     * @param addressId ID of the address to update
     * @param request Request containing the updated address data
     * @return Result containing the updated address data or an error
     */
    override suspend fun updateAddress(
        addressId: Int,
        request: UpdateAddressRequest
    ): Result2<JsonElement?> {
        // Same catch-and-map as addAddress; the id and request pass unchanged into the use case.
        return try {
            val useCase = UpdateAddressCall(this, addressId, request)
            val response = networkQueue.submit { useCase() }
            response.toResult()
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        } catch (e: IOException) {
            Failure(NetworkException.NetworkTimeOutException())
        }
    }
}
