/*
 * Wraps a card token in a card-type add-channel request and passes it to the payment repository on
 * the IO dispatcher given to BaseUseCase, returning the repository's Result2 of the added card
 * unchanged.
 */
package app.payment2

import com.galvara.core.model.payment.ChannelModel

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2
import com.galvara.core.model.payment.AddChannelRequest
import com.galvara.core.model.payment.ChannelModelType

class AddCardUseCase(
    dispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<CardTokenParams, ChannelModel.Card>(dispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: CardTokenParams): Result2<ChannelModel.Card> {
        // Arguments are positional: the token, a fixed false flag, then the string form of the
        // CARD type.
        val request = AddChannelRequest(
            params.cardToken,
            false,
            ChannelModelType.CARD.type
        )
        return paymentRepository.addPaymentChannel(request)
    }
}
