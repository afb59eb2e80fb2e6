/*
 * Carries registration input with nullable personal fields, the chosen LoginMethod and a flag for
 * whether email is optional.
 */
package auth

import com.galvara.core.model.Gender

data class LoginMethodRegisterParams(
    val firstname: String?,
    val lastname: String?,
    val phoneNumber: String?,
    val email: String?,
    val birthDate: String?,
    val gender: Gender?,
    val loginMethod: LoginMethod,
    val isEmailOptional: Boolean,
) {
    /**
     * Replaces the data-class default, so the output starts with Params( instead of the class
     * name.
     */
    override fun toString(): String =
        "Params(firstname=$firstname, lastname=$lastname, phoneNumber=$phoneNumber, email=$email, " +
            "birthDate=$birthDate, gender=$gender, loginMethod=$loginMethod, isEmailOptional=$isEmailOptional)"
}
