package health.usecase

import healthdata.ProgramUseCases
import usecase.ApiClient
import usecase.UseCase

/**
 * Forwards the program id unchanged to getProgramHealth and returns its result as is.
 */
class GetProgramHealthUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val healthRepository: ProgramUseCases
) : UseCase<Any, ProgramParams>(coroutinesDispatcherProvider.coroutinesDispatcher) {
    override suspend fun execute(params: ProgramParams): Any {
        return healthRepository.getProgramHealth(params.programId)
    }
}
