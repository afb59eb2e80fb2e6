package auth

import app.core.mapper.ResultCall
import result.Result2

class GetAuthSessionUseCase(
  private val authRepository: AuthRepository,
) : ResultCall<Any>() {
  /**
   * Same synchronous getBearerToken call as GetCurrentAuthUseCase, with no dispatcher.
   */
  override fun fetchResult(): Result2<Any> {
    return authRepository.getBearerToken()
  }
}
