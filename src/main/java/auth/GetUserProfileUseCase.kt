/*
 * Runs AuthApiService.getUserProfile on the IO dispatcher. With UserProfileRepositoryImpl the
 * Success holds a UserProfileUi, even though the result is typed Any here.
 */
package auth

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2

class GetUserProfileUseCase(
  coroutinesDispatcherProvider: DispatcherProvider,
  private val userProfileRepository: AuthApiService,
) : BaseUseCase<Unit, Any>(
  coroutinesDispatcherProvider.ioDispatcher,
) {
  override suspend fun execute(params: Unit): Result2<Any> {
    return userProfileRepository.getUserProfile()
  }
}
