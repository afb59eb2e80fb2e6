/*
 * Submits the registration form. It picks the V2 use case that matches how registration started
 * and collects its results into the matching collector. Both paths combine the entered personal
 * info with the view model's PIN, terms and policy versions, and accepted and rejected consents.
 * submit suspends until the chosen flow completes.
 */
package app.auth2

import auth.RegisterParams
import auth.RegisterWithPhoneParams
import com.galvara.core.model.auth.PersonalInfoUi
import com.galvara.core.model.auth.RegisterNavParam

class SubmitRegistrationCollector (private val viewModel: RegisterViewModel, private val personalInfo: PersonalInfoUi) {
		public suspend fun submit() {
        val param = viewModel.registerNavParam
        val termConditionParam = viewModel.termAndConditionNavParam
        val acceptedConsentsParam = viewModel.acceptedConsentsNavParam
        val rejectedConsentsParam = viewModel.rejectedConsentsNavParam
        when (param) {
            is RegisterNavParam.RegisterWithPhoneNumberParam -> {
                // Phone registration sends the session id, the validated OTP token (which must be
                // non-null here) and optionalEmailEnabled. It takes no phone number from the form.
                viewModel.registerWithPhoneUseCaseV2.asFlow(RegisterWithPhoneParams(param.sessionId, param.validatedOtpToken!!, personalInfo.firstname, personalInfo.lastname, personalInfo.email, personalInfo.birthdate, personalInfo.gender, viewModel.pin, termConditionParam.termVersion, termConditionParam.policyVersion, acceptedConsentsParam.acceptedConsents, rejectedConsentsParam.rejectedConsents, viewModel.optionalEmailEnabled)).collect(RegisterWithPhoneCollector(viewModel))
            }
            is RegisterNavParam.RegisterWithFacebookParam -> {
                // Facebook registration sends the validated OIDC token and the form's phone
                // number, and no session id.
                viewModel.registerWithFacebookUseCaseV2.asFlow(RegisterParams(param.validatedOidcToken, personalInfo.firstname, personalInfo.lastname, personalInfo.phoneNumber, personalInfo.email, personalInfo.birthdate, personalInfo.gender, viewModel.pin, termConditionParam.termVersion, termConditionParam.policyVersion, acceptedConsentsParam.acceptedConsents, rejectedConsentsParam.rejectedConsents)).collect(RegisterWithFacebookCollector(viewModel))
            }
            else -> {
                // Any other RegisterNavParam subtype throws.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
