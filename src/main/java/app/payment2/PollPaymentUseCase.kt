/*
 * Checks once on a pending payment identified by its awaiting ID, running on the IO dispatcher. It
 * wraps the ID in a PollPaymentRequest and returns the repository's Result2 unchanged. Any
 * repeated polling is left to the caller.
 */
package app.payment2

import com.galvara.core.model.payment.PollPaymentUIModel

import result.Result2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.payment.PollPaymentRequest

class PollPaymentUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<PollPaymentParams, PollPaymentUIModel>(
    context = coroutinesDispatcherProvider.ioDispatcher
) {
    override suspend fun execute(parameters: PollPaymentParams): Result2<PollPaymentUIModel> {
        return paymentRepository.pollPayment(
            request = PollPaymentRequest(
                awaitingId = parameters.awaitingId
            )
        )
    }
}
