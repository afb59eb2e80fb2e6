/*
 * Asks isUserProfileChangedUseCase whether the edited fields differ from the view model's
 * initialUserProfile, and posts the Boolean answer to successEvent2.
 */
package app.auth.flow

import com.galvara.core.model.Result
import com.galvara.core.model.auth.PersonalInfoUi
import domain.UpdateProfileRequest

class UpdateProfileJob(
    val viewModel: UserProfileViewModel,
    val userInfo: PersonalInfoUi
) {

    suspend operator fun invoke() {
        val request = UpdateProfileRequest(
            userInfo.firstname,
            userInfo.lastname,
            userInfo.phoneNumber,
            userInfo.email,
            userInfo.birthdate,
            userInfo.gender,
            viewModel.initialUserProfile
        )

        val result = viewModel.isUserProfileChangedUseCase.execute(request)
        // A result that is not a success posts nothing, so observers of successEvent2 get no event
        // in that case.
        if (result.isSuccess) {
            val isProfileChanged = (result as Result.Success<*>).data as Boolean
            viewModel.successEvent2.postValue(isProfileChanged)
        }
    }
}
