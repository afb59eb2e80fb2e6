package health.usecase

import healthdata.ProgramUseCases
import usecase.ApiClient
import usecase.UseCase

/**
 * Takes no parameters; calls refreshHealthInfo, not refreshHealth, and returns its result
 * unchanged.
 */
class RefreshHealthInfoUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val healthRepository: ProgramUseCases
) : UseCase<Any, Unit>(coroutinesDispatcherProvider.coroutinesDispatcher) {
    override suspend fun execute(params: Unit): Any {
        return healthRepository.refreshHealthInfo()
    }
}
