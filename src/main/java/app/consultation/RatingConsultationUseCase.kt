/*
 * Forwards a rating request to the repository and returns its result unchanged; the base class is
 * given the IO dispatcher.
 */
package app.consultation

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2 as Result

class RatingConsultationUseCase constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val repository: ConsultationRepository,
) : BaseUseCase<RatingConsultationParams, Result<Unit>>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: RatingConsultationParams): Result<*> {
        return repository.rateConsultation(params.request)
    }

}
