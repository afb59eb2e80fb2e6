package health.usecase

import healthdata.ProgramUseCases
import usecase.ApiClient
import usecase.UseCase

/**
 * Takes no parameters and returns the repository's health status unchanged.
 */
class GetHealthStatusUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val healthRepository: ProgramUseCases
) : UseCase<Any, Unit>(coroutinesDispatcherProvider.coroutinesDispatcher) {
    override suspend fun execute(params: Unit): Any {
        return healthRepository.getHealthStatus()
    }
}
