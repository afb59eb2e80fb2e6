/*
 * Fetches the delivery services available for a checkout, identified by its payment summary token,
 * from the payment repository.
 */
package app.payment2

import com.galvara.core.model.payment.DeliveryService

import result.Result2

import app.address.PaymentRepository
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.payment.CheckoutToken
import com.galvara.core.model.payment.DeliveryOptionsRequest

class GetDeliveryOptionsUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val paymentRepository: PaymentRepository
) : BaseUseCase<DeliveryOptionsParams, List<DeliveryService>>(
    coroutinesDispatcherProvider.ioDispatcher
) {

    override suspend fun execute(params: DeliveryOptionsParams): Result2<List<DeliveryService>> {
        // The token is wrapped first in a CheckoutToken and then in a DeliveryOptionsRequest, the
        // form getDeliveryServiceList takes.
        return paymentRepository.getDeliveryServiceList(
            DeliveryOptionsRequest(
                CheckoutToken(params.paymentSummaryToken)
            )
        )
    }
}
