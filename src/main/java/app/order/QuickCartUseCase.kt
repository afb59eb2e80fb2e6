package app.order

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import quickcart.QuickCartParams
import com.galvara.core.model.order.QuickCartRequest

class QuickCartUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val orderRepository: OrderRepository
) : BaseUseCase<Any?, Any?>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: Any?): Any? {
        val params = parameters as QuickCartParams
        // The generic slots map by position: firstId is the business unit id and secondId is the
        // business center id.
        val businessUnitId = params.firstId
        val businessCenterId = params.secondId
        // first, second and third fill productId, pricePlanId and quantity, in
        // that order.
        val request = QuickCartRequest(
            productId = params.first,
            pricePlanId = params.second,
            quantity = params.third
        )
        return orderRepository.submitQuickCart(businessUnitId, businessCenterId, request)
    }
}
