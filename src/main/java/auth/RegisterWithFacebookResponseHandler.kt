/*
 * Converts a Facebook registration response into an AuthToken result. The success variant's
 * refresh token, bearer token and login method are copied into a new AuthToken, and the
 * invalid-OIDC variant becomes a Failure holding InvalidOidcException.
 */
package auth

import com.galvara.core.model.auth.AuthToken
import com.galvara.core.model.auth.RegisterWithFacebookResponse
import com.galvara.core.model.auth.exception.RegisterWithFacebookException
import app.core.mapper.AbstractPipeline
import javax.inject.Inject
import app.core.JsonSerializer
import result.Failure
import result.Result2
import result.Success

class RegisterWithFacebookResponseHandler @Inject constructor(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<RegisterWithFacebookResponse, AuthToken>(jsonSerializer) {

    /**
     * The when is an exhaustive expression with no else, so each new RegisterWithFacebookResponse
     * subtype needs its own branch.
     */
    override fun convertResponse(data: RegisterWithFacebookResponse): Result2<AuthToken> {
        return when (data) {
            is RegisterWithFacebookResponse.RegisterWithFacebookSuccessResponse -> Success(
                AuthToken(
                    refreshToken = data.refreshToken,
                    bearerToken = data.bearerToken,
                    loginMethod = data.loginMethod
                )
            )

            is RegisterWithFacebookResponse.RegisterWithFacebookInvalidOidcError -> Failure(
                RegisterWithFacebookException.InvalidOidcException
            )
        }
    }

}
