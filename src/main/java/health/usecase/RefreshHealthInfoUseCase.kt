/*
 * Use case with no parameters that asks the repository to refresh health info and returns the
 * result. It passes the provider's dispatcher to the base use case.
 */
package health.usecase

import healthdata.ProgramUseCases
import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase

class RefreshHealthInfoUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val healthRepository: ProgramUseCases
) : BaseUseCase<Unit, Any>(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun execute(params: Unit): Any {
        return healthRepository.refreshHealthInfo()
    }
}
