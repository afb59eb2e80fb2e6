package auth

import app.core.mapper.ResultCall
import result.Result2

class GetCurrentAuthUseCase(
  private val authRepository: AuthRepository,
) : ResultCall<Any>() {
  /**
   * Synchronous, with no dispatcher switch; the result comes straight from getBearerToken.
   */
  override fun fetchResult(): Result2<Any> {
    return authRepository.getBearerToken()
  }
}
