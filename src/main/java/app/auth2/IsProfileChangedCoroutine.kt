/*
 * Asks isUserProfileChangedUseCase whether the form fields differ from initialUserProfile and
 * posts the resulting Boolean to profileChangedEvent.
 */
package app.auth2

import auth.UpdateUserProfileParams
import com.galvara.core.model.Result
import com.galvara.core.model.auth.PersonalInfoUi

internal suspend fun EditUserProfileViewModel.isProfileChanged(profileUi: PersonalInfoUi) {
    val result = isUserProfileChangedUseCase
        .invoke(
            UpdateUserProfileParams(
                firstname = profileUi.firstname,
                lastname = profileUi.lastname,
                phoneNumber = profileUi.phoneNumber,
                email = profileUi.email,
                birthDate = profileUi.birthdate,
                gender = profileUi.gender,
                initialUserProfile = initialUserProfile
            )
        )

    // A non-success result, whether progress or error, posts nothing, so the screen keeps the last
    // changed state it received.
    if (result.isSuccess) {
        val isProfileChanged = (result as Result.Success).data
        profileChangedEvent.postValue(isProfileChanged)
    }
}
