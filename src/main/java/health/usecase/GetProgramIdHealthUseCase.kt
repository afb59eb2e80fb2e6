/*
 * Use case that returns health for the program id taken from ProgramIdParams. It passes the
 * provider's dispatcher to the base use case.
 */
package health.usecase

import healthdata.ProgramUseCases
import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase

class GetProgramIdHealthUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val healthRepository: ProgramUseCases
) : BaseUseCase<ProgramIdParams, Any>(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun execute(params: ProgramIdParams): Any {
        return healthRepository.getProgramIdHealth(params.programId)
    }
}
