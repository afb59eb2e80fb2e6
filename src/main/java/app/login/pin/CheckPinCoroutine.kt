/*
 * Sends a PIN check through checkPinUseCase and turns the result into posts on LoginPinViewModel's
 * event fields. The request model is first flattened to a map by JsonUtils. A Success posts the
 * response and saves its token with Hawk, an ErrorResult posts the exception message, and any
 * other result posts an empty message. isCheckPinLoading is posted false in every branch.
 */
package app.login.pin

import app.JsonUtils
import app.PreferenceStore
import app.core.ErrorResult
import result.Success
import com.galvara.core.model.exception.NetworkException
import com.orhanobut.hawk.Hawk
import com.weldalia.elrotra.model.login.CheckPinRequestModel
import com.weldalia.elrotra.model.passcode.VerifyPasscodeResponseModel

suspend fun LoginPinViewModel.checkPinCoroutine(checkPinRequestModel: CheckPinRequestModel) {
    val request = JsonUtils.toMap(checkPinRequestModel)
    when (val loadState = checkPinUseCase.verifyPasscode(request)) {
        is Success<*> -> {
            isCheckPinLoading.postValue(false)
            verifyPasscodeResult.postValue(loadState.value as VerifyPasscodeResponseModel)
            // Store the short-lived PIN token (empty when absent)
            Hawk.put(PreferenceStore.keyOf("PREF_KEY_SHORT_LIVE_TOKEN_PIN"), (loadState.value as VerifyPasscodeResponseModel).data?.token ?: "")
        }
        is ErrorResult -> {
            isCheckPinLoading.postValue(false)
            val error = loadState.exception
            // A rate-limit error posts its message to both checkPinErrorMessage and
            // rateLimitMessage, while any other error only reaches checkPinErrorMessage.
            if (error is NetworkException.RateLimitErrorException) {
                checkPinErrorMessage.postValue(error.message)
                rateLimitMessage.postValue(loadState.exception.message)
            } else {
                checkPinErrorMessage.postValue(error.message)
            }
        }
        else -> {
            isCheckPinLoading.postValue(false)
            checkPinErrorMessage.postValue("")
        }
    }
}
