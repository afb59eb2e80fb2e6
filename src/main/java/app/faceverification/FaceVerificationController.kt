/*
 * Holds the camera use cases and the timers that drive face verification. captureTimer counts down
 * the strategy's timeOut seconds and, on finish, captures an image through imageCapture.
 * captureDelayTimer counts down the captureDelay seconds. release stops the camera executor and
 * cancels captureTimer.
 */
package app.faceverification

import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import app.chat.BoundaryView
import app.consultation.listeners.FaceVerificationFunction
import app.consultation.listeners.FaceVerificationState
import com.galvara.consultation.service.verifcation.camera.GraphicOverlay
import com.galvara.consultation.ui.FaceVerificationActivity
import com.galvara.core.configuration.ConfigurationManager
import java.util.concurrent.Executors

class FaceVerificationController(
    internal val activity: FaceVerificationActivity,
    private val previewView: PreviewView,
    private val activityContext: FaceVerificationActivity,
    private val graphicOverlay: GraphicOverlay,
    private val configurationManager: ConfigurationManager,
    val resultHandler: FaceVerificationFunction,
    internal val errorHandler: FaceVerificationFunction,
    private val successHandler: FaceVerificationFunction,
    private val innerBoundaryView: BoundaryView,
    private val outerBoundaryView: BoundaryView,
    private val stateHolder: FaceVerificationState
) {

    /**
     * Marks the holder as erroring only when the state is FaceVerificationFunction.Error; every
     * other state clears the flag.
     */
    private val stateListener = { state: FaceVerificationFunction -> stateHolder.setState(isErrorState = state is FaceVerificationFunction.Error) }

    /**
     * timeOut is in seconds: 30 becomes 30000 ms with one tick per second, and kind 0 turns expiry
     * into a photo capture.
     */
    private val captureTimer =
        FaceCaptureTimer(
            target = this,
            millisInFuture = configurationManager.facialVerificationStrategy().timeOut * 1000L,
            countDownInterval = 1 * 1000L,
            kind = 0
        )

    /**
     * Multiplying before toLong keeps fractional seconds if captureDelay is fractional, so 1.5
     * becomes 1500 ms.
     */
    private val captureDelayTimer =
        CaptureTimer(
            countDown = this,
            millisInFuture = (configurationManager.facialVerificationStrategy().captureDelay * 1000).toLong(),
            countDownInterval = 1 * 1000L
        )

    private var cameraExecutor = Executors.newSingleThreadExecutor()
    private var camera: Camera? = null
    internal var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    /**
     * FaceCaptureTimer reads this when it finishes; while it is null, no picture is taken.
     */
    internal var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null

    fun release() {
        // Cancelling captureTimer stops its onFinish from starting a capture after release.
        cameraExecutor.shutdown()
        captureTimer.cancel()
    }
}
