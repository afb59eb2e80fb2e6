package camera.face

import app.chat.holders.BoundedOutlineView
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

    /**
     * Fast mode with no contours. FaceGraphic checks only the face bounding box.
     */
    val detector: FaceDetector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .build()
    )
    var isProcessing = false

}
