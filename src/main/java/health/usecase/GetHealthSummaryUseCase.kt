package health.usecase

import healthdata.ProgramUseCases
import usecase.ApiClient
import usecase.UseCase

/**
 * Takes no parameters; returns getHealthSummary's result without mapping, typed only as Any.
 */
class GetHealthSummaryUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val healthRepository: ProgramUseCases
) : UseCase<Any, Unit>(coroutinesDispatcherProvider.coroutinesDispatcher) {
    override suspend fun execute(params: Unit): Any {
        return healthRepository.getHealthSummary()
    }
}
