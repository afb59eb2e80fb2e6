/*
 * Turns the login-method string from AuthApiService.fetchLoginMethod into a LoginMethod constant,
 * running on the IO dispatcher. The string is compared with each constant's type value, and only
 * PHONE_NUMBER and OIDC are recognised. Any other string fails with MismatchLoginMethodException,
 * and repository failures are passed through unchanged.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.auth.exception.GetLoginMethodException

class FetchLoginMethodUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val userProfileRepository: AuthApiService,
) : BaseUseCase<Unit, LoginMethod>(
  coroutinesDispatcherProvider.ioDispatcher,
) {
  override suspend fun execute(params: Unit): Result2<LoginMethod> {
    // With UserProfileRepositoryImpl, a missing or empty stored value already arrives here as a
    // Failure carrying EmptyLoginMethodException.
    return when (val result = userProfileRepository.fetchLoginMethod()) {
      is Success<*> -> when (result.value) {
        LoginMethod.PHONE_NUMBER.type -> Success(LoginMethod.PHONE_NUMBER)
        LoginMethod.OIDC.type -> Success(LoginMethod.OIDC)
        else -> Failure(GetLoginMethodException.MismatchLoginMethodException)
      }

      is Failure -> result
    }
  }
}
