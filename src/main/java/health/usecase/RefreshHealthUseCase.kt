package health.usecase

import healthdata.ProgramUseCases
import usecase.ApiClient
import usecase.UseCase

/**
 * Takes no parameters; calls refreshHealth on the repository and returns its result as is.
 */
class RefreshHealthUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val healthRepository: ProgramUseCases
) : UseCase<Any, Unit>(coroutinesDispatcherProvider.coroutinesDispatcher) {
    override suspend fun execute(params: Unit): Any {
        return healthRepository.refreshHealth()
    }
}
