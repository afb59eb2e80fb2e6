/*
 * Carries the booking id and captured image URI for a required face verification.
 */
package app.consultation

import android.net.Uri

data class FaceVerificationRequiredParams(
    val bookingId: String,
    val imageUri: Uri,
) {
    override fun toString(): String = "Params(bookingId=$bookingId, imageUri=$imageUri)"
}
