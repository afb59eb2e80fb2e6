/*
 * Loads the patient EHR menu through getEhrListUseCase.fetchPatientEhrMenu and publishes the
 * outcome on HealthDataViewModel. Success posts the response to ehrListState. An ErrorResult posts
 * its exception message to labResultState, and any other result posts the localized
 * error_something_went_wrong string there, read through AppComponents.instance.context.
 * loadingState is posted false in all three branches.
 */
package app.login.pin

import app.core.ErrorResult
import result.Success
import com.weldalia.elrotra.model.ehr.GetPatientEhrMenuResponseModel
import app.di6.AppComponents
import com.weldalia.elrotra.R

suspend fun HealthDataViewModel.checkPinStatusCoroutine(){
    when (val loadState = getEhrListUseCase.fetchPatientEhrMenu()) {
        is Success<*> -> {
            ehrListState.postValue(loadState.value as GetPatientEhrMenuResponseModel)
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
