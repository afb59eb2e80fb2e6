package app.payment.checkout

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import app.payment2.PollPaymentUseCase
import com.galvara.core.model.payment.PollPaymentUIModel
import livedata.SingleLiveEvent

/**
 * Shared state of the screens that wait for an authorised payment (card 3-D Secure web view,
 * TrueMoney wallet sheet): emits the authorization URL once; checkPayment polls the awaiting
 * payment once and, while it is still awaiting, every 10 seconds (countDownTimer, kind 2) until
 * it is paid or 10 minutes have passed (errorLiveData, shown as the timeout).
 */
open class PaymentPollViewModel(
    val awaitingId: String,
    authorizeUrl: String,
    val pollPaymentUseCase: PollPaymentUseCase
) : BaseViewModel() {

    private val _authUrl = SingleLiveEvent<String>()
    val authUrl: LiveData<String> get() = _authUrl
    val pollingState = MutableLiveData(false)
    val pollResultLiveData = SingleLiveEvent<PollPaymentUIModel.PaymentSuccess>()
    val pollResult: LiveData<PollPaymentUIModel.PaymentSuccess> get() = pollResultLiveData
    val errorLiveData = SingleLiveEvent<Unit>()
    val timeoutEvent: LiveData<Unit> get() = errorLiveData
    /** Polls every 10 s for 10 minutes, then reports the timeout on errorLiveData. */
    val countDownTimer: CountDownTimer = object : CountDownTimer(10 * 60 * 1000L, 10 * 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            launchWithMessage { PollPaymentCoroutine(this@PaymentPollViewModel, null).run() }
        }

        override fun onFinish() {
            errorLiveData.postValue(Unit)
        }
    }

    init {
        _authUrl.postValue(authorizeUrl)
    }

    fun checkPayment() {
        if (pollingState.value == true) return
        pollingState.value = true
        launchWithMessage {
            PollPaymentCoroutine(this) { countDownTimer.start() }.run()
            pollingState.postValue(false)
        }
    }

    override fun onCleared() {
        countDownTimer.cancel()
        super.onCleared()
    }
}

/** Card payment waiting for 3-D Secure: built from the screen's nav args (Koin parametersOf(navArgs)). */
class PaymentVerificationPollViewModel(
    args: PaymentVerificationPollFragmentArgs,
    pollPaymentUseCase: PollPaymentUseCase
) : PaymentPollViewModel(args.awaitingId, args.authUrl, pollPaymentUseCase)

/** TrueMoney wallet payment waiting for the wallet's authorization (Koin parametersOf(navArgs)). */
class PaymentTrueMoneyViewModel(
    args: PaymentTrueMoneyFragmentArgs,
    pollPaymentUseCase: PollPaymentUseCase
) : PaymentPollViewModel(args.awaitingId, args.authUrl, pollPaymentUseCase)

object PaymentVerificationPollFragmentDirections {
    fun actionPaymentVerificationWebView(authUrl: String): androidx.navigation.NavDirections =
        app.payment3.ActionPaymentVerificationPollFragmentToPaymentVerificationWebViewFragment(authUrl)
}

object PaymentTrueMoneyFragmentDirections {
    fun actionPaymentTrueMoneyFullSheet(authUrl: String): androidx.navigation.NavDirections =
        app.payment3.ActionToPaymentTrueMoneyFullSheet(authUrl)
}
