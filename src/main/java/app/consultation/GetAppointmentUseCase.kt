/*
 * Runs on the IO dispatcher and returns session info for an appointment number. The cast throws
 * unless the repository is a ConsultationRepositoryImpl.
 */
package app.consultation

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class GetAppointmentUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val consultationRepository: ConsultationRepository,
) : BaseUseCase<AppointmentNumberParams, Any>(coroutinesDispatcherProvider.ioDispatcher) {
  override suspend fun execute(params: AppointmentNumberParams): Any {
    return (consultationRepository as ConsultationRepositoryImpl).getSessionInfo(params.appointmentNumber)
  }
}
