/*
 * Fetches the GarraNor list through getGarraNorListUseCase and, on success, posts the
 * GetGarraNorListResponseModel to garraNorState. An ErrorResult posts its exception message to
 * labResultState, and any other result posts the localized error_something_went_wrong string
 * there. loadingState is posted false in all three branches, so the loading flag clears regardless
 * of the outcome.
 */
package app.login.pin

import app.core.ErrorResult
import result.Success
import com.weldalia.elrotra.model.ehr.GetGarraNorListResponseModel
import app.di6.AppComponents
import com.weldalia.elrotra.R

suspend fun HealthDataViewModel.fetchLoginOptionsCoroutine() {
    when (val loadState = getGarraNorListUseCase.fetchGarraNorList()) {
        is Success<*> -> {
            garraNorState.postValue(loadState.value as GetGarraNorListResponseModel)
            loadingState.postValue(false)
        }
        is ErrorResult -> {
            labResultState.postValue(loadState.exception.message)
            loadingState.postValue(false)
        }
        else ->{
            labResultState.postValue(
                AppComponents.instance.context.getString(
                    R.string.error_something_went_wrong
                )
            )
            loadingState.postValue(false)
        }
    }
}
