/*
 * Validates the registration form and, only when every check passes, sends the profile, PIN and
 * consent choices to the repository's Facebook registration on the IO dispatcher. Each field is
 * checked in turn and every problem is collected, so one failure can report several
 * ValidationError values at once. Before sending, the phone number goes through
 * PhoneNumberFormatter and the birth date is re-formatted. Repository results come back unchanged,
 * and validation errors come back as a RegisterPersonalInfoException.
 */
package auth

import app.PhoneNumberFormatter
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.formatDate
import app.parseDateDmy
import com.galvara.core.model.auth.AuthToken
import com.galvara.core.model.auth.UserProfileDataRegisteredByFacebook
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import javax.inject.Inject
import result.Failure
import result.Result2
import util.StringUtils
import app.phone.RegisterPersonalInfoException
import app.phone.ValidationError

class RegisterUserUseCase @Inject constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val phoneNumberValidationUtils: PhoneNumberFormatter,
    private val authRepository: AuthRepository
) : BaseUseCase<RegisterParams, Unit>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(parameters: RegisterParams): Result2<Unit> {
        // Errors accumulate in order instead of returning early; for example, a null firstname and
        // a blank email with everything else valid give [FIRSTNAME_EMPTY, EMAIL_EMPTY].
        val errorList = mutableListOf<ValidationError>()
        if (parameters.firstname.isNullOrEmpty()) {
            errorList.add(ValidationError.FIRSTNAME_EMPTY)
        }
        if (parameters.lastname.isNullOrEmpty()) {
            errorList.add(ValidationError.LASTNAME_EMPTY)
        }

        if (!parameters.phoneNumber.isNullOrEmpty()) {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            // Numbers are checked against the Thai region
            val isValidNumber = try {
                phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(parameters.phoneNumber, "TH"))
            } catch (e: NumberParseException) {
                false
            }
            if (!isValidNumber) {
                errorList.add(ValidationError.PHONE_NUMBER_INVALID)
            }
        } else {
            errorList.add(ValidationError.PHONE_NUMBER_EMPTY)
        }
        if (parameters.email.isNullOrEmpty()) {
            errorList.add(ValidationError.EMAIL_EMPTY)
        } else {
            if (!StringUtils.isValidEmail(parameters.email)
            ) {
                errorList.add(ValidationError.EMAIL_INVALID)
            }
        }
        if (parameters.birthDate.isNullOrEmpty()) {
            errorList.add(ValidationError.BIRTH_DATE_EMPTY)
        } else {
            if (!StringUtils.isValidDate(parameters.birthDate)) {
                errorList.add(ValidationError.BIRTH_DATE_INVALID)
            }
        }
        if (parameters.gender == null) {
            errorList.add(ValidationError.GENDER_EMPTY)
        }
        // The non-null assertions below rely on the checks above: an empty error list means
        // firstname, lastname, phoneNumber, email, birthDate and gender were all present.
        if (errorList.isEmpty()) {
            val userData = UserProfileDataRegisteredByFacebook(
                firstName = parameters.firstname!!,
                lastName = parameters.lastname!!,
                phoneNumber = phoneNumberValidationUtils.normalizePhoneNumber(parameters.phoneNumber!!),
                gender = parameters.gender!!,
                dateOfBirth = formatDate(parameters.birthDate!!.parseDateDmy()),
                email = parameters.email!!
            )
            return authRepository.registerWithFacebook(
                validatedToken = parameters.validatedToken,
                userData = userData,
                pin = parameters.pin,
                acceptedTermVersion = parameters.acceptedTermVersion,
                acceptedPrivacyPolicyVersion = parameters.acceptedPrivacyPolicyVersion,
                acceptedConsents = parameters.acceptedConsents,
                rejectedConsents = parameters.rejectedConsents
            )
        }
        return Failure(
            RegisterPersonalInfoException(ArrayList(errorList))
        )
    }
}
