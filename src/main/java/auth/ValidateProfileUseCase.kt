/*
 * Validates registration profile fields and, only when every check passes, sends the profile
 * update. Each check adds to an error list instead of stopping, so one call reports all failing
 * fields together. Valid input is passed on with the phone number normalized, email normalized or
 * null, and birth date reparsed and reformatted. Invalid input returns a Failure listing the
 * errors, and no update is sent.
 */
package auth

import app.PhoneNumberFormatter
import app.DateStringUtils
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Failure
import result.Result2
import app.phone.RegisterPersonalInfoException
import app.phone.ValidationError
import app.text.normalizeOrNull
import util.StringUtils

class ValidateProfileUseCase(
        coroutinesDispatcherProvider: DispatcherProvider,
        private val phoneNumberValidationUtils: PhoneNumberFormatter,
        private val userProfileRepository: AuthApiService
) : BaseUseCase<LoginMethodRegisterParams, Unit>(coroutinesDispatcherProvider.io) {

    override suspend fun execute(params: LoginMethodRegisterParams): Result2<Unit> {
        // Errors are added in the order of the checks below. Example: lastname null and gender
        // null with all else valid gives [LASTNAME_EMPTY, GENDER_EMPTY].
        val errors = mutableListOf<ValidationError>()

        // Validate first name
        if (params.firstname.isNullOrEmpty()) {
            errors.add(ValidationError.FIRSTNAME_EMPTY)
        }

        // Validate last name
        if (params.lastname.isNullOrEmpty()) {
            errors.add(ValidationError.LASTNAME_EMPTY)
        }

        // Validate phone number
        when (params.loginMethod) {
            // Both login methods apply the same phone number rule, so a phone number is required
            // either way.
            LoginMethod.PHONE_NUMBER -> {
                if (params.phoneNumber.isNullOrEmpty()) {
                    errors.add(ValidationError.PHONE_NUMBER_EMPTY)
                } else if (!app.util.StringUtils.isValidPhoneNumber(params.phoneNumber)) {
                    errors.add(ValidationError.PHONE_NUMBER_INVALID)
                }
            }
            LoginMethod.OIDC -> {
                if (params.phoneNumber.isNullOrEmpty()) {
                    errors.add(ValidationError.PHONE_NUMBER_EMPTY)
                } else if (!app.util.StringUtils.isValidPhoneNumber(params.phoneNumber)) {
                    errors.add(ValidationError.PHONE_NUMBER_INVALID)
                }
            }
        }

        // Validate email; an optional email is only checked when one is given
        if (params.isEmailOptional) {
            // A null from normalizeOrNull counts as no email; an absent email is accepted only
            // when it is optional.
            val email = normalizeOrNull(params.email)
            if (email != null && !StringUtils.isValidEmail(email)) {
                errors.add(ValidationError.EMAIL_INVALID)
            }
        } else {
            val email = normalizeOrNull(params.email)
            if (email == null) {
                errors.add(ValidationError.EMAIL_EMPTY)
            } else if (!StringUtils.isValidEmail(email)) {
                errors.add(ValidationError.EMAIL_INVALID)
            }
        }

        // Only dates that pass isValidDate reach parseDateDmy in the update call below.
        if (params.birthDate.isNullOrEmpty()) {
            errors.add(ValidationError.BIRTH_DATE_EMPTY)
        } else if (!StringUtils.isValidDate(params.birthDate)) {
            errors.add(ValidationError.BIRTH_DATE_INVALID)
        }

        // Validate gender
        if (params.gender == null) {
            errors.add(ValidationError.GENDER_EMPTY)
        }

        // If there are no errors, update the profile
        return if (errors.isEmpty()) {
            // The !! assertions depend on the null checks above: firstname, lastname, birthDate
            // and gender are always checked, and phoneNumber is checked for PHONE_NUMBER and OIDC
            // logins.
            userProfileRepository.updateUserProfile(
                    params.firstname!!,
                    params.lastname!!,
                    phoneNumberValidationUtils.normalizePhoneNumber(params.phoneNumber!!),
                    normalizeOrNull(params.email),
                    params.gender!!,
                    DateStringUtils.formatDate(DateStringUtils.parseDateDmy(params.birthDate!!))
            )
        } else {
            // The error list is copied into a new ArrayList before being wrapped in the exception.
            Failure(RegisterPersonalInfoException(ArrayList(errors)))
        }
    }
}
