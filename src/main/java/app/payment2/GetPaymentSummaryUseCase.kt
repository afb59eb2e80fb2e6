package app.payment2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.result.Result

class GetPaymentSummaryUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<PaymentSummaryTokenParams, DeliveryAddressListRes>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    /**
     * Uses the payment summary token to fetch the delivery address list; the result is returned
     * unchanged.
     */
    override suspend fun execute(params: PaymentSummaryTokenParams): Result<DeliveryAddressListRes> {
        return paymentRepository.getDeliveryAddressList(params.paymentSummaryToken)
    }
}
