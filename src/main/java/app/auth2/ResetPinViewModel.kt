package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import auth.ConfirmPinUseCase
import auth.GetAuthTokenUseCase
import auth.ResetPasswordUseCase
import auth.ValidateTokenUseCase
import com.galvara.core.model.auth.NumpadUi
import com.galvara.core.model.auth.ResetPINData

/**
 * Holds PIN entry state and screen events for resetting a PIN. validatedToken and sessionId are
 * fixed at construction and sent with each PIN request.
 */
class ResetPinViewModel(val verifyPinUseCase: ConfirmPinUseCase, val verifyNewPinUseCase: ResetPasswordUseCase, val forgotPinUseCase: ValidateTokenUseCase, validatedToken: String, val sessionId: String, val getUserIdentityUseCase: GetAuthTokenUseCase) : BaseViewModel() {
    val pinState: MutableLiveData<ArrayDeque<Any>> = MutableLiveData<ArrayDeque<Any>>()
    val maxAttemptsEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val invalidPinEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val pinVerified: SingleLiveEvent<Unit> = SingleLiveEvent()
    val resetPinData: SingleLiveEvent<ResetPINData> = SingleLiveEvent()
    val navigationEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val failureMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val sessionErrorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val numpadState: MutableLiveData<NumpadUi> = MutableLiveData()
    val validatedToken: String

    /** Sends the entered PIN: as the new PIN when a reset is under way, else as the PIN to check. */
    suspend fun submitPin() = ResetPinCoroutine(this).run()

    /** Runs ObserveVerifyCoroutine in this view model's scope, so it stops when the model is cleared. */
    fun observeVerify() {
        viewModelScope.launch { ObserveVerifyCoroutine(this@ResetPinViewModel)() }
    }

    init {
        this.validatedToken = validatedToken
        // postValue applies the initial ArrayDeque() asynchronously, so pinState.value can still be null
        // right after construction. Readers therefore fall back to an empty PIN.
        pinState.postValue(ArrayDeque())
    }
}
