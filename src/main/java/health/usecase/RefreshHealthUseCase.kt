/*
 * Use case with no parameters that calls the repository's refreshHealth and returns its result. It
 * passes the provider's dispatcher to the base use case.
 */
package health.usecase

import healthdata.ProgramUseCases
import app.core.mapper.DispatcherProvider
import app.core.mapper.BaseUseCase

class RefreshHealthUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val healthRepository: ProgramUseCases
) : BaseUseCase<Unit, Any>(coroutinesDispatcherProvider.dispatcher) {
    override suspend fun execute(params: Unit): Any {
        return healthRepository.refreshHealth()
    }
}
