package app.prescription

import android.os.CountDownTimer
import com.galvara.core.model.common.CountDownState

/** Counts down to the prescription's expiry and posts each step on the view model's statusLiveData. */
class PrescriptionCountDownTimer(
    private val viewModel: PrescriptionOrderViewModel,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        viewModel.statusLiveData.postValue(CountDownState.OnCountingDown(millisUntilFinished))
    }

    override fun onFinish() {
        viewModel.statusLiveData.postValue(CountDownState.OnFinished)
    }
}
