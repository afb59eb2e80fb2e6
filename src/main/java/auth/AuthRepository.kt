/*
 * Declares the identity service's calls as suspend functions that return Result2. getBearerToken
 * is the only one that is not suspend, so it can be called outside a coroutine. The OTP, PIN and
 * phone registration calls take a sessionId string from the caller, and most PIN and registration
 * calls also take a validatedToken. Both registration calls take the accepted terms and privacy
 * policy versions, plus accepted and rejected consents as separate lists of Int.
 */
package auth

import com.galvara.core.model.auth.RequestPhoneOtp
import com.galvara.core.model.auth.ResetPINData
import com.galvara.core.model.auth.ResetPINWithOIDCData
import com.galvara.core.model.auth.UserIdentity
import com.galvara.core.model.auth.UserIdentityProfileData
import com.galvara.core.model.auth.UserProfileDataRegisteredByFacebook
import com.galvara.core.model.auth.UserProfileDataRegisteredByPhone
import result.Result2

/**
 * Sign-in, registration, PIN and session calls of the identity service, as the auth use cases
 * call them. Implemented by [AuthRepositoryImpl].
 */
interface AuthRepository {
    /**
     * Result2<Any>, used here and by disableAccount, ekycVerify and validatePhoneOtp, carries no
     * typed payload.
     */
    suspend fun createAuthSession(): Result2<Any>

    suspend fun disableAccount(): Result2<Any>

    suspend fun exchangeForExternalAuthUrl(authCode: String): Result2<String>

    suspend fun forgotPIN(validatedToken: String, sessionId: String): Result2<ResetPINData>

    suspend fun forgotPINWithOIDC(): Result2<ResetPINWithOIDCData>

    fun getBearerToken(): Result2<String>

    suspend fun getIdentityWithProfile(): Result2<UserIdentityProfileData>

    /** The signed-in user's ids: the stored ones, refreshed from the server when they are stale. */
    suspend fun getUserIdentity(): Result2<UserIdentity>

    suspend fun ekycVerify(): Result2<Any>

    /**
     * This is the only call here that returns an AuthState.
     */
    suspend fun loginWithFacebook(facebookToken: String): Result2<AuthState>

    suspend fun refreshBearerToken(): Result2<String>

    suspend fun registerWithFacebook(
        validatedToken: String,
        userData: UserProfileDataRegisteredByFacebook,
        pin: String,
        acceptedTermVersion: Int,
        acceptedPrivacyPolicyVersion: Int,
        acceptedConsents: List<Int>,
        rejectedConsents: List<Int>
    ): Result2<Unit>

    /**
     * Unlike registerWithFacebook, this call takes a sessionId and allows a null validatedToken.
     */
    suspend fun registerWithPhone(
        sessionId: String,
        validatedToken: String?,
        userData: UserProfileDataRegisteredByPhone,
        pin: String,
        acceptedTermVersion: Int,
        acceptedPrivacyPolicyVersion: Int,
        acceptedConsents: List<Int>,
        rejectedConsents: List<Int>
    ): Result2<Unit>

    suspend fun requestPhoneOtp(sessionId: String, phoneNumber: String): Result2<RequestPhoneOtp>

    suspend fun requestPhoneOtpWithUser(sessionId: String): Result2<RequestPhoneOtp>

    suspend fun validatePhoneOtp(sessionId: String, otpReference: String, otp: String): Result2<Any>

    suspend fun verifyNewPIN(forgotPasswordToken: String, pin: String, sessionId: String): Result2<Unit>

    suspend fun verifyPIN(pin: String, validatedToken: String, sessionId: String): Result2<Unit>
}
