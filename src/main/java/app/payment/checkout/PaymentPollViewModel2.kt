package app.payment.checkout

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.payment2.PollPaymentUseCase

class PaymentPollViewModel2(
    private val awaitingId: String,
    authUrl: String,
    private val pollPaymentUseCase: PollPaymentUseCase
) : BaseViewModel() {

    val authUrl = MutableLiveData<String?>()
    val pollingState = MutableLiveData<PollingState>()
    val pollResult = MutableLiveData<PaidResult>()
    var pollingTimer: CountDownTimer? = null
    val timeoutEvent = MutableLiveData<Unit?>()

    init {
        // postValue delivers on the main thread later. The explicit this is needed because the
        // constructor parameter shadows the property.
        this.authUrl.postValue(authUrl)
    }

}
