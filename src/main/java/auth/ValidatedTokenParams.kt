/*
 * Holds a PIN, a validated token and a session id as plain strings.
 */
package auth

data class ValidatedTokenParams(
  val pin: String,
  val validatedToken: String,
  val sessionId: String,
) {
  override fun toString(): String =
    "Params(pin=$pin, validatedToken=$validatedToken, sessionId=$sessionId)"
}
