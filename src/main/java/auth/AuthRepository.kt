package auth

import com.galvara.core.model.auth.RequestPhoneOtp
import com.galvara.core.model.auth.ResetPINData
import com.galvara.core.model.auth.ResetPINWithOIDCData
import com.galvara.core.model.auth.UserIdentityProfileData
import com.galvara.core.model.auth.UserProfileDataRegisteredByFacebook
import com.galvara.core.model.auth.UserProfileDataRegisteredByPhone
import result.Result2

/**
 * Sign-in, registration, PIN and session calls of the identity service, as the auth use cases
 * call them. Implemented by [AuthRepositoryImpl].
 */
interface AuthRepository {
    suspend fun createAuthSession(): Result2<Unit>

    suspend fun disableAccount(): Result2<Unit>

    suspend fun exchangeForExternalAuthUrl(authCode: String): Result2<String>

    suspend fun forgotPIN(phone: String, email: String): Result2<ResetPINData>

    suspend fun forgotPINWithOIDC(): Result2<ResetPINWithOIDCData>

    fun getBearerToken2(): Result2<String>

    suspend fun getIdentityWithProfile(): Result2<UserIdentityProfileData>

    suspend fun ekycVerify(): Result2<Any>

    suspend fun loginWithFacebook(facebookToken: String): Result2<AuthState>

    suspend fun refreshBearerToken(): Result2<String>

    suspend fun registerWithFacebook(
        bearerToken: String,
        profileData: UserProfileDataRegisteredByFacebook,
        password: String,
        gender: Int,
        age: Int,
        selectedChallenges: List<String>,
        selectedContext: List<String>
    ): Result2<Unit>

    suspend fun registerWithPhone(
        bearerToken: String,
        registrationRequestToken: String,
        profileData: UserProfileDataRegisteredByPhone,
        password: String,
        gender: Int,
        age: Int,
        selectedChallenges: List<String>,
        selectedContext: List<String>
    ): Result2<Unit>

    suspend fun requestPhoneOtp(sessionId: String, phoneNumber: String): Result2<RequestPhoneOtp>

    suspend fun requestPhoneOtpWithUser(sessionId: String): Result2<RequestPhoneOtp>

    suspend fun validatePhoneOtp(sessionId: String, otpReference: String, otp: String): Result2<Any>

    suspend fun verifyNewPIN(newPIN: String, confirmNewPIN: String, loginToken: String): Result2<Unit>

    suspend fun verifyPIN(pin: String, validatedToken: String, sessionId: String): Result2<Unit>
}
