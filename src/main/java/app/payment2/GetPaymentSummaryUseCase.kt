/*
 * Fetches the delivery address list tied to a payment summary token from the payment repository.
 * It returns the list, or the repository's failure, unchanged.
 */
package app.payment2

import com.galvara.core.model.payment.Address

import result.Result2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class GetPaymentSummaryUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<PaymentSummaryTokenParams, List<Address>>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    override suspend fun execute(params: PaymentSummaryTokenParams): Result2<List<Address>> {
        return paymentRepository.getDeliveryAddressList(params.paymentSummaryToken)
    }
}
