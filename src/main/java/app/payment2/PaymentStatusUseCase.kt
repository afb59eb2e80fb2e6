package app.payment2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.result.Result

class PaymentStatusUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<PaymentStatusParams, Any>(
    processDispatcher = coroutinesDispatcherProvider.ioDispatcher
) {
    /**
     * Returns the payment channels for the summary token, typed as Any, on the IO dispatcher.
     */
    override suspend fun execute(parameters: PaymentStatusParams): Result<Any> {
        return paymentRepository.getPaymentChannels(
            paymentSummaryToken = parameters.paymentSummaryToken
        )
    }

}
