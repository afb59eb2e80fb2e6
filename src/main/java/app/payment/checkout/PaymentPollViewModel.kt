package app.payment.checkout

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.payment2.PollPaymentUseCase
import com.galvara.core.model.payment.PollPaymentUIModel

internal class PaymentPollViewModel(
  internal val awaitingId: String,
  authUrl: String,
  internal val pollPaymentUseCase: PollPaymentUseCase
) : BaseViewModel() {
  internal val authUrlLiveData = MutableLiveData<String>()
  internal val pollResultLiveData = MutableLiveData<PollPaymentUIModel>()
  internal val statusLiveData = MutableLiveData<Any?>()
  internal val errorLiveData = MutableLiveData<Unit>()
  /**
   * Must be assigned before the first poll result arrives. The collector cancels it on success and
   * on every failure.
   */
  internal lateinit var countDownTimer: CountDownTimer

  init {
    // postValue allows construction off the main thread. Observers get the URL on a later
    // main-loop pass.
    authUrlLiveData.postValue(authUrl)
  }
}
