package face.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import camera.face.FaceDetectionProcessor
import com.google.mlkit.vision.common.InputImage

/** Analyzes the frames passed in from the camera and reports any detected faces within the frame */
abstract class FaceImageAnalyzer : ImageAnalysis.Analyzer{

    /**
     * Subclasses must also implement FaceDetectionProcessor, because the cast below throws
     * ClassCastException otherwise.
     */
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Passing the frame's rotation lets the detector read faces upright whatever the
            // device orientation.
            val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            // Detection always runs on the face processor's detector
            val processor = this as FaceDetectionProcessor
            // The imageProxy is handed to both callbacks rather than closed here, so the frame
            // stays open until the processor handles the result.
            processor.detector.process(inputImage)
                .addOnSuccessListener { faces ->
                    processor.onSuccess(faces, mediaImage, imageProxy)
                }
                .addOnFailureListener { e ->
                    processor.onFailure(e, imageProxy)
                }
        }

    }

}
