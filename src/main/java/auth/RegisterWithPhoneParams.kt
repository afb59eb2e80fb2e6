/*
 * Bundles what RegisterUseCase needs: session id and token, nullable personal fields it validates,
 * the PIN, accepted term and privacy-policy versions, and accepted and rejected consent lists of
 * Int.
 */
package auth

import com.galvara.core.model.Gender

data class RegisterWithPhoneParams(
    val sessionId: String,
    val validatedToken: String?,
    val firstname: String?,
    val lastname: String?,
    val email: String?,
    val birthDate: String?,
    val gender: Gender?,
    val pin: String,
    val acceptedTermVersion: Int,
    val acceptedPrivacyPolicyVersion: Int,
    val acceptedConsents: List<Int>,
    val rejectedConsents: List<Int>,
    val isEmailOptional: Boolean,
) {
    /**
     * Prints every field under the label Params instead of the class name.
     */
    override fun toString(): String =
        "Params(sessionId=$sessionId, validatedToken=$validatedToken, firstname=$firstname, " +
            "lastname=$lastname, email=$email, birthDate=$birthDate, gender=$gender, pin=$pin, " +
            "acceptedTermVersion=$acceptedTermVersion, acceptedPrivacyPolicyVersion=$acceptedPrivacyPolicyVersion, " +
            "acceptedConsents=$acceptedConsents, rejectedConsents=$rejectedConsents, isEmailOptional=$isEmailOptional)"
}
