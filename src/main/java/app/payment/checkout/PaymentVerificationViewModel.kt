package app.payment.checkout

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel

internal class PaymentVerificationViewModel(authUrl : String) : BaseViewModel() {

    val authUrlLiveData = MutableLiveData<String>()

    val dialogLiveData = MutableLiveData<Any>()

    /** The verification page asked to close (action=EXIT on the callback host). */
    val exitLiveData = MutableLiveData<Unit>()

    init {
        // postValue applies asynchronously on the main thread, so value may still be null right
        // after construction.
        authUrlLiveData.postValue(authUrl)
    }
}
