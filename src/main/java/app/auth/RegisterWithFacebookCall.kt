/*
 * Each invoke sends the constructor's request to Facebook registration V2, with both leading
 * arguments fixed at 1.
 */
package app.auth

import com.galvara.core.model.auth.RegisterWithFacebookRequestModelV2

class RegisterWithFacebookCall(
    private val authHolder: AuthRepository,
    private val request: RegisterWithFacebookRequestModelV2,
) {
    suspend operator fun invoke() = authHolder.authApi.registerWithFacebookV2(1, 1, request)
}
