/*
 * Holds the state of a QR payment screen: LiveData for loading, errors, poll and save results,
 * plus a countdown text that a timer updates.
 */
package app.payment3

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import usecase.PollPaymentUseCase
import usecase.SaveImageUseCase
import app.util.CoreUtils

class QrPaymentViewModel(
    val awaitingId: String,
    val qrImageUrl: String,
    val pollPaymentUseCase: PollPaymentUseCase,
    val saveImageUseCase: SaveImageUseCase,
) : BaseViewModel() {

    val loadingState = MutableLiveData<UIModel<*>>()
    val errorMessage = MutableLiveData<UIModel<*>?>()
    val pollResult = MutableLiveData<UIModel<*>?>()
    val saveResult = MutableLiveData<UIModel<*>?>()
    val timerText = MutableLiveData<String>()

    /**
     * The timer starts as soon as the view model is built. It runs ten minutes, posts the
     * formatted remaining time every ten seconds, and does nothing when it finishes.
     */
    val countDownTimer =
        object : CountDownTimer(10 * 60 * 1000L, 10 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timerText.postValue(CoreUtils.formatTimeDisplay(millisUntilFinished))
            }

            override fun onFinish() {
            }
        }.start()

    override fun onCleared() {
        // Cancelling here stops the timer from posting ticks after the view model is cleared.
        countDownTimer.cancel()
        super.onCleared()
    }
}
