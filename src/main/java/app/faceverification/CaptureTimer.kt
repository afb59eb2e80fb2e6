/*
 * A CountDownTimer that takes one photo when it finishes; onTick does nothing. The photo is
 * written to a file in the activity's files directory named Face_ plus the current time in
 * milliseconds, with horizontally mirrored metadata. Saving goes through the controller's
 * ImageCapture, and the outcome is delivered to a SaveImageCallback on one shared background
 * thread.
 */
package app.faceverification

import android.os.CountDownTimer
import androidx.camera.core.ImageCapture
import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors

class CaptureTimer(
    private val controller: FaceVerificationController,
    milliInFuture: Long,
    countInterval: Long
) : CountDownTimer(milliInFuture, countInterval) {
    override fun onFinish() {
        val metadata = ImageCapture.Metadata().apply {
            // Marks the saved image as mirrored left to right.
            isReversedHorizontal = true
        }

        val capturePhotoUri = File(
            controller.activity.filesDir,
            "Face_${Calendar.getInstance().timeInMillis}"
        )

        val outputFileOptions =
            ImageCapture.OutputFileOptions.Builder(capturePhotoUri).setMetadata(metadata).build()

        // When the controller has no ImageCapture, no picture is taken and no callback runs.
        controller.imageCapture?.run {

            val localCallback = SaveImageCallback(controller = controller)

            takePicture(
                outputFileOptions,
                captureExecutor,
                localCallback
            )
        }
    }

    override fun onTick(millisUntilFinished: Long) {

    }

    private companion object {
        // One background thread shared by every capture's save callback.
        val captureExecutor = Executors.newSingleThreadExecutor()
    }
}
