package app.payment3

import com.google.gson.JsonElement

import com.galvara.core.model.payment.DeleteCardRequest
import retrofit2.Response

/**
 * Use case for deleting a card.
 *
 * @property repository The repository responsible for data operations.
 * @property request The request object containing card data.
 */
class DeleteCardCall(
    private val repository: PaymentRemoteDataSource,
    private val request: DeleteCardRequest
) {
    /**
     * Executes the use case to delete a card.
     *
     * @return Response containing the result of the delete operation.
     */
    suspend operator fun invoke(): Response<JsonElement> {
        // The card to delete travels in the request body, and the fixed 1 follows it as the second
        // argument.
        return repository.paymentApi.deleteCard(request, 1)
    }
}
