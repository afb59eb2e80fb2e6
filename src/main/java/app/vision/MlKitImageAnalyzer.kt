/*
 * Connects CameraX frame analysis to an ML Kit face detector. Each frame is wrapped as an
 * InputImage with its rotation and passed to the detector. Subclasses receive the outcome through
 * onSuccess or onFailure, together with the frame.
 */
package app.vision

import android.annotation.SuppressLint
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import facedetection.FaceDetectionProcessor

abstract class MlKitImageAnalyzer : ImageAnalysis.Analyzer {

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        // Frames without a backing media image are skipped, and neither callback is called for
        // them.
        val mediaImage = imageProxy.image ?: return
        // This works only for subclasses that also implement FaceDetectionProcessor, because the
        // detector is reached by casting this. The rotation lets ML Kit orient the frame.
        val inputImage = InputImage.fromMediaImage(
            mediaImage,
            imageProxy.imageInfo.rotationDegrees
        )

        (this as FaceDetectionProcessor).faceDetector.process(inputImage)
            .addOnSuccessListener { onSuccess(it, mediaImage, imageProxy) }
            .addOnFailureListener { onFailure(imageProxy) }
    }

    abstract fun onSuccess(
        results: Any?,
        mediaImage: Image,
        imageProxy: ImageProxy
    )

    abstract fun onFailure(imageProxy: ImageProxy)
}
