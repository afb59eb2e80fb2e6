/*
 * CameraX analyzer for face detection. Each frame's media image is wrapped as an ML Kit InputImage
 * with the frame's rotation and passed to the detector that the BoundaryState provides. On
 * success, the faces go to a kind-0 CameraLambda through ResultDispatcher, which redraws the
 * overlay and closes the frame. On failure, the frame goes to a DelegatingCallback.
 */
package app.faceverification

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import app.dispatch.ResultDispatcher
import app.callback.DelegatingCallback
import app.face.boundary.BoundaryState

// A face analyser that processes camera frames.
abstract class FaceAnalyzer : ImageAnalysis.Analyzer {

    /**
     * Final so subclasses cannot change the pipeline. The cast below requires every subclass to
     * also be a BoundaryState.
     */
    final override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Passing the rotation lets the detector read the frame in its upright orientation.
            val image =
                InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            (this as BoundaryState).detector
                .process(image)
                .addOnSuccessListener(ResultDispatcher(CameraLambda(source = this, kind = 0,
                    second = mediaImage, third = imageProxy), 5))
                .addOnFailureListener(DelegatingCallback(1, this,
                    imageProxy))
        }
    }
}
