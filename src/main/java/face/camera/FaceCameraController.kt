package face.camera

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.chat.holders.BoundedOutlineView
import camera.face.FaceAlignmentState
import camera.face.FaceDetectionProcessor
import com.galvara.consultation.service.verifcation.camera.GraphicOverlay
import com.galvara.core.configuration.ConfigurationManager
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs the front camera for face verification: the preview, a face check on every frame against
 * the two boundary frames, and the photo. A face that stays aligned for the configured capture
 * delay asks for the photo; no photo within the configured time out is reported as an error.
 */
class FaceCameraController(
    private val context: Context,
    private val previewView: PreviewView,
    private val lifecycleOwner: LifecycleOwner,
    private val graphicOverlay: GraphicOverlay,
    configurationManager: ConfigurationManager,
    private val faceDetectedCallback: () -> Unit,
    private val faceUnDetectedCallback: (FaceAlignmentState) -> Unit,
    private val errorReportingCallback: (Throwable) -> Unit,
    private val innerBoundaryFrame: BoundedOutlineView,
    private val outerBoundaryFrame: BoundedOutlineView,
    private val captureImageListener: () -> Unit,
) {
    private val strategy = configurationManager.facialVerificationStrategy()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var cameraProvider: ProcessCameraProvider? = null

    /** Null until the camera is bound; a photo is taken only once it is set. */
    var imageCapture: ImageCapture? = null

    var cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Whether a photo is already asked for, so an aligned face asks only once. */
    private var captureScheduled = false

    /** Whether the photo was already asked for, so it is neither cancelled nor asked for again. */
    private var captureFired = false

    /** captureDelay is in seconds, e.g. 1.5 becomes 1500 ms. */
    private val captureRunnable = Runnable {
        captureFired = true
        captureImageListener()
    }

    /** timeOut is in seconds, e.g. 30 becomes 30000 ms. */
    private val timeoutRunnable = Runnable {
        if (!captureScheduled) errorReportingCallback(IllegalStateException("No face was verified within ${strategy.timeOut} seconds"))
    }

    /** Binds preview, photo and frame analysis to the screen's lifecycle, and starts the time out. */
    fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                cameraProvider = provider
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
                val capture = ImageCapture.Builder().build().also { imageCapture = it }
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(
                    cameraExecutor,
                    FaceDetectionProcessor(graphicOverlay, ::onAlignment, innerBoundaryFrame, outerBoundaryFrame),
                )
                provider.unbindAll()
                provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_FRONT_CAMERA, preview, capture, analysis)
                mainHandler.postDelayed(timeoutRunnable, strategy.timeOut * 1000L)
            } catch (exception: Exception) {
                errorReportingCallback(exception)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    /** Called from the analysis thread; the callbacks run on the main thread. */
    private fun onAlignment(state: FaceAlignmentState) {
        mainHandler.post {
            if (state == FaceAlignmentState.PERFECT) {
                faceDetectedCallback()
                if (!captureScheduled) {
                    captureScheduled = true
                    mainHandler.postDelayed(captureRunnable, (strategy.captureDelay * 1000).toLong())
                }
            } else {
                faceUnDetectedCallback(state)
                // Losing the alignment before the delay ends cancels the photo.
                if (captureScheduled && !captureFired) {
                    captureScheduled = false
                    mainHandler.removeCallbacks(captureRunnable)
                }
            }
        }
    }

    /**
     * Takes the photo into the app's files, mirrored as the front camera shows it, and returns the
     * file; fails with IllegalStateException before the camera is bound.
     */
    suspend fun capturePhoto(): File = suspendCancellableCoroutine { continuation ->
        val capture = imageCapture
        if (capture == null) {
            continuation.resumeWithException(IllegalStateException("The camera is not ready"))
            return@suspendCancellableCoroutine
        }
        val file = File(context.filesDir, "Face_" + System.currentTimeMillis() + ".jpg")
        val metadata = ImageCapture.Metadata().apply { isReversedHorizontal = true }
        val options = ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
        capture.takePicture(options, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                continuation.resume(file)
            }

            override fun onError(exception: ImageCaptureException) {
                continuation.resumeWithException(exception)
            }
        })
    }

    /** Unbinds the camera, stops the timers and the analysis thread. */
    fun shutdownCamera() {
        mainHandler.removeCallbacks(captureRunnable)
        mainHandler.removeCallbacks(timeoutRunnable)
        cameraProvider?.unbindAll()
        cameraExecutor.shutdown()
    }
}
