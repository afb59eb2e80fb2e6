/*
 * Checks the form of a phone number locally and, only if it passes, asks the repository for a new
 * auth session. The session id is paired with the number as a PhoneOTPSession. A failed check
 * returns InvalidPhoneNumberException carrying the FieldStatus (BLANK or INVALID) and makes no
 * repository call. A repository Failure is returned as is.
 */
package auth

import com.galvara.core.model.auth.PhoneOTPSession
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import java.util.regex.Pattern
import javax.inject.Inject
import result.Failure
import result.Result2
import result.Success
import app.phone.InvalidPhoneNumberException
import app.phone.FieldStatus as ValidateResult

class RequestOtpUseCase @Inject constructor(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val authRepository: AuthRepository
) : BaseUseCase<PhoneParams, PhoneOTPSession>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: PhoneParams) = requestOtp(parameters)

    private suspend fun requestOtp(params: PhoneParams): Result2<PhoneOTPSession> {
        // Dashes are stripped only for this check, and the PhoneOTPSession keeps
        // params.phoneNumber as given, so "012-345-6789" is checked as "0123456789" and passes.
        val phoneNumber = params.phoneNumber.replace("-", "")
        // A valid number has 10 digits and a leading 0
        val isPhoneNumberValid: ValidateResult = if (phoneNumber.length
            == 10
        ) {
            val pattern = Pattern.compile("^0")
            val matcher = pattern.matcher(phoneNumber)
            if (matcher.find()) {
                ValidateResult.PASS
            } else {
                if (phoneNumber.length == 0) {
                    ValidateResult.BLANK
                } else {
                    ValidateResult.INVALID
                }
            }
        } else {
            if (phoneNumber.length == 0) {
                ValidateResult.BLANK
            } else {
                ValidateResult.INVALID
            }
        }
        if (isPhoneNumberValid != ValidateResult.PASS) {
            return Failure(InvalidPhoneNumberException(isPhoneNumberValid))
        }

        val authSession = authRepository.createAuthSession()
        return when (authSession) {
            is Success<*> -> Success(PhoneOTPSession(authSession.value as String, params.phoneNumber))
            is Failure -> authSession
        }
    }
}
