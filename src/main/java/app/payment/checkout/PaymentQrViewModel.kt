package app.payment.checkout

import android.os.CountDownTimer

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

    val loading = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<Unit>()
    val timeoutEvent = MutableLiveData<Unit>()
    val status = MutableLiveData<com.galvara.core.model.payment.PollPaymentUIModel.PaymentSuccess>()
    val statusText = MutableLiveData<String>()

    /**
     * Lasts 10 minutes and ticks every 10 s, polling about 60 times, then posts timeoutEvent.
     */
    val expiryTimer: CountDownTimer = object : CountDownTimer(10 * 60 * 1000L, 10 * 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            launchWithMessage { pollPaymentCoroutine2(this@PaymentQrViewModel) {} }
        }

        override fun onFinish() {
            timeoutEvent.postValue(Unit)
        }
    }

    /**
     * This must follow the expiryTimer declaration, since initializers run in order. Polling
     * starts at construction.
     */
    init {
        expiryTimer.start()
    }

    /** Once the QR is on screen, a copy goes to the gallery so a banking app can scan it. */
    fun onQrImageLoaded() {
        launchWithMessage { saveImageUseCase(app.payment2.ImageUrlParams(qrImageUrl)) }
    }

    /** Checks the payment once; a still-awaiting result leaves the expiry timer polling. */
    suspend fun pollPaymentStatus() {
        loading.postValue(true)
        pollPaymentCoroutine2(this) {}
        loading.postValue(false)
    }

    /** Try Again after an error or timeout: restarts the 10-minute window and checks at once. */
    fun retry() {
        expiryTimer.start()
        launchWithMessage { pollPaymentStatus() }
    }

    override fun onCleared() {
        expiryTimer.cancel()
        super.onCleared()
    }
}
