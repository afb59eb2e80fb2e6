package app.login.pin

import app.core.ErrorResult
import result.Success

/**
 * Failures only clear loadingState; no error message is posted, unlike the sibling fetches.
 */
suspend fun HealthDataViewModel.sendOtpCoroutine(phoneNumber: String) {
    when (val loadState = garraNorDetailsUseCase.fetchGarraNorDetails(phoneNumber)) {
        is Success<*> -> {
            garraNorListState.postValue(loadState.a)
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
