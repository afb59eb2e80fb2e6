package app.doctor.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.agreement.AcceptSensitiveDataConsentUseCase
import app.agreement.GetSensitiveDataConsentUseCase
import app.analytics.checkout.CheckOutEventCollector
import app.consultation.ConsultationRepository
import app.consultation.InitAppointmentUseCase
import app.coroutines2.BaseViewModel
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.doctor.model.SymptomGatheringPrerequisiteData
import health.usecase.RefreshHealthInfoUseCase
import kotlinx.coroutines.launch

/**
 * One view model backs the symptom-gathering step. prerequisiteData, the use cases and the
 * configuration manager are injected by the caller; the two consent use cases are taken as
 * constructor parameters only and are not stored as fields.
 */
class SymptomGatheringViewModel(
    val prerequisiteData: SymptomGatheringPrerequisiteData,
    getSensitiveDataConsentUseCase: GetSensitiveDataConsentUseCase,
    acceptSensitiveDataConsentUseCase: AcceptSensitiveDataConsentUseCase,
    val allergiesUseCase: RefreshHealthInfoUseCase,
    val initAppointmentUseCase: InitAppointmentUseCase,
    val consultationRepository: ConsultationRepository,
    val analyticMessageQueue: CheckOutEventCollector,
    val configurationManager: ConfigurationManager,
) : BaseViewModel() {

    var pendingSymptoms: String? = null
    val allergiesLiveData = MutableLiveData<Any?>()
    val symptomLiveData = MutableLiveData<Any?>()
    val eventLiveData = MutableLiveData<List<Any>>()

    /**
     * eventLiveData is seeded at once with an empty list, while allergiesLiveData stays null until
     * the coroutine's use-case call returns.
     */
    init {
        viewModelScope.launch {
            allergiesLiveData.postValue(allergiesUseCase(Unit))
        }
        eventLiveData.postValue(emptyList())
    }
}
