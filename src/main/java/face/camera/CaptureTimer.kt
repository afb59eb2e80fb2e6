/*
 * Counts down once and, when it finishes, asks the controller's camera to save a horizontally
 * mirrored photo into the activity's files directory. Ticks do nothing.
 */
package face.camera

import android.os.CountDownTimer
import androidx.camera.core.ImageCapture
import java.io.File
import java.util.Calendar

class CaptureTimer(
    private val controller: FaceCameraController,
    millisInFuture: Long,
    countDownInterval: Long,
): CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            val metaData = ImageCapture.Metadata()
            metaData.isReversedHorizontal = true

            // The name has no extension and is the current time in milliseconds, e.g.
            // Face_1700000000000.
            val file = File(controller.activity.filesDir, "Face_" + Calendar.getInstance().timeInMillis)

            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file)
                .setMetadata(metaData)
                .build()
            // While imageCapture is null, the call is skipped and no photo is taken.
            controller.imageCapture?.takePicture(
                outputFileOptions, controller.cameraExecutor,
                DefaultImageSaveCallback(controller)
            )
        }

        override fun onTick(millisUntilFinished: Long) {}

}
