package app.face.overlay

import android.widget.FrameLayout
import app.face.camera.BaseFaceHolder
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.galvara.consultation.service.camerax.GraphicOverlay

/**
 * ML Kit face detector within layout
 *
 * [onFaceCallback] auto fire only once. So that, [triggered] is used for prevent twice of callback
 * [ready] must be set before the callback can fire
 */
class FaceDetectorHolder(
    val graphicOverlay: GraphicOverlay,
    val leftContainer: FrameLayout,
    val rightContainer: FrameLayout,
    val onFaceCallback: () -> Unit,
) : BaseFaceHolder() {

    /**
     * Setup face detector mode: [FaceDetectorOptions.PERFORMANCE_MODE_FAST]
     */
    override val faceDetector: FaceDetector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .build()
    )
    /**
     * Set by ActionInvoker kind 0. While true, the face callback is skipped.
     */
    var triggered = false

    /**
     * While false, the callback cannot fire even when a face is centred.
     */
    var ready = false
    var isActive = false
}
