/*
 * Holds symptom gathering state: the prerequisite data passed in, the allergy and attachment
 * lists, and a loading state. It also holds the use cases and queue that the submitAppointment and
 * sendDoctorDetailEvent extensions call. On creation it launches initLoad in viewModelScope and
 * posts an empty attachment list.
 */
package app.doctor.nav

import analytics.AnalyticMessageQueue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.consultation.InitAppointmentUseCase
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.doctor.model.Attachment
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import consent.AcceptSensitiveDataConsentUseCase
import consent.GetSensitiveDataConsentUseCase
import health.usecase.RefreshHealthInfoUseCase
import kotlinx.coroutines.launch

class SymptomGatheringViewModel(
    val symptomGatheringPrerequisiteData: SymptomGatheringPrerequisiteData,
    getSensitiveDataConsentUseCase: GetSensitiveDataConsentUseCase,
    acceptSensitiveDataConsentUseCase: AcceptSensitiveDataConsentUseCase,
    val getUserAllergiesUseCase: RefreshHealthInfoUseCase,
    val initAppointmentUseCase: InitAppointmentUseCase,
    val analyticMessageQueue: AnalyticMessageQueue,
    val configurationManager: ConfigurationManager,
) : BaseViewModel() {

    val allergies = MutableLiveData<List<String>>()
    
    val loadingState = MutableLiveData<Any>()

    val attachments = MutableLiveData<List<Attachment>>()

    init {
        viewModelScope.launch {
            initLoad()
        }
        // postValue sets the list later on the main thread, so a read right after construction may
        // still see null. submitAppointment treats that null as empty.
        attachments.postValue(listOf())
    }

}
