/*
 * Loads one doctor's details as soon as the view model is created and answers whether the current
 * user is a guest. The load runs in init through launchWithEmptyMessage. Each emitted state goes
 * to DoctorDetailStateCollector, which receives this view model.
 */
package app.doctor.nav

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.doctor.AppointmentType
import doctordetail.DoctorDetailRequest
import doctordetail.DoctorReviewSource
import session.IsUserLoggedInUseCase

class DoctorDetailViewModel(
    val doctorUSID: String,
    val appointmentType: AppointmentType,
    val getDoctorDetailUseCase: DoctorReviewSource,
    val isUserLoggedInUseCase: IsUserLoggedInUseCase,
) : BaseViewModel() {

    val doctorDetail = MutableLiveData<Any>()

    init {
        launchWithEmptyMessage {
            getDoctorDetailUseCase.execute(
                DoctorDetailRequest(
                    doctorUsid = doctorUSID
                )
            ).collect(
                DoctorDetailStateCollector(this)
            )
        }
    }

    fun isGuest(): Boolean {
        try {
            // A non-empty identity string means logged in. An empty string or a missing identity
            // means guest. A non-String data value throws.
            if ((isUserLoggedInUseCase.execute().data as String).isNotEmpty()) {
                return false
            }
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            // no stored identity: treated as a guest
        }
        return true
    }
}
