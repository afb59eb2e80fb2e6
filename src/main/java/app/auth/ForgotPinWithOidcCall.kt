/*
 * Sends the forgot-PIN-with-OIDC request through the repository's auth API on each invoke.
 */
package app.auth

class ForgotPinWithOidcCall(
    private val authHolder: AuthRepository,
) {
    suspend operator fun invoke() = authHolder.authApi.forgotPINWithOIDC()
}
