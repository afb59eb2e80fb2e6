package app.login.pin

import app.JsonUtils
import app.analytics4.SessionUtils
import app.core.ErrorResult
import result.Success
import com.galvara.core.model.exception.NetworkException
import com.orhanobut.hawk.c_2
import com.weldalia.elrotra.model.login.CheckPinRequestModel

/**
 * Every branch clears isCheckPinLoading, so loading always ends whatever the result.
 */
suspend fun LoginPinViewModel.checkPinCoroutine(checkPinRequestModel: CheckPinRequestModel) {
    val request = JsonUtils.toMap(checkPinRequestModel)
    when (val loadState = checkPinUseCase.verifyPasscode(request)) {
        is Success<*> -> {
            isCheckPinLoading.postValue(false)
            isLoading.postValue(loadState.a)
            // Store the short-lived PIN token (empty when absent)
            c_2.a.f(loadState.a.data?.token ?: "", SessionUtils.sha256("PREF_KEY_SHORT_LIVE_TOKEN_PIN"))
        }
        is ErrorResult -> {
            isCheckPinLoading.postValue(false)
            val error = loadState.exception
            // Rate-limit errors post their message to both outputs; other errors go only to
            // checkPinErrorMessage.
            if (error is NetworkException.RateLimitErrorException) {
                checkPinErrorMessage.postValue(error.message)
                rateLimitMessage.postValue(loadState.exception.message)
            } else {
                checkPinErrorMessage.postValue(error.message)
            }
        }
        else -> {
            isCheckPinLoading.postValue(false)
            // A result that is neither Success nor ErrorResult still posts a message, here an
            // empty one.
            checkPinErrorMessage.postValue("")
        }
    }
}
