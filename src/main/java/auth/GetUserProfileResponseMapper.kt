/*
 * Casts the raw response to GetUserProfileResponse and copies the seven fields of its nested
 * userProfile into a new UserProfile wrapped in Success. No Failure is ever produced here.
 */
package auth

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Result2
import result.Success
import com.galvara.core.model.auth.GetUserProfileResponse
import com.galvara.core.model.auth.UserProfile

class GetUserProfileResponseMapper(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<Any, UserProfile>(jsonSerializer) {
  override fun convertResponse(data: Any): Result2<UserProfile> {
    // Input of any other type throws ClassCastException instead of producing a Failure.
    val response = data as GetUserProfileResponse
    // The when has no else branch, so a new response subtype needs a branch here before this
    // compiles.
    return when (response) {
      is GetUserProfileResponse.UserProfileSuccessResponse -> Success(
        UserProfile(
          imageUrl = response.userProfile.imageUrl,
          firstName = response.userProfile.firstName,
          lastName = response.userProfile.lastName,
          phoneNumber = response.userProfile.phoneNumber,
          email = response.userProfile.email,
          dateOfBirth = response.userProfile.dateOfBirth,
          gender = response.userProfile.gender,
        ),
      )
    }
  }
}
