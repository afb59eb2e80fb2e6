/*
 * Starts an eKYC session through the repository's auth API on each invoke.
 */
package app.auth

class EkycSessionCall(
    private val authHolder: AuthRepository,
) {
    suspend operator fun invoke() = authHolder.authApi.generateEKYCSession()
}
