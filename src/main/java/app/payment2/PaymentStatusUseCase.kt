/*
 * Fetches the payment channel groups available for a payment summary token, running on the IO
 * dispatcher. The repository's Result2 is returned unchanged, so errors reach the caller just as
 * the repository reports them.
 */
package app.payment2

import com.galvara.core.model.payment.PaymentChannelGroup

import result.Result2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class PaymentStatusUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<PaymentStatusParams, List<PaymentChannelGroup>>(
    context = coroutinesDispatcherProvider.ioDispatcher
) {
    override suspend fun execute(parameters: PaymentStatusParams): Result2<List<PaymentChannelGroup>> {
        return paymentRepository.getPaymentChannels(
            paymentSummaryToken = parameters.paymentSummaryToken
        )
    }

}
