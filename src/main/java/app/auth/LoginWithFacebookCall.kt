/*
 * Each invoke sends the constructor's request to Facebook login, with both leading arguments fixed
 * at 1.
 */
package app.auth

import com.galvara.core.model.auth.LoginWithFacebookRequestModel

class LoginWithFacebookCall(
    private val authHolder: AuthRepository,
    private val request: LoginWithFacebookRequestModel,
) {
    suspend operator fun invoke() = authHolder.authApi.loginWithFacebook(1, 1, request)
}
