package app.face.camera

import com.google.mlkit.vision.face.FaceDetector

/**
 * Base of the face holders that own an ML Kit face detector for a camera layout; each holder
 * picks the detector's options.
 */
abstract class BaseFaceHolder {
    abstract val faceDetector: FaceDetector
}
