package app.ehr.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ehr.usecase.GarraNorListFetcher
import app.ehr.usecase.GarraNorSaveUseCase
import app.ehr.usecase.LabResultListUseCase
import app.ehr.usecase.PatientEhrMenuFetcher
import com.google.gson.JsonObject
import com.weldalia.elrotra.model.ehr.GetGarraNorListResponseModel
import com.weldalia.elrotra.model.ehr.GetLabResultListResponseModel
import com.weldalia.elrotra.model.ehr.GetPatientEhrMenuResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import result.Failure
import result.Result2
import result.Success

/**
 * The health-record page: its menu, the body-analyzer records and the lab results, and saving a
 * body-analyzer reading. A failure whose message is empty or AUTHORIZED_FAILED asks for the passcode
 * again ([authorizationFailed]); any other failure is shown ([errorMessage]).
 */
class EhrProfileViewModel(
    private val getEhrMenuUseCase: PatientEhrMenuFetcher,
    private val getGarraNorListUseCase: GarraNorListFetcher,
    private val getLabResultListUseCase: LabResultListUseCase,
    private val saveGarraNorUseCase: GarraNorSaveUseCase,
) : ViewModel() {

    val ehrMenu = MutableLiveData<GetPatientEhrMenuResponseModel>()
    val garraNorList = MutableLiveData<GetGarraNorListResponseModel>()
    val labResultList = MutableLiveData<GetLabResultListResponseModel>()
    val loading = MutableLiveData<Boolean>()
    val authorizationFailed = SingleLiveEvent<String>()
    val errorMessage = SingleLiveEvent<String>()
    val saved = SingleLiveEvent<JsonObject>()

    /** Loads the menu and both record lists. */
    fun reload() {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            post(getEhrMenuUseCase.fetchPatientEhrMenu(), ehrMenu)
            post(getGarraNorListUseCase.fetchGarraNorList(), garraNorList)
            post(getLabResultListUseCase(), labResultList)
            loading.postValue(false)
        }
    }

    /** A body-analyzer reading was picked: it is saved, and [saved] reports the saved record. */
    fun onValueReceived(value: String) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            post(saveGarraNorUseCase(value), saved)
            loading.postValue(false)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> post(result: Result2<Any?>, target: MutableLiveData<T>) {
        when (result) {
            is Success -> (result.value as T?)?.let { target.postValue(it) }
            is Failure -> {
                val message = result.exception.message.orEmpty()
                if (message.isEmpty() || message == "AUTHORIZED_FAILED") {
                    authorizationFailed.postValue(message)
                } else {
                    errorMessage.postValue(message)
                }
            }
        }
    }
}
