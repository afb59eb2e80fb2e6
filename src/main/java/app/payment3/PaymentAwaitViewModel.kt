/*
 * Keeps the awaiting id, the poll use case and an optional CountDownTimer. It exposes LiveData for
 * the auth URL, status, result and error, and authUrl is posted in init rather than stored.
 */
package app.payment3

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.payment2.PollPaymentUseCase

internal class PaymentAwaitViewModel(
    val awaitingId: String,
    authUrl: String,
    val pollPaymentUseCase: PollPaymentUseCase
) : BaseViewModel() {

    var pollTimer: CountDownTimer? = null

    val authUrlData = MutableLiveData<String>()
    val statusData = MutableLiveData<Any>()
    val resultData = MutableLiveData<Any>()
    val errorData = MutableLiveData<Throwable>()

    init {
        authUrlData.postValue(authUrl)
    }
}
