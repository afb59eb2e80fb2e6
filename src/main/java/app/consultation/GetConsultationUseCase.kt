/*
 * Runs on the IO dispatcher and returns the consultation payment summary for a consultation id.
 * The cast throws unless the repository is a ConsultationRepositoryImpl.
 */
package app.consultation

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class GetConsultationUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val consultationRepository: ConsultationRepository,
) : BaseUseCase<ConsultationIdParams, Any>(coroutinesDispatcherProvider.ioDispatcher) {
  override suspend fun execute(params: ConsultationIdParams): Any {
    return (consultationRepository as ConsultationRepositoryImpl).getConsultationPaymentSummary(params.consultationId)
  }
}
