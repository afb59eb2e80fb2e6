/*
 * Handles the results of an ML Kit face detector configured for speed with no contours. On success
 * it replaces the overlay's graphics with one FaceGraphic per detected face. Each graphic gets the
 * frame's crop rectangle, both boundary views and the alignment callback. Both the success and
 * failure paths close the frame at the end.
 */
package camera.face

import android.media.Image
import androidx.camera.core.ImageProxy
import app.chat.holders.BoundedOutlineView
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.galvara.consultation.service.verifcation.camera.GraphicOverlay
import face.camera.FaceImageAnalyzer

class FaceDetectionProcessor(
    val graphicOverlay: GraphicOverlay,
    val callback: (FaceAlignmentState) -> Unit,
    val innerBoundaryView: BoundedOutlineView,
    val outerBoundaryView: BoundedOutlineView
) : FaceImageAnalyzer() {

    val detector: FaceDetector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .build()
    )
    var isProcessing = false

    /** Replaces the overlay's graphics with one per detected face, then releases the frame. */
    fun onSuccess(faces: List<Face>, mediaImage: Image, imageProxy: ImageProxy) {
        val overlay = graphicOverlay
        // Every change to overlay.graphics is made under overlay.lock. Clearing first removes
        // graphics left over from the previous frame.
        synchronized(overlay.lock) { overlay.graphics.clear() }
        overlay.postInvalidate()
        faces.forEach { face ->
            val graphic = FaceGraphic(overlay, face, mediaImage.cropRect, innerBoundaryView, outerBoundaryView, callback)
            synchronized(overlay.lock) { overlay.graphics.add(graphic) }
        }
        overlay.postInvalidate()
        // Closing the ImageProxy returns the buffer to CameraX, which sends the analyzer no new
        // frames until this happens.
        imageProxy.close()
    }

    fun onFailure(e: Exception, imageProxy: ImageProxy) {
        imageProxy.close()
    }
}
