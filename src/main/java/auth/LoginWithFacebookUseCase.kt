/*
 * Logs in with Facebook on the IO dispatcher by passing the access token string from the Facebook
 * login result to the repository and returning the repository's AuthState result unchanged.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import javax.inject.Inject
import result.Result2

class LoginWithFacebookUseCase @Inject constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository
) : BaseUseCase<LoginResultParams, AuthState>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: LoginResultParams): Result2<AuthState> {
        val accessToken = parameters.loginResult.accessToken
        return authRepository.loginWithFacebook(accessToken.token)
    }
}
