/*
 * Looks up an appointment by its number, passing the number straight to
 * ConsultationRepository.getAppointmentByNumber and returning its result unchanged.
 */
package app.consultation

import usecase.ApiClient
import usecase.UseCase

internal class AppointmentNumberUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val consultationRepository: ConsultationRepository
) : UseCase<AppointmentNumberParams, AppointmentByNumber>(
    coroutinesDispatcherProvider.getDispatcher()
) {

    /**
     * No validation here; an empty number is forwarded as is.
     */
    override suspend fun execute(params: AppointmentNumberParams): AppointmentByNumber {
        return consultationRepository.getAppointmentByNumber(
            appointmentNumber = params.appointmentNumber
        )
    }
}
