/*
 * Holds the state of a payment poll for one awaitingId: the auth URL, the latest poll state and
 * result, a countdown timer and a timeout event. Of these, only the auth URL is filled here,
 * posted so its value arrives later on the main thread.
 */
package app.payment.checkout

import app.payment3.PaymentOptionParcel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.payment2.PollPaymentUseCase

class PaymentPollViewModel2(
    val awaitingId: String,
    authUrl: String,
    val pollPaymentUseCase: PollPaymentUseCase
) : BaseViewModel() {

    val authUrl = MutableLiveData<String?>()
    val pollingState = MutableLiveData<com.galvara.core.model.payment.PollPaymentUIModel>()
    val pollResult = MutableLiveData<PaymentOptionParcel>()
    var pollingTimer: CountDownTimer? = null
    val timeoutEvent = MutableLiveData<Unit?>()

    init {
        this.authUrl.postValue(authUrl)
    }

}
