/*
 * Runs on the IO dispatcher and returns the follow-up self-payment summary for a follow-up id. The
 * cast throws unless the repository is a ConsultationRepositoryImpl.
 */
package app.consultation

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class GetFollowUpUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val consultationRepository: ConsultationRepository,
) : BaseUseCase<FollowUpIdParams, Any>(coroutinesDispatcherProvider.ioDispatcher) {
  override suspend fun execute(params: FollowUpIdParams): Any {
    return (consultationRepository as ConsultationRepositoryImpl).getFollowUpSelfPaymentSummary(params.followUpId)
  }
}
