/*
 * Invokes getLabResultListUseCase directly and, on success, posts the
 * GetLabResultListResponseModel to detailsState. An ErrorResult posts its exception message to
 * labResultState, and any other result posts the localized generic error string there instead.
 * loadingState is posted false in every branch, so the loading flag clears whatever the outcome.
 */
package app.login.pin

import app.core.ErrorResult
import result.Success
import com.weldalia.elrotra.model.ehr.GetLabResultListResponseModel
import app.di6.AppComponents
import com.weldalia.elrotra.R

suspend fun HealthDataViewModel.fetchForgotPinCoroutine(){
    when (val loadState = getLabResultListUseCase()) {
        is Success<*> -> {
            detailsState.postValue(loadState.value as GetLabResultListResponseModel)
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
