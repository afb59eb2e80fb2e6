/*
 * Carries the sign-up form and consent choices into RegisterUserUseCase. The profile fields are
 * nullable and that use case checks them for emptiness, while the token, PIN and consent versions
 * and lists are required.
 */
package auth

import com.galvara.core.model.Gender

data class RegisterParams(
    val validatedToken: String,
    val firstname: String?,
    val lastname: String?,
    val phoneNumber: String?,
    val email: String?,
    val birthDate: String?,
    val gender: Gender?,
    val pin: String,
    val acceptedTermVersion: Int,
    val acceptedPrivacyPolicyVersion: Int,
    val acceptedConsents: List<Int>,
    val rejectedConsents: List<Int>
) {
    /**
     * toString prints every field, including the PIN and validated token.
     */
    override fun toString(): String =
        "Params(validatedToken=$validatedToken, firstname=$firstname, lastname=$lastname, " +
            "phoneNumber=$phoneNumber, email=$email, birthDate=$birthDate, gender=$gender, pin=$pin, " +
            "acceptedTermVersion=$acceptedTermVersion, " +
            "acceptedPrivacyPolicyVersion=$acceptedPrivacyPolicyVersion, " +
            "acceptedConsents=$acceptedConsents, rejectedConsents=$rejectedConsents)"
}
