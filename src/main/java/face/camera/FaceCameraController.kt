package face.camera

import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import app.chat.holders.BoundedOutlineView
import app.consultation.ui2.CardClickListener
import app.consultation.ui2.DialogArgs
import app.payment.checkout.PaymentCountDownTimer
import com.galvara.consultation.service.verifcation.camera.GraphicOverlay
import com.galvara.consultation.ui.FaceVerificationActivity
import com.galvara.core.configuration.ConfigurationManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FaceCameraController(
    val activity: FaceVerificationActivity,
    private val previewView: PreviewView,
    private val hostActivity: FaceVerificationActivity,
    private val overlay: GraphicOverlay,
    private val configurationManager: ConfigurationManager,
    val onSaved: DialogArgs,
    val onError: DialogArgs,
    val onNoFace: DialogArgs,
    val innerBoundaryView: BoundedOutlineView,
    val outerBoundaryView: BoundedOutlineView,
    val verificationState: CardClickListener
) {
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var preview: Preview? = null

    private var imageAnalysis: ImageAnalysis? = null
    private val onTimeout: () -> Unit = { shutdownCamera() }
    /**
     * Converts timeOut from seconds to milliseconds with one-second ticks, e.g. timeOut 30 gives
     * 30000 ms.
     */
    private val countdown: PaymentCountDownTimer = PaymentCountDownTimer(
        this,
        configurationManager.facialVerificationStrategy().timeOut * 1000L,
        (1 * 1000).toLong(),
        3
    )
    /**
     * Converts captureDelay from seconds to milliseconds, e.g. 3 gives 3000 ms. Both timers read
     * configuration once, at construction.
     */
    private val captureTimer: CaptureTimer = CaptureTimer(
        this,
        (configurationManager.facialVerificationStrategy().captureDelay * 1000).toLong(),
        (1 * 1000).toLong()
    )

    /**
     * CaptureTimer skips the capture while this is null.
     */
    var imageCapture: ImageCapture? = null

    var cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Stops the executor and the countdown. After this the executor rejects new tasks, and
     * captureTimer is not cancelled here.
     */
    fun shutdownCamera() {
        cameraExecutor.shutdown()
        countdown.cancel()
    }
}
