/*
 * Sends the finished registration. It takes the nav params, PIN and consent choices held by the
 * RegisterViewModel and combines them with the given PersonalInfoUi. It then calls the phone or
 * the Facebook registration use case, depending on the kind of nav param. The resulting flow is
 * collected into the matching result handler, so invoke suspends until that flow completes.
 */
package app.auth.flow

import app.auth.domain.RegisterWithFacebookRequest
import app.auth.domain.RegisterWithPhoneRequest
import com.galvara.core.model.auth.PersonalInfoUi
import com.galvara.core.model.auth.RegisterNavParam

class RegisterSubmitCollector(
        private val viewModel: RegisterViewModel,
        private val personalInfo: PersonalInfoUi
) {

    /**
     * This must run inside a coroutine. A nav param of any other kind matches no branch of the
     * when, and no request is sent.
     */
    suspend operator fun invoke() {
        val registerNavParam = viewModel.registerNavParam
        val termConditionNavParam = viewModel.termAndConditionNavParam
        val acceptedConsentsNavParam = viewModel.acceptedConsentsNavParam
        val rejectedConsentsNavParam = viewModel.rejectedConsentsNavParam
        when (registerNavParam) {
            is RegisterNavParam.RegisterWithPhoneNumberParam -> {
                // The phone path needs a validated OTP token, and the !! throws
                // NullPointerException if it is still null. The personal info phone number is not
                // sent on this path.
                viewModel.registerWithPhoneUseCase.execute(
                        RegisterWithPhoneRequest(
                                sessionId = registerNavParam.sessionId,
                                token = registerNavParam.validatedOtpToken!!,
                                firstname = personalInfo.firstname,
                                lastname = personalInfo.lastname,
                                emailAddress = personalInfo.email,
                                birthdate = personalInfo.birthdate,
                                gender = personalInfo.gender,
                                pin = viewModel.pin,
                                acceptedTermVersion = termConditionNavParam.termVersion,
                                acceptedPolicyVersion = termConditionNavParam.policyVersion,
                                acceptedConsents = acceptedConsentsNavParam.acceptedConsents,
                                rejectedConsents = rejectedConsentsNavParam.rejectedConsents,
                        )
                ).collect(RegisterWithPhoneResultHandler(viewModel))
            }
            is RegisterNavParam.RegisterWithFacebookParam -> {
                // Unlike the phone request, this one carries the phone number from the personal
                // info and reads the OIDC token without a null assertion. The terms, policy,
                // consent and PIN fields are filled the same way on both paths.
                viewModel.registerWithFacebookUseCase.execute(
                        RegisterWithFacebookRequest(
                                token = registerNavParam.validatedOidcToken,
                                firstname = personalInfo.firstname,
                                lastname = personalInfo.lastname,
                                phoneNumber = personalInfo.phoneNumber,
                                emailAddress = personalInfo.email,
                                birthdate = personalInfo.birthdate,
                                gender = personalInfo.gender,
                                pin = viewModel.pin,
                                acceptedTermVersion = termConditionNavParam.termVersion,
                                acceptedPolicyVersion = termConditionNavParam.policyVersion,
                                acceptedConsents = acceptedConsentsNavParam.acceptedConsents,
                                rejectedConsents = rejectedConsentsNavParam.rejectedConsents,
                        )
                ).collect(RegisterWithFacebookResultHandler(viewModel))
            }
        }
    }
}
