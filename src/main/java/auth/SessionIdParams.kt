/*
 * Wraps the one session id that GetSessionUseCase reads, and toString labels it Params.
 */
package auth

data class SessionIdParams(
    val sessionId: String,
) {
    override fun toString(): String = "Params(sessionId=$sessionId)"
}
