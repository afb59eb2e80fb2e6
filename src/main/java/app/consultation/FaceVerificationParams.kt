/*
 * Carries the booking id, captured image URI and an optional failure reason for face verification.
 */
package app.consultation

import android.net.Uri

data class FaceVerificationParams(
    val bookingId: String,
    val imageUri: Uri,
    val failureReason: String = "",
) {
    override fun toString(): String =
        "Params(bookingId=$bookingId, imageUri=$imageUri, failureReason=$failureReason)"
}
