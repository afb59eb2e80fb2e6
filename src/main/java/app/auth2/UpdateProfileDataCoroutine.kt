/*
 * Copies the form fields, the given LoginMethod and optionalEmailRegistration into
 * LoginMethodRegisterParams. It then collects the save flow into OtpRequestResultCollector,
 * suspending until the flow ends.
 */
package app.auth2

import auth.LoginMethod
import auth.LoginMethodRegisterParams
import com.galvara.core.model.auth.PersonalInfoUi

internal suspend fun EditUserProfileViewModel.updateProfileData(
    profileUi: PersonalInfoUi,
    consent: LoginMethod
) {
    // consent is the LoginMethod that saveUpdateProfile read from errorEvent.
    val params = LoginMethodRegisterParams(
        firstname = profileUi.firstname,
        lastname = profileUi.lastname,
        phoneNumber = profileUi.phoneNumber,
        email = profileUi.email,
        birthDate = profileUi.birthdate,
        gender = profileUi.gender,
        loginMethod = consent,
        isEmailOptional = optionalEmailRegistration,
    )

    updateProfileDataUseCase
        .asFlow(params)
        .collect(OtpRequestResultCollector(this))
}
