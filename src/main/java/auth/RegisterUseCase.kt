/*
 * Validates phone-registration details and calls authRepository.registerWithPhone only when every
 * check passes; otherwise it returns a Failure listing the problems. All checks run before that
 * decision, so one call reports every error, in the order first name, last name, email, birth
 * date, gender. The birth date is parsed with parseDateDmy and reformatted with formatDate before
 * it reaches the repository.
 */
package auth

import app.DateStringUtils
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.phone.RegisterPersonalInfoException
import app.phone.ValidationError
import com.galvara.core.model.auth.UserProfileDataRegisteredByPhone
import result.Failure
import text.nullIfEmpty
import util.StringUtils

class RegisterUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository,
) : BaseUseCase<Any, Unit>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: Any): Any {
        val registerWithPhoneParams = params as RegisterWithPhoneParams
        val validationErrors = mutableListOf<ValidationError>()
        val firstname = registerWithPhoneParams.firstname
        val lastname = registerWithPhoneParams.lastname
        // This one EMAIL_INVALID value is used by both email branches below.
        val email = ValidationError.EMAIL_INVALID
        val emailAddress = registerWithPhoneParams.email
        if (firstname.isNullOrEmpty()) {
            validationErrors.add(ValidationError.FIRSTNAME_EMPTY)
        }

        if (lastname.isNullOrEmpty()) {
            validationErrors.add(ValidationError.LASTNAME_EMPTY)
        }

        if (registerWithPhoneParams.isEmailOptional) {
            // An optional email is only validated when one was entered
            val normalizedEmail = emailAddress.nullIfEmpty()
            if (normalizedEmail != null && StringUtils.isValidEmail(normalizedEmail).not()) {
                validationErrors.add(email)
            }
        } else {
            // For a required email, a value that nullIfEmpty turns into null gives EMAIL_EMPTY,
            // and only a present value is format-checked, so at most one email error is added.
            val normalizedEmail = emailAddress.nullIfEmpty()
            if (normalizedEmail == null) {
                validationErrors.add(ValidationError.EMAIL_EMPTY)
            } else if (StringUtils.isValidEmail(normalizedEmail).not()) {
                validationErrors.add(email)
            }
        }

        val birthDate = registerWithPhoneParams.birthDate
        // An empty birth date gives BIRTH_DATE_EMPTY, and otherwise a value failing isValidDate
        // gives BIRTH_DATE_INVALID, never both.
        if (birthDate.isNullOrEmpty()) {
            validationErrors.add(ValidationError.BIRTH_DATE_EMPTY)
        } else if (StringUtils.isValidDate(birthDate).not()) {
            validationErrors.add(ValidationError.BIRTH_DATE_INVALID)
        }

        if (registerWithPhoneParams.gender == null) {
            validationErrors.add(ValidationError.GENDER_EMPTY)
        }

        // For example, an empty firstname, an optional empty email, a birth date failing
        // isValidDate and a null gender yield FIRSTNAME_EMPTY, BIRTH_DATE_INVALID and
        // GENDER_EMPTY, and the repository is not called.
        return if (validationErrors.isEmpty()) {
            // The !! assertions rely on the checks above: names and birth date are non-empty and
            // gender is non-null here. An empty email is sent as null, and sessionId,
            // validatedToken, pin, versions and consents pass through unchecked.
            authRepository.registerWithPhone(
                sessionId = registerWithPhoneParams.sessionId,
                validatedToken = registerWithPhoneParams.validatedToken,
                userData = UserProfileDataRegisteredByPhone(
                    firstName = registerWithPhoneParams.firstname!!,
                    lastName = registerWithPhoneParams.lastname!!,
                    gender = registerWithPhoneParams.gender!!,
                    dateOfBirth = DateStringUtils.formatDate(
                        DateStringUtils.parseDateDmy(registerWithPhoneParams.birthDate!!)
                    ),
                    email = emailAddress.nullIfEmpty()
                ),
                pin = registerWithPhoneParams.pin,
                acceptedTermVersion = registerWithPhoneParams.acceptedTermVersion,
                acceptedPrivacyPolicyVersion = registerWithPhoneParams.acceptedPrivacyPolicyVersion,
                acceptedConsents = registerWithPhoneParams.acceptedConsents,
                rejectedConsents = registerWithPhoneParams.rejectedConsents,
            )
        } else {
            // Wraps a copy of the collected errors, so the exception holds its own list.
            Failure(RegisterPersonalInfoException(ArrayList(validationErrors)))
        }
    }
}
