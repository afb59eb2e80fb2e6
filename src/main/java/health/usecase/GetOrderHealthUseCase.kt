/*
 * Use case that returns order health for the order reference carried in its parameters. It passes
 * the provider's dispatcher to the base use case.
 */
package health.usecase

import healthdata.ProgramUseCases
import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase

class GetOrderHealthUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val healthRepository: ProgramUseCases
) : BaseUseCase<OrderRefParams, Any>(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun execute(params: OrderRefParams): Any {
        return healthRepository.getOrderHealth(params.orderRef)
    }
}
