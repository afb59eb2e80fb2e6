package app.login.pin

import app.core.ErrorResult
import result.Success
import com.bumptech.glide.c_2
import com.weldalia.elrotra.R

/**
 * Posts the EHR list on success; errors go to labResultState, and every branch clears
 * loadingState.
 */
suspend fun HealthDataViewModel.checkPinStatusCoroutine(){
    when (val loadState = ehrListUseCase.fetchEhrList()) {
        is Success<*> -> {
            ehrListState.postValue(loadState.a)
            loadingState.postValue(false)
        }
        is ErrorResult -> {
            labResultState.postValue(loadState.exception.message)
            loadingState.postValue(false)
        }
        else ->{
            labResultState.postValue(
                c_2.f().getString(
                    R.string.error_something_went_wrong
                )
            )
            loadingState.postValue(false)
        }
    }
}
