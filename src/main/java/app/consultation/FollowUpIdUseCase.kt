/*
 * Fetches a follow-up through ConsultationRepository.getFollowUpById, adding no logic of its own
 * beyond unpacking FollowUpIdParams.
 */
package app.consultation

import usecase.ApiClient
import usecase.UseCase

internal class FollowUpIdUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val consultationRepository: ConsultationRepository
) : UseCase<FollowUpIdParams, FollowUpById>(
    coroutinesDispatcherProvider.getDispatcher()
) {

    override suspend fun execute(params: FollowUpIdParams): FollowUpById {
        return consultationRepository.getFollowUpById(
            followUpId = params.followUpId
        )
    }
}
