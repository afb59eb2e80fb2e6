package health.usecase

import healthdata.ProgramUseCases
import usecase.ApiClient
import usecase.UseCase

/**
 * Looks up health for one order, forwarding params.orderRef without checking or altering it.
 */
class GetOrderHealthUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val healthRepository: ProgramUseCases
) : UseCase<Any, OrderRefParams>(coroutinesDispatcherProvider.coroutinesDispatcher) {
    override suspend fun execute(params: OrderRefParams): Any {
        return healthRepository.getOrderHealth(params.orderRef)
    }
}
