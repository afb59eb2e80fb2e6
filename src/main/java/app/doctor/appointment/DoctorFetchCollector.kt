/*
 * Exchanges a doctor id for an external auth URL through the view model's use case, suspending
 * while TokenCollector handles each emission.
 */
package app.doctor.appointment

import auth.ExternalAuthParams

class DoctorFetchCollector(
    private val viewModel: ReminderViewModel,
    private val doctorId: String
) {

    suspend operator fun invoke() {
        val params = ExternalAuthParams(doctorId)
        viewModel.exchangeForExternalAuthUrlUseCase.asFlow(params).collect(TokenCollector(viewModel))
    }
}
