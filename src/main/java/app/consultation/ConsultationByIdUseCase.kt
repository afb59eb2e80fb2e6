/*
 * Fetches a consultation by forwarding the id to ConsultationRepository.getConsultationById; the
 * dispatcher from ApiClient goes to the UseCase base.
 */
package app.consultation

import usecase.ApiClient
import usecase.UseCase

internal class ConsultationByIdUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val consultationRepository: ConsultationRepository
) : UseCase<ConsultationIdParams, ConsultationById>(
    coroutinesDispatcherProvider.getDispatcher()
) {

    override suspend fun execute(params: ConsultationIdParams): ConsultationById {
        return consultationRepository.getConsultationById(
            consultationId = params.consultationId
        )
    }
}
