/*
 * Holds the edited profile fields, each nullable, together with the profile as it was first shown.
 * UserProfileUnchangedCheck compares the two to decide whether anything was edited.
 */
package auth

import com.galvara.core.model.Gender
import com.galvara.core.model.auth.UserProfileUi

data class UpdateUserProfileParams(
  val firstname: String?,
  val lastname: String?,
  val phoneNumber: String?,
  val email: String?,
  val birthDate: String?,
  val gender: Gender?,
  val initialUserProfile: UserProfileUi,
) {
  override fun toString(): String =
    "Params(firstname=$firstname, lastname=$lastname, phoneNumber=$phoneNumber, email=$email, " +
      "birthDate=$birthDate, gender=$gender, initialUserProfile=$initialUserProfile)"
}
