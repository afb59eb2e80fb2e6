package app.payment.checkout

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel

internal class PaymentVerificationViewModel(authUrl : String) : BaseViewModel() {

    val authUrlLiveData = MutableLiveData<String>()

    val dialogLiveData = MutableLiveData<Any>()

    init {
        // postValue applies asynchronously on the main thread, so value may still be null right
        // after construction.
        authUrlLiveData.postValue(authUrl)
    }
}
