/*
 * Maps a Facebook login response onto a LoginOutcome result. A registered user becomes a
 * RegisteredUser holding bearer token, refresh token and login method, an unregistered user
 * becomes a NonRegisteredUser holding its registration request token, and a failed login becomes a
 * Failure carrying the response message.
 */
package auth

import com.galvara.core.model.auth.LoginWithFacebookResponse
import com.galvara.core.model.auth.exception.LoginWithFacebookException
import app.core.mapper.AbstractPipeline
import javax.inject.Inject
import app.core.JsonSerializer
import result.Failure
import result.Result2
import result.Success

class LoginWithFacebookResponseHandler @Inject constructor(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<LoginWithFacebookResponse, LoginOutcome>(jsonSerializer) {
    /**
     * The when is used as an expression with no else branch, so it compiles only while every
     * LoginWithFacebookResponse subtype has a branch; a new subtype needs one here.
     */
    override fun convertResponse(data: LoginWithFacebookResponse): Result2<LoginOutcome> =
        when (data) {
            is LoginWithFacebookResponse.RegisteredUserData -> Success(
                RegisteredUser(
                    bearerToken = data.bearerToken,
                    refreshToken = data.refreshToken,
                    loginMethod = data.loginMethod
                )
            )

            is LoginWithFacebookResponse.NonRegisteredUserData -> Success(
                NonRegisteredUser(
                    registrationRequestToken = data.registrationRequestToken
                )
            )

            is LoginWithFacebookResponse.LoginFailed -> Failure(
                LoginWithFacebookException.LoginFailedException(
                    message = data.message
                )
            )
        }

}
