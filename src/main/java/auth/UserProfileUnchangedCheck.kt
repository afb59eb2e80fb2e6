/*
 * Reports Success(true) when every edited field equals the initial profile, and never fails.
 */
package auth

import app.core.mapper.ResultUseCase
import result.Result2
import result.Success

class UserProfileUnchangedCheck : ResultUseCase<UpdateUserProfileParams, Boolean>() {
  override suspend fun execute(params: UpdateUserProfileParams): Result2<Boolean> {
    val initialUserProfile = params.initialUserProfile
    // Only email is null-normalised and trimmed, so null, "" and "  " all count as equal. Other
    // fields compare exactly, so a null first name against "" counts as changed.
    return Success(
      initialUserProfile.firstname == params.firstname &&
        initialUserProfile.lastname == params.lastname &&
        initialUserProfile.phoneNumber == params.phoneNumber &&
        (initialUserProfile.email ?: "").trim() == (params.email ?: "").trim() &&
        initialUserProfile.birthdate == params.birthDate &&
        initialUserProfile.gender == params.gender,
    )
  }
}
