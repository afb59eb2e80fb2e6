/*
 * Turns each doctor-detail result into updates on AppointmentTypeViewModel. On success it rewrites
 * the schedule-booking flag, hides loading, logs a profile-landing analytics event and posts the
 * data to doctorLiveData. On failure it hides loading and shows a general error. Because && binds
 * tighter than ||, the flag is (isEnableNewDoctorApp and SCHEDULE) or the original value.
 */
package app.doctor.detail

import com.galvara.core.model.Result
import com.galvara.core.model.analytics.DoctorProfilePageLandEvent
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.doctor.DoctorData
import kotlinx.coroutines.flow.FlowCollector

class DoctorDataCollector(val viewModel: AppointmentTypeViewModel) : FlowCollector<Result<DoctorData>> {
    override suspend fun emit(value: Result<DoctorData>) {
        if (value.isSuccess) {
            // The casts rely on isSuccess meaning Result.Success and isFailure meaning
            // Result.Error.
            val data = (value as Result.Success).data

            // the new doctor app always allows booking when a scheduled appointment was requested
            val doctorData = data.copy(
                supportsScheduleBooking =
                    viewModel.configurationManager.isEnableNewDoctorApp
                            && viewModel.appointmentType == AppointmentType.SCHEDULE ||
                            data.supportsScheduleBooking
            )

            viewModel.hideLoading()

            // If the id does not parse, as with "abc", it is sent as -1. A null or empty
            // specialties list also gives -1.
            val event = DoctorProfilePageLandEvent(
                DoctorProfilePageLandEvent.Parameter(
                    doctorData.id.toIntOrNull() ?: -1,
                    doctorData.specialties?.firstOrNull()?.id ?: -1,
                    doctorData.consultationFee
                )
            )
            viewModel.getAccountRepository().firebaseAnalytics.logEvent(event.name, event.parameter.toBundle())

            viewModel.doctorLiveData.postValue(doctorData)

        }
        if (value.isFailure) {
            val error = (value as Result.Error).exception
            viewModel.hideLoading()


            // A null exception message is shown as an empty string.
            viewModel.showGeneralError(error.message ?: "")

        }
    }

}
