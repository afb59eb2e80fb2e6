/*
 * Use case that returns program health for the programId in ProgramParams. It passes the
 * provider's dispatcher to the base use case.
 */
package health.usecase

import healthdata.ProgramUseCases
import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase

class GetProgramHealthUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val healthRepository: ProgramUseCases
) : BaseUseCase<ProgramParams, Any>(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun execute(params: ProgramParams): Any {
        return healthRepository.getProgramHealth(params.programId)
    }
}
