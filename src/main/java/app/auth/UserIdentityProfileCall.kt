/*
 * Fetches the user identity profile through the repository's auth API on each invoke.
 */
package app.auth

class UserIdentityProfileCall(
    private val authHolder: AuthRepository,
) {
    suspend operator fun invoke() = authHolder.authApi.getUserIdentityProfile()
}
