/*
 * Camera analyzer that runs ML Kit face detection in fast mode without contours and rebuilds the
 * overlay with one FaceGraphic per detected face on each frame. The overlay's graphics list is
 * shared with whatever draws the overlay, so every change to it is made under overlay.lock. Each
 * frame's ImageProxy is closed on both success and failure, because CameraX delivers no further
 * frames to an analyzer until the current one is closed.
 */
package facedetection

import android.media.Image
import android.widget.FrameLayout
import androidx.camera.core.ImageProxy
import app.vision.MlKitImageAnalyzer
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.galvara.consultation.service.camerax.GraphicOverlay

class FaceDetectionProcessor(
    val graphicOverlay: GraphicOverlay,
    val leftFrame: FrameLayout,
    val rightFrame: FrameLayout,
    val faceCallback: () -> Any?
): MlKitImageAnalyzer() {
    /**
     * Passed to each FaceGraphic as its switch for stroking the box; the contour and landmark
     * flags are not read here.
     */
    var isShowingFace: Boolean = false
    var isShowingContour: Boolean = false
    var isShowingLandmark: Boolean = false
    val faceDetector: FaceDetector

    init {
        val options: FaceDetectorOptions = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .build()
            faceDetector = FaceDetection.getClient(options)
    }

    /** Redraws one graphic per detected face, then releases the frame. */
    override fun onSuccess(results: Any?, mediaImage: Image, imageProxy: ImageProxy) {
        val overlay = graphicOverlay
        // Clearing first means last frame's boxes disappear even when this frame finds no face.
        synchronized(overlay.lock) { overlay.graphics.clear() }
        overlay.postInvalidate()
        (results as List<*>).forEach { face ->
            val graphic = FaceGraphic(overlay, face as Face, mediaImage.cropRect, leftFrame, rightFrame, isShowingFace, faceCallback)
            // Every graphic of a frame gets the same crop rect.
            synchronized(overlay.lock) { overlay.graphics.add(graphic) }
        }
        overlay.postInvalidate()
        imageProxy.close()
    }

    override fun onFailure(imageProxy: ImageProxy) {
        imageProxy.close()
    }
}
