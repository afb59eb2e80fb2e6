package app.payment.checkout

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.payment2.PollPaymentUseCase
import app.payment2.SaveQrImageUseCase

class PaymentQrViewModel(
    val awaitingId: String,
    private val qrImageUrl: String,
    val pollPaymentUseCase: PollPaymentUseCase,
    private val saveImageUseCase: SaveQrImageUseCase

) : BaseViewModel() {

    val loading = MutableLiveData<Any>()
    val errorEvent = MutableLiveData<Unit>()
    val timeoutEvent = MutableLiveData<Unit>()
    val status = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()

    /**
     * Lasts 10 minutes and ticks every 10 s, polling about 60 times, then posts timeoutEvent.
     */
    val expiryTimer = PaymentCountDownTimer(
        this,
        10 * 60 * 1000L,
        10 * 1000L,
        0
    )

    /**
     * This must follow the expiryTimer declaration, since initializers run in order. Polling
     * starts at construction.
     */
    init {
        expiryTimer.start()
    }

}
