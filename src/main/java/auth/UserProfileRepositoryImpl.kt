/*
 * Implements AuthApiService for profile data and the login method. Profile reads go through
 * userProfileAggregator and are converted to UserProfileUi. Updates build a request model, send it
 * through the network data source and hand the raw result to the transformer. Only on a successful
 * update is the aggregator invalidated. The login method is never fetched over the network and is
 * read only from shared preferences.
 */
package auth

import app.auth.AuthSharedPreferenceDataSource
import userprofile.NetworkUserProfileDataSource
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.Gender
import com.galvara.core.model.auth.RequestUserProfile
import com.galvara.core.model.auth.UpdateUserProfileRequestModel
import com.galvara.core.model.auth.UserProfile
import com.galvara.core.model.auth.UserProfileToUserProfileUiMapper
import com.galvara.core.model.auth.UserProfileUi
import com.galvara.core.model.auth.exception.GetLoginMethodException

class UserProfileRepositoryImpl(
  private val networkUserProfileDataSource: NetworkUserProfileDataSource,
  val authSharedPreferenceDataSource: AuthSharedPreferenceDataSource,
  private val userProfileAggregator: UserProfileSyncHandler,
  private val updateUserProfileResponseHandler: UpdateUserProfileTransformer,
) : AuthApiService {
  override suspend fun getUserProfile(): Result2<UserProfileUi> {
    // The cast throws ClassCastException if the aggregator succeeds with anything but a
    // UserProfile. Failures are returned as they are.
    return when (val result = userProfileAggregator.fetchUserProfile()) {
      is Success<*> -> Success(UserProfileToUserProfileUiMapper.map(result.value as UserProfile))
      is Failure -> result
    }
  }

  /**
   * Values are passed positionally to RequestUserProfile after the fixed schema string, so their
   * order must match that constructor.
   */
  override suspend fun updateUserProfile(
    firstname: String,
    lastname: String,
    phoneNumber: String,
    email: String?,
    gender: Gender,
    birthDate: String,
  ): Result2<Unit> {
    // Only the email may be null in the request.
    val requestModel = UpdateUserProfileRequestModel(
      RequestUserProfile(
        "MorDeeUserProfileV1",
        firstname,
        lastname,
        phoneNumber,
        email,
        gender,
        birthDate,
      ),
    )
    // A Failure from the transformer leaves the aggregator untouched, so later reads keep whatever
    // it already holds.
    return when (
      val result = updateUserProfileResponseHandler.process(
        networkUserProfileDataSource.updateUserProfile(requestModel),
      )
    ) {
      is Failure -> result
      is Success -> {
        // The cached profile is stale after a successful update
        userProfileAggregator.invalidate()
        // The transformer's Success is returned as is, after invalidation.
        result
      }
    }
  }

  /**
   * Returns the raw stored string, which FetchLoginMethodUseCase then matches against the
   * LoginMethod types.
   */
  override suspend fun fetchLoginMethod(): Result2<String> {
    // A missing key and a stored empty string both become "", so both end in
    // EmptyLoginMethodException.
    val loginMethod = authSharedPreferenceDataSource.getString("PREF_KEY_LOGIN_METHOD", null) ?: ""
    return if (loginMethod.isNotEmpty()) {
      Success(loginMethod)
    } else {
      Failure(GetLoginMethodException.EmptyLoginMethodException)
    }
  }
}
