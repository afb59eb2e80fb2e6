package app.payment2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.result.Result2
import com.galvara.core.model.payment.AddChannelRequest
import com.galvara.core.model.payment.ChannelModelType

class AddCardUseCase(
    dispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<CardTokenParams, Result2<Unit>>(dispatcherProvider.ioDispatcher) {

    /**
     * Registers the card token as a payment channel of type CARD, with the second argument always
     * false.
     */
    override suspend fun run(params: CardTokenParams): Result2<Unit> {
        val request = AddChannelRequest(
            params.cardToken,
            false,
            ChannelModelType.CARD.type
        )
        return paymentRepository.addPaymentChannel(request)
    }
}
