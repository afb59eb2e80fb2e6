/*
 * Deletes a saved card through the payment repository. It builds a DeleteCardRequest from the card
 * id, with the channel type taken from ChannelModelType.CARD.
 */
package app.payment2

import result.Result2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.payment.ChannelModelType
import com.galvara.core.model.payment.DeleteCardRequest

class DeleteCardUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository,
) : BaseUseCase<DeleteCardParams, Unit>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    override suspend fun execute(params: DeleteCardParams): Result2<Unit> {
        // The channel type is always CARD whatever
        // the input.
        val request = DeleteCardRequest(
            cardId = params.cardId,
            channelModelType = ChannelModelType.CARD.type
        )
        // The repository's Unit result or failure is returned as is.
        return paymentRepository.deleteCard(request)
    }
}
