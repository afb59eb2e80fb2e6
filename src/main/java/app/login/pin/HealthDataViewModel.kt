/*
 * Loads and saves health record data for the screens of this package. Each public method raises
 * loadingState, then runs one use case on Dispatchers.IO. When the result arrives it lowers
 * loadingState and posts either the typed value to that method's own SingleLiveEvent or a message
 * to errorMessageState. Only Success and ErrorResult are told apart, and a result of any other
 * type posts an empty message. Observers should therefore watch errorMessageState together with
 * whichever result state they need.
 */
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
import com.google.gson.JsonObject
import com.weldalia.elrotra.model.ehr.GetGarraNorDetailsResponse
import com.weldalia.elrotra.model.ehr.GetGarraNorListResponseModel
import com.weldalia.elrotra.model.ehr.GetLabResultListResponseModel
import com.weldalia.elrotra.model.ehr.GetPatientEhrMenuResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthDataViewModel(
    val getEhrListUseCase: PatientEhrMenuFetcher,
    val getGarraNorListUseCase: GarraNorListFetcher,
    val getGarraNorDetailsUseCase: GarraNorDetailsFetcher,
    val getLabResultListUseCase: LabResultListUseCase,
    val saveGarraNorDetailsUseCase: GarraNorSaveUseCase
) : ViewModel() {

    /**
     * Posted true before every request; the three methods whose work is shown here post false
     * again once the result arrives, whatever the outcome.
     */
    val loadingState = SingleLiveEvent<Boolean>()
    /**
     * Receives the exception message of an ErrorResult, which may be null, or an empty string for
     * a result of any other type.
     */
    val errorMessageState = SingleLiveEvent<String?>()
    val ehrListState = SingleLiveEvent<GetPatientEhrMenuResponseModel>()
    /**
     * The failure message of the list loads; "AUTHORIZED_FAILED" (or empty) asks for the passcode.
     */
    val labResultState = SingleLiveEvent<String?>()
    /** The body-analyzer list. */
    val garraNorState = SingleLiveEvent<GetGarraNorListResponseModel>()
    /** One body-analyzer record, for the details screen. */
    val garraNorListState = SingleLiveEvent<GetGarraNorDetailsResponse>()
    /** The reply to a saved body-analyzer reading. */
    val detailsResultState = SingleLiveEvent<JsonObject>()
    /** The lab result list. */
    val detailsState = SingleLiveEvent<GetLabResultListResponseModel>()

    /**
     * Reloads the body-analyzer list (garraNorState); a failure goes to labResultState.
     */
    fun loadEhrList() {
        loadingState.postValue(true)
        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            fetchLoginOptionsCoroutine()
        }
    }

    fun loadGarraNorDetails(id: String) {
        loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = getGarraNorDetailsUseCase.fetchGarraNorDetails(id)
            // Cleared before branching, so every outcome ends loading. postValue is needed because
            // this runs off the main thread.
            loadingState.postValue(false)
            if (result is Success<*>) {
                // The cast relies on the Success value being this response type.
                garraNorListState.postValue(result.value as GetGarraNorDetailsResponse)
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
                detailsState.postValue(result.value as GetLabResultListResponseModel)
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
        // Keeps only the text after the first "bcadata=", or the whole id when that marker is
        // absent: "a?bcadata=XYZ" gives "XYZ", and "XYZ" stays "XYZ".
        val encryptedPrefixData = id.substringAfter("bcadata=", id)
        viewModelScope.launch(Dispatchers.IO) {
            // Follows the same three-way split as the methods above: Success posts the save reply,
            // ErrorResult posts its message, and anything else posts an empty message.
            when (val result = saveGarraNorDetailsUseCase(encryptedPrefixData)) {
                is Success<*> -> {
                    loadingState.postValue(false)
                    detailsResultState.postValue(result.value as JsonObject)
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
