/*
 * Runs one countdown whose tick and finish behaviour depend on an integer kind, which also fixes
 * the type that target is cast to. On finish, kind 0 saves a photo through the controller's
 * imageCapture. Kind 1 shows a mm:ss countdown and reschedules it when it ends. Kinds 2 to 5 post
 * countdownFinished on finish, and kinds 3 and up also launch a view-model coroutine on every
 * tick.
 */
package app.faceverification

import android.os.CountDownTimer
import androidx.camera.core.ImageCapture
import app.base.launchInViewModelScope
import app.common.ClickHandler
import app.consultation.listeners.LocationCampaignViewModel
import app.dialog.CountdownDialog
import app.payment3.CaptureDelayCoroutine
import app.payment3.FaceVerificationCoroutine
import app.payment3.PaymentAwaitViewModel
import app.payment3.PaymentPollingContinuation
import app.payment3.PaymentViewModel
import app.payment3.QrPaymentViewModel
import java.util.Calendar
import java.util.concurrent.Executors

/**
 * A single-thread executor at file level, shared by every instance; takePicture delivers its
 * SaveImageWithCallback results on this thread.
 */
private val captureExecutor = Executors.newSingleThreadExecutor()

/**
 * Countdown timer shared by several screens; [kind] selects what [target] is
 * and what happens on each tick and when the countdown ends.
 */
internal class FaceCaptureTimer(
    private val target: Any,
    millisInFuture: Long,
    countDownInterval: Long,
    private val kind: Int
) : CountDownTimer(millisInFuture, countDownInterval) {

    // Fixes kind at 1, so target is always a LocationCampaignViewModel.
    constructor(millisInFuture: Long, viewModel: LocationCampaignViewModel, countDownInterval: Long) :
        this(viewModel, millisInFuture, countDownInterval, 1)

    private fun onStartTick(millisUntilFinished: Long) = Unit

    private fun onEndTick(millisUntilFinished: Long) = Unit

    override fun onFinish() {
        // Kind 0 expects a FaceVerificationController, 1 a LocationCampaignViewModel, 2 a
        // CountdownDialog, 3 a PaymentViewModel, 4 a PaymentAwaitViewModel, and any other value a
        // QrPaymentViewModel; a mismatched target throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val controller = target as FaceVerificationController
                val errorHandler = controller.errorHandler
                val outputDirectory = controller.activity.filesDir
                val resultMetaData = ImageCapture.Metadata()
                // Marks the saved image as horizontally reversed in its CameraX metadata.
                resultMetaData.isReversedHorizontal = true
                // The file name ends in the current epoch milliseconds, so captures made in
                // different milliseconds get distinct files in filesDir.
                val outputOptions = ImageCapture.OutputFileOptions
                    .Builder(outputDirectory.resolve("FaceFailed_${Calendar.getInstance().timeInMillis}"))
                    .setMetadata(resultMetaData)
                    .build()
                // If imageCapture is still null, the ?. call skips the capture and no callback
                // runs.
                controller.imageCapture?.takePicture(outputOptions, captureExecutor,
                    SaveImageWithCallback(controller, errorHandler))
            }
            1 -> {
                val viewModel = target as LocationCampaignViewModel
                // Resets the label first, so it shows "--:--" whenever rescheduling is skipped.
                viewModel.timerText.postValue("--:--")
                val startDate = com.bumptech.glide.d.j(viewModel.startTime)
                val endDate = com.bumptech.glide.d.j(viewModel.endTime)
                // Reschedules only when both converted values are non-null.
                if (startDate != null && endDate != null) {
                    viewModel.scheduleCountdown(startDate, endDate)
                }
            }
            // postValue lets observers be notified even though this may run off the main thread.
            2 -> (target as CountdownDialog).countdownFinished.postValue(Unit)
            3 -> (target as PaymentViewModel).countdownFinished.postValue(Unit)
            4 -> (target as PaymentAwaitViewModel).countdownFinished.postValue(Unit)
            else -> (target as QrPaymentViewModel).countdownFinished.postValue(Unit)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> Unit
            1 -> {
                // For 125000 ms: 125 s gives minutes 2 and seconds 125 - 120 = 5, so the label
                // reads "02:05"; 100 minutes or more prints wider than two digits.
                val minutes: Long = (millisUntilFinished / 1000).div(60)
                val seconds: Long = millisUntilFinished / 1000 - minutes * 60
                (target as LocationCampaignViewModel).timerText
                    .postValue("${String.format("%02d", minutes)}:${String.format("%02d", seconds)}")
            }
            2 -> Unit
            3 -> {
                val viewModel = target as PaymentViewModel
                // Launches a new coroutine on every tick, so a 1 s interval starts one launch per
                // second for as long as the timer runs.
                launchInViewModelScope(viewModel, CaptureDelayCoroutine(viewModel, ClickHandler(11), null))
            }
            4 -> {
                val viewModel = target as PaymentAwaitViewModel
                launchInViewModelScope(viewModel, FaceVerificationCoroutine(viewModel, null, null))
            }
            else -> {
                val viewModel = target as QrPaymentViewModel
                launchInViewModelScope(viewModel, PaymentPollingContinuation(viewModel, null, null))
            }
        }
    }
}
