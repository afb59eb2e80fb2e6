package camera.face

/** Where the detected face sits relative to the capture boundary. */
enum class FaceAlignmentState {
    PERFECT,
    TOO_CLOSE,
    TOO_FAR,
    TOO_LEFT,
    TOO_RIGHT,
    TOO_TOP,
    TOO_BOTTOM,
}
