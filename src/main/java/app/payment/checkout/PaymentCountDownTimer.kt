/*
 * One CountDownTimer drives several unrelated screens, using kind to choose a branch and casting
 * target to the type that branch needs. Kinds 0, 1 and 2 poll payment status on each tick and
 * report a timeout or error when time runs out. Kind 4 shows an mm:ss countdown and restarts it
 * from the appointment times. Kind 3 does nothing per tick and captures a face photo at the end.
 * Any other kind does nothing per tick and expects a CountdownDialog at finish. A kind that
 * doesn't match target's real class throws ClassCastException.
 */
package app.payment.checkout

import android.os.CountDownTimer
import datetime.toDate
import androidx.camera.core.ImageCapture
import app.consultation.ui2.BaseAppointmentViewModel
import app.dialog2.CountdownDialog
import face.camera.FaceCameraController
import face.camera.ImageSaveCallback
import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors

/**
 * target is typed Any so that one class can serve view models, a camera controller and a dialog;
 * kind alone decides which.
 */
class PaymentCountDownTimer(
    val target: Any,
    millisInFuture: Long,
    countDownInterval: Long,
    val kind: Int
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * This constructor always sets kind to 4, so it builds only the appointment countdown.
     */
    constructor(
        millisInFuture: Long,
        viewModel: BaseAppointmentViewModel,
        countDownInterval: Long
    ) : this(viewModel, millisInFuture, countDownInterval, 4)

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                val vm = target as PaymentQrViewModel
                vm.launchWithMessage({
                    pollPaymentCoroutine2(vm) {}
                })
            }

            4 -> {
                val vm = target as BaseAppointmentViewModel
                // Example: 125400 ms left gives 125 s, which is 2 minutes and 5 seconds, shown as
                // 02:05; integer division drops the leftover 400 ms.
                val totalSecs = millisUntilFinished / 1000
                val minutes = (totalSecs / 60)
                val seconds = totalSecs - (minutes * 60)
                val timeText = String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
                vm.countdownText.postValue(timeText)
            }

            3 -> {
                // nothing to do
            }

            1 -> {
                val vm = target as PaymentPollViewModel2
                vm.launchWithMessage({
                    vm.pollPayment(null)
                })
            }

            2 -> {
                val vm = target as PaymentPollViewModel
                vm.launchWithMessage({
                    PollPaymentCoroutine(vm, null).run()
                })
            }

            else -> {}

        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> {
                val vm = target as PaymentQrViewModel
                vm.timeoutEvent.postValue(Unit)
            }

            4 -> {
                val vm = target as BaseAppointmentViewModel
                vm.countdownText.postValue("--:--")
                // A failing toDate becomes null, and the countdown restarts only when both times
                // parse; otherwise the text stays at --:--.
                val startDt = runCatching { vm.appointmentTime.toDate() }.getOrNull()
                val endDt = runCatching { vm.appointmentEndTime.toDate() }.getOrNull()
                if (startDt != null && endDt != null) {
                    vm.startCountdown(startDt, endDt)
                }
            }

            3 -> {
                val vm = target as FaceCameraController
                val onError = vm.onError
                // The file name is suffixed with the current epoch milliseconds inside the app's
                // files directory.
                val photoFile = File(vm.activity.filesDir, "FaceFailed_" + Calendar.getInstance().timeInMillis)
                val metadata = ImageCapture.Metadata().apply {
                    // Mirror the saved image horizontally
                    isReversedHorizontal = true
                }
                val outputOptions = ImageCapture.OutputFileOptions
                    .Builder(photoFile)
                    .setMetadata(metadata)
                    .build()

                val imageCallback = ImageSaveCallback(vm, onError)
                val imageCapture = vm.imageCapture
                // When imageCapture is null, the safe call skips the capture and no callback runs.
                imageCapture?.takePicture(
                    outputOptions,
                    captureExecutor,
                    imageCallback
                )
            }

            1 -> {
                val vm = target as PaymentPollViewModel2
                vm.timeoutEvent.postValue(Unit)
            }

            2 -> {
                val vm = target as PaymentPollViewModel
                vm.errorLiveData.postValue(Unit)
            }

            else -> {
                // Every kind not matched above, including values outside 0 to 4, is cast to
                // CountdownDialog here.
                val vm = target as CountdownDialog
                vm.state.postValue(Unit)
            }

        }
    }

    private fun resetStep(step: Long) {
    }

    private companion object {
        // One shared thread serves every face-camera capture callback.
        private val captureExecutor = Executors.newSingleThreadExecutor()
    }

    private fun delayStep(step: Long) {
    }

}
