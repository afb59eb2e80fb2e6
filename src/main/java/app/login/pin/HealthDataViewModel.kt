package app.login.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.core.ErrorResult
import result.Success
import app.ehr.usecase.GarraNorDetailsFetcher
import app.ehr.usecase.GarraNorListFetcher
import app.ehr.usecase.GarraNorSaveUseCase
import app.ehr.usecase.LabResultListUseCase
import app.ehr.usecase.PatientEhrMenuFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * All requests share loadingState and errorMessageState, so with overlapping requests the first to
 * finish clears the shared loading flag.
 */
class HealthDataViewModel(
    val getEhrListUseCase: PatientEhrMenuFetcher,
    val getGarraNorListUseCase: GarraNorListFetcher,
    val getGarraNorDetailsUseCase: GarraNorDetailsFetcher,
    val getLabResultListUseCase: LabResultListUseCase,
    val saveGarraNorDetailsUseCase: GarraNorSaveUseCase
) : ViewModel() {

    val loadingState = SingleLiveEvent<Boolean>()
    val errorMessageState = SingleLiveEvent<String?>()
    val ehrListState = SingleLiveEvent<PatientEhrMenuList>()
    val labResultState = SingleLiveEvent<List<LabResult>>()
    val garraNorState = SingleLiveEvent<GarraNorList>()
    val garraNorListState = SingleLiveEvent<GarraNorList>()
    val detailsResultState = SingleLiveEvent<GarraNor>()
    val detailsState = SingleLiveEvent<Details>()

    fun loadEhrList() {
        // Posted before the launch so loading shows at once, before the background work starts.
        loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = getEhrListUseCase()
            if (result is Success<*>) {
                loadingState.postValue(false)
                ehrListState.postValue(result.value)
            } else if (result is ErrorResult) {
                loadingState.postValue(false)
                // The exception message may be null, which errorMessageState accepts.
                errorMessageState.postValue(result.exception.message)
            } else {
                // Any result that is neither Success nor ErrorResult still ends loading and emits
                // an error event.
                loadingState.postValue(false)
                errorMessageState.postValue("")
            }
        }
    }

    fun loadGarraNorDetails(id: String) {
        loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = getGarraNorDetailsUseCase(id)
            // Cleared once before branching, so every outcome ends loading.
            loadingState.postValue(false)
            if (result is Success<*>) {
                detailsResultState.postValue(result.value)
            } else if (result is ErrorResult) {
                errorMessageState.postValue(result.exception.message)
            } else {
                errorMessageState.postValue("")
            }
        }
    }

    fun loadLabResults() {
        loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = getLabResultListUseCase()
            if (result is Success<*>) {
                loadingState.postValue(false)
                labResultState.postValue(result.value)
            } else if (result is ErrorResult) {
                loadingState.postValue(false)
                errorMessageState.postValue(result.exception.message)
            } else {
                loadingState.postValue(false)
                errorMessageState.postValue("")
            }
        }
    }

    fun saveGarraNorDetails(id: String) {
        loadingState.postValue(true)
        // Computed on the calling thread before the coroutine starts; only this value is passed to
        // the save call.
        val encryptedPrefixData = Y9.r_2.n0(id, "bcadata=", id)
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = saveGarraNorDetailsUseCase.saveBodyAnalyzers(encryptedPrefixData)) {
                is Success<*> -> {
                    loadingState.postValue(false)
                    // A successful save posts to detailsResultState, the same event
                    // loadGarraNorDetails uses.
                    detailsResultState.postValue(result.value)
                }
                is ErrorResult -> {
                    loadingState.postValue(false)
                    errorMessageState.postValue(result.exception.message)
                }
                else -> {
                    loadingState.postValue(false)
                    errorMessageState.postValue("")
                }
            }
        }
    }
}
