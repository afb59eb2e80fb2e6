package app.facedetection

/** The face-verification screens' name for where a face sits relative to the capture boundary. */
typealias BoundaryPosition = camera.face.FaceAlignmentState
