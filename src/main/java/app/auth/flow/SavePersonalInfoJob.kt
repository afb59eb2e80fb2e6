/*
 * Copies the personal info fields and the login method into a SavePersonalInfoRequest. It then
 * collects the view model's update flow into an UpdateProfileDataCollector.
 */
package app.auth.flow

import com.galvara.core.model.auth.PersonalInfoUi
import domain.LoginMethod
import domain.SavePersonalInfoRequest

class SavePersonalInfoJob(
    val viewModel: UserProfileViewModel,
    val userInfo: PersonalInfoUi,
    val loginMethod: LoginMethod
) {

    suspend operator fun invoke() {
        val request = SavePersonalInfoRequest(
            userInfo.firstname,
            userInfo.lastname,
            userInfo.phoneNumber,
            userInfo.email,
            userInfo.birthdate,
            userInfo.gender,
            loginMethod
        )
        viewModel.updateProfileDataUseCase.execute(request).collect(UpdateProfileDataCollector(viewModel))
    }
}
