package app.payment3

import com.google.gson.JsonElement

import com.galvara.core.model.payment.AddChannelRequest
import retrofit2.Response

/**
 * Use case for adding a new payment channel.
 *
 * @property repository The repository responsible for data operations.
 * @property request The request object containing payment channel data.
 */
class AddChannelCall(
    private val repository: PaymentRemoteDataSource,
    private val request: AddChannelRequest
) {
    /**
     * Executes the use case to add a new payment channel.
     *
     * @return Response containing the operation result.
     */
    suspend operator fun invoke(): Response<JsonElement> {
        // The request comes first and the fixed 1 second. The result is a raw String body with no
        // typed model.
        return repository.paymentApi.addChannel(request, 1)
    }
}
