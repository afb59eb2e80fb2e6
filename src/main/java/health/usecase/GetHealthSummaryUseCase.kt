/*
 * Use case that takes no parameters and returns the repository's health summary. It passes the
 * provider's dispatcher to the base use case.
 */
package health.usecase

import healthdata.ProgramUseCases
import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase

class GetHealthSummaryUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val healthRepository: ProgramUseCases
) : BaseUseCase<Unit, Any>(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun execute(params: Unit): Any {
        return healthRepository.getHealthSummary()
    }
}
