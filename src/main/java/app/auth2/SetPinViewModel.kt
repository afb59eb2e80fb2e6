/*
 * Holds PIN setup state: the current step, the first and confirming digit queues, and one-shot
 * success and message events.
 */
package app.auth2

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import auth.AuthViewModelHelper

class SetPinViewModel(
    val setPinUseCase: AuthViewModelHelper,
) : BaseViewModel() {
    val stepState: MutableLiveData<PinSetupStep> = MutableLiveData()
    /**
     * Holds one Int per entered digit; SetPinCoroutine joins the digits into the PIN string.
     */
    val pinFirst: MutableLiveData<ArrayDeque<Int>?> = MutableLiveData()
    val pinConfirm: MutableLiveData<ArrayDeque<Int>?> = MutableLiveData()
    val successEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val messageEvent: SingleLiveEvent<String?> = SingleLiveEvent()

    /**
     * postValue applies later on the main thread, so right after construction .value is still
     * null. SetPinCoroutine handles that case through orEmpty.
     */
    init {
        stepState.postValue(PinSetupStep.SETUP_PIN)
        pinFirst.postValue(ArrayDeque())
        pinConfirm.postValue(ArrayDeque())
    }

    /** Checks that the confirmation matches the first PIN (SetPinCoroutine posts the outcome). */
    suspend fun confirmPin() = SetPinCoroutine(this)()
}
