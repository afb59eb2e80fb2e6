/*
 * Holds a session id and phone number for an OTP request, and toString labels them Params.
 */
package auth

data class SendPhoneOtpParams(
    val sessionId: String,
    val phoneNumber: String,
) {
    override fun toString(): String = "Params(sessionId=$sessionId, phoneNumber=$phoneNumber)"
}
