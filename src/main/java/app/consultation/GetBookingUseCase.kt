/*
 * Runs on the IO dispatcher and returns the follow-up due-date payment summary for a booking id.
 * The cast throws unless the repository is a ConsultationRepositoryImpl.
 */
package app.consultation

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider

class GetBookingUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val consultationRepository: ConsultationRepository,
) : BaseUseCase<BookingIdParams, Any>(coroutinesDispatcherProvider.ioDispatcher) {
  override suspend fun execute(params: BookingIdParams): Any {
    return (consultationRepository as ConsultationRepositoryImpl)
      .getFollowUpDueDatePaymentSummary(params.bookingId)
  }
}
