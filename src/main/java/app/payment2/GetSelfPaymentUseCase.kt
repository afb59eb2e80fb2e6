/*
 * Loads the card payment channels for the self-payment section from the payment repository. It
 * takes no input beyond Unit.
 */
package app.payment2

import com.galvara.core.model.payment.ChannelModel

import result.Result2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.payment.PaymentSectionType

class GetSelfPaymentUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<Unit, List<ChannelModel.Card>>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    override suspend fun execute(params: Unit): Result2<List<ChannelModel.Card>> {
        // The section type is fixed here, so callers cannot ask for another section through this
        // use case.
        return paymentRepository.getCardChannels(
            paymentSectionType = PaymentSectionType.SELF_PAYMENT
        )
    }
}
