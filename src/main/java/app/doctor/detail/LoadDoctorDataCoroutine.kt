/*
 * Runs the doctor-detail use case as a flow for the view model's doctorId, handing every result to
 * DoctorDataCollector.
 */
package app.doctor.detail

import doctor.DoctorIdParams

class LoadDoctorDataCoroutine(private val viewModel: AppointmentTypeViewModel) {

    suspend operator fun invoke() {
        viewModel.getDoctorDetailUseCase.asFlow(
            DoctorIdParams(viewModel.doctorId)
        ).collect(DoctorDataCollector(viewModel))
    }
}
