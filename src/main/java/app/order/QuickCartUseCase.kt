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
        // The slots map by position, as the callers fill them: product, price plan and quantity,
        // then the business unit (token) and business centre (attached image count).
        val token = params.second
        val attachedImageCnt = params.third
        val request = QuickCartRequest(
            productId = params.firstId,
            pricePlanId = params.secondId,
            quantity = params.first
        )
        return orderRepository.submitQuickCart(token, attachedImageCnt, request)
    }
}
