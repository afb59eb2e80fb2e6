/*
 * Loads one doctor's detail when the view model is created and stores the outcome in
 * doctorLiveData. tapOnMoreHospital later reads that stored value to build the privilege-benefits
 * navigation, so it only has an effect once the load has posted a success.
 */
package app.doctor.detail

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import auth.GetAuthSessionUseCase
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.Result
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.doctor.DoctorData
import com.galvara.doctor.model.DoctorInsurancesParams
import doctor.DoctorDetailUseCase
import doctor.DoctorIdParams

class AppointmentTypeViewModel(
    val doctorId: String,
    val appointmentType: AppointmentType,
    val getDoctorDetailUseCase: DoctorDetailUseCase,
    val isUserLoggedInUseCase: GetAuthSessionUseCase,
    val configurationManager: ConfigurationManager
) : BaseViewModel() {

    /**
     * Typed Any? so that whatever the detail use case returns can be posted, whether success or
     * error. tapOnMoreHospital acts only on a Result.Success whose data is DoctorData.
     */
    val doctorLiveData = MutableLiveData<Any?>()

    init {
        launchWithMessage {
            // postValue can be called from any thread and delivers the value on the main thread,
            // so the block does not need to know which dispatcher launchWithMessage uses.
            doctorLiveData.postValue(getDoctorDetailUseCase(DoctorIdParams(doctorId)))
        }
    }

    /**
     * "More" on the privilege logos opens the benefits that cover the loaded doctor's specialties;
     * before the doctor has loaded it does nothing.
     */
    fun tapOnMoreHospital() {
        val doctor = (doctorLiveData.value as? Result.Success<*>)?.data as? DoctorData ?: return
        // A null specialties list becomes an empty id list, so navigation still happens, just with
        // no specialty ids.
        val specialtyIds = doctor.specialties.orEmpty().map { it.id }
        dispatchAction(NavigateToPrivilegeBenefits(DoctorInsurancesParams(specialtyIds)))
    }
}
