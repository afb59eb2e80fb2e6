/*
 * Carries the validated token and session id for a forgotPIN call.
 */
package auth

data class ValidatedSessionParams(val validatedToken: String, val sessionId: String) {

    override fun toString(): String = "Params(validatedToken=$validatedToken, sessionId=$sessionId)"
}
