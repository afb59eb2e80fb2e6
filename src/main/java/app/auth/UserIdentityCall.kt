/*
 * Fetches the user identity through the repository's auth API on each invoke.
 */
package app.auth

class UserIdentityCall(
    private val authHolder: AuthRepository,
) {
    suspend operator fun invoke() = authHolder.authApi.getUserIdentity()
}
