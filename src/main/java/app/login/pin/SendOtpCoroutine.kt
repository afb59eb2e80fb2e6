/*
 * Fetches GarraNor details for phoneNumber and, on success, posts the response to
 * garraNorListState. Both failure branches only post loadingState false, so observers receive no
 * error message.
 */
package app.login.pin

import app.core.ErrorResult
import result.Success
import com.weldalia.elrotra.model.ehr.GetGarraNorDetailsResponse

suspend fun HealthDataViewModel.sendOtpCoroutine(phoneNumber: String) {
    when (val loadState = getGarraNorDetailsUseCase.fetchGarraNorDetails(phoneNumber)) {
        is Success<*> -> {
            garraNorListState.postValue(loadState.value as GetGarraNorDetailsResponse)
            loadingState.postValue(false)
        }
        is ErrorResult -> {
            loadingState.postValue(false)
        }
        else -> {
            loadingState.postValue(false)
        }
    }
}
