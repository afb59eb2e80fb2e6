package health.usecase

import healthdata.ProgramUseCases
import usecase.ApiClient
import usecase.UseCase

/**
 * Calls getProgramIdHealth rather than getProgramHealth; the id passes through unchanged and
 * unchecked.
 */
class GetProgramIdHealthUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val healthRepository: ProgramUseCases
) : UseCase<Any, ProgramIdParams>(coroutinesDispatcherProvider.coroutinesDispatcher) {
    override suspend fun execute(params: ProgramIdParams): Any {
        return healthRepository.getProgramIdHealth(params.programId)
    }
}
