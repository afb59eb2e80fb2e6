/*
 * Runs the app's sign-in, registration, PIN and OTP flows. Each method builds a request model,
 * calls the config-store data source, or AuthApi2 for token refresh, and passes the raw response
 * to a mapper's deserializeResponse, which gives back a Result2. The PIN, new-PIN, phone and
 * Facebook registration flows, and a Facebook login for a registered user, write the access token,
 * refresh token and login method to PreferenceStore when they succeed. getBearerToken and
 * refreshBearerToken read those stored values back, so they can only succeed once one of those
 * flows has stored a session. Failures from a mapper are passed back to the caller unchanged.
 */
package auth

import app.PreferenceStore
import app.auth.AppConfigStore
import app.auth.AuthApi2
import app.auth.AuthSharedPreferenceDataSource
import result.Result2
import result.Failure
import result.Success
import app.storage.RateLimiterStore
import com.galvara.core.model.auth.ForgotPINRequestModel
import com.galvara.core.model.auth.LoginWithFacebookRequestModel
import com.galvara.core.model.auth.RefreshTokenRequest
import com.galvara.core.model.auth.RefreshTokenResponseModel
import com.galvara.core.model.auth.AuthToken
import com.galvara.core.model.auth.RegisterWithFacebookRequestModelV2
import com.galvara.core.model.auth.RequestPhoneOtp
import com.galvara.core.model.auth.ResetPINData
import com.galvara.core.model.auth.ResetPINWithOIDCData
import com.galvara.core.model.auth.UserIdentity
import com.galvara.core.model.auth.UserIdentityProfileData
import com.galvara.core.model.auth.RegisterWithPhoneRequestModelV2
import com.galvara.core.model.auth.RequestOTPRequestModel
import com.galvara.core.model.auth.UserProfileDataRegisteredByFacebook
import com.galvara.core.model.auth.UserProfileDataRegisteredByPhone
import com.galvara.core.model.auth.ValidateOTPRequestModel
import com.galvara.core.model.auth.VerifyNewPINRequestModel
import com.galvara.core.model.auth.VerifyPINRequestModel
import com.galvara.core.model.auth.exception.UserIdentityException

/**
 * Each mapper decodes the response of one data-source call, except verifyPINResponseHandler, which
 * serves both PIN endpoints; every collaborator is supplied through the constructor.
 */
class AuthRepositoryImpl(
    private val authDataSource: AppConfigStore,
    private val refreshTokenDataSource: AuthApi2,
    private val authSharedPreferenceDataSource: AuthSharedPreferenceDataSource,
    private val refreshIAMBearerTokenResponseHandler: RefreshTokenMapper,
    private val createAuthSessionResponseHandler: CreateSessionMapper,
    private val requestPhoneOtpResponseHandler: RequestPhoneOtpMapper,
    private val requestPhoneOtpWithUserResponseHandler: RequestPhoneOtpWithUserMapper,
    private val validatePhoneOtpResponseHandler: ValidatePhoneOtpMapper,
    private val registerWithPhoneResponseHandler: RegisterWithPhoneMapper,
    private val registerWithFacebookResponseHandler: RegisterWithFacebookResponseHandler,
    private val verifyPINResponseHandler: VerifyPinMapper,
    private val forgotPINResponseHandler: ForgotPinResponseHandler,
    private val forgotPINWithOIDCResponseHandler: ForgotPinWithOidcResponseHandler,
    private val loginWithFacebookResponseHandler: LoginWithFacebookResponseHandler,
    private val disableAccountResponseHandler: DisableAccountMapper,
    private val exchangeForExternalAuthUrlResponseHandler: ExchangeAuthUrlTransformer,
    private val getIdentityWithProfileHandler: IdentityWithProfileResponseHandler,
    private val userIdentityAggregator: UserIdentitySyncHandler,
    private val ekycResponseHandler: EkycMapper,
    val rateLimitPersistStorage: RateLimiterStore

) : AuthRepository {

    override suspend fun createAuthSession(): Result2<Any> {
        // The decoded result is returned as Result2<Any>, so callers must know the success shape;
        // nothing is stored here.
        return createAuthSessionResponseHandler.deserializeResponse(authDataSource.createAuthSession())
    }

    override suspend fun disableAccount(): Result2<Any> {
        // Only forwards the mapped result; this method reads and writes nothing in
        // PreferenceStore.
        return disableAccountResponseHandler.deserializeResponse(authDataSource.disableAccount())
    }

    override suspend fun exchangeForExternalAuthUrl(authCode: String): Result2<String> {
        // authCode is passed to the data source unchanged and the mapper reduces the response to a
        // String.
        return exchangeForExternalAuthUrlResponseHandler.deserializeResponse(authDataSource.exchangeExternalAuthUrl(authCode))
    }

    /**
     * Only the validated token goes in the request body. The session id is passed to forgotPin as
     * its own argument.
     */
    override suspend fun forgotPIN(validatedToken: String, sessionId: String): Result2<ResetPINData> {
        val forgotPINRequestModel = ForgotPINRequestModel(
            validatedToken
        )
        // A success yields ResetPINData and nothing is saved, unlike the PIN-verification flows
        // that store a session.
        return forgotPINResponseHandler.deserializeResponse(
            authDataSource.forgotPin(
                sessionId,
                forgotPINRequestModel
            )
        )
    }

    override suspend fun forgotPINWithOIDC(): Result2<ResetPINWithOIDCData> {
        // No session id or token is passed; the data source call takes no arguments.
        return forgotPINWithOIDCResponseHandler.deserializeResponse(authDataSource.forgotPinWithOidc())
    }

    override fun getBearerToken(): Result2<String> {
        // A missing access token is folded into an empty string, so both null and "" give the
        // Failure branch, while any non-empty value such as "abc" gives Success("abc").
        val bearerToken = PreferenceStore.getAccessToken() ?: ""
        return if (bearerToken.isNotEmpty()) {
            Success(bearerToken)
        } else {
            Failure(UserIdentityException.IdentityNotFoundException("BearerToken not found"))
        }
    }

    override suspend fun getIdentityWithProfile(): Result2<UserIdentityProfileData> {
        // The combined identity and profile come from a single data-source call decoded by one
        // mapper.
        return getIdentityWithProfileHandler.deserializeResponse(authDataSource.userIdentityProfile())
    }

    /**
     * Delegates entirely to the aggregator, which does its own fetching; no mapper or data-source
     * call is made here.
     */
    override suspend fun getUserIdentity(): Result2<UserIdentity> = userIdentityAggregator.fetch()

    override suspend fun ekycVerify(): Result2<Any> {
        // The eKYC session result is forwarded as Result2<Any> with no state saved.
        return ekycResponseHandler.deserializeResponse(authDataSource.ekycSession())
    }

    override suspend fun loginWithFacebook(facebookToken: String): Result2<AuthState> {
        val fbRequestBody = LoginWithFacebookRequestModel(facebookToken)
        // A mapper Failure is returned as is; a Success is split further, and this when has no
        // else branch, so the two success cases below cover every success value.
        return when (val response = loginWithFacebookResponseHandler.deserializeResponse(authDataSource.loginWithFacebook(fbRequestBody))) {
            is Success -> {
                // A registered user gets the session stored; otherwise registration has to continue with the returned token.
                when (val success = response.value) {
                    is RegisteredUser -> {
                        // The three values are saved before LoggedUserState is returned, so a
                        // getBearerToken call made right after login finds the new access token.
                        with(success) {
                            saveAccessToken(bearerToken)
                            saveRefreshToken(refreshToken)
                            saveLoginMethod(loginMethod)
                        }
                        Success(LoggedUserState)
                    }
                    is NonRegisteredUser -> {
                        // Nothing is stored for this case; the registration request token is
                        // handed back so the caller can continue registration with it.
                        Success(NonRegisteredUserState(success.registrationRequestToken))
                    }
                }

            }
            is Failure -> response
        }
    }

    override suspend fun refreshBearerToken(): Result2<String> {
        // The key is read by its literal string, which must match the one written by
        // saveRefreshToken.
        val refreshToken: String? = PreferenceStore.get(
            "PREF_KEY_REFRESH_TOKEN",
            null
        )
        // With no stored refresh token the method returns a Failure at once, without any network
        // call.
        val refreshIAMBearerTokenRequestBody = refreshToken
            ?.let { RefreshTokenRequest(it) }
            ?: return Failure(UserIdentityException.IdentityNotFoundException("RefreshToken not found"))
        // On Success the value is cast to RefreshTokenResponse and only its bearerToken is
        // returned; this method writes nothing to PreferenceStore, so storing the new token is
        // left to the caller.
        return when (
            val response = refreshIAMBearerTokenResponseHandler.deserializeResponse(
                refreshTokenDataSource.refreshToken(refreshIAMBearerTokenRequestBody)
            )
        ) {
            is Success<*> -> Success((response.value as RefreshTokenResponseModel.RefreshTokenResponse).bearerToken)
            is Failure -> response
        }
    }

    override suspend fun registerWithFacebook(
        validatedToken: String,
        userData: UserProfileDataRegisteredByFacebook,
        pin: String,
        acceptedTermVersion: Int,
        acceptedPrivacyPolicyVersion: Int,
        acceptedConsents: List<Int>,
        rejectedConsents: List<Int>
    ): Result2<Unit> {
        // The Facebook flow sends only the body. The phone flow also passes the session id as a
        // separate argument.
        val registerWithFacebookRequestData = RegisterWithFacebookRequestModelV2(
            validatedToken = validatedToken,
            oidcProviderId = 3,
            userProfileType = "MorDeeUserProfileV1",
            userData = userData,
            profilePassword = pin,
            acceptedTermVersion = acceptedTermVersion,
            acceptedPrivacyPolicyVersion = acceptedPrivacyPolicyVersion,
            acceptedConsents = acceptedConsents,
            rejectedConsents = rejectedConsents
        )

        // On success the token is kept only in PreferenceStore and the caller just gets
        // Success(Unit).
        return when (
            val response = registerWithFacebookResponseHandler.deserializeResponse(
                authDataSource.registerWithFacebook(registerWithFacebookRequestData)
            )
        ) {
            is Success<*> -> {
                // The mapper's success value must be an AuthToken, or this cast throws
                // ClassCastException instead of returning a Failure.
                val result = response.value as AuthToken
                saveAccessToken(result.bearerToken)
                saveRefreshToken(result.refreshToken)
                saveLoginMethod(result.loginMethod)
                Success(Unit)
            }
            is Failure -> response
        }
    }

    override suspend fun registerWithPhone(
        sessionId: String,
        validatedToken: String?,
        userData: UserProfileDataRegisteredByPhone,
        pin: String,
        acceptedTermVersion: Int,
        acceptedPrivacyPolicyVersion: Int,
        acceptedConsents: List<Int>,
        rejectedConsents: List<Int>
    ): Result2<Unit> {
        // validatedToken goes in the body as nonRegisteredUserToken, and sessionId is sent
        // alongside the body, not inside it.
        val registerWithPhoneRequestData = RegisterWithPhoneRequestModelV2(
            type = "LoginOrRegisterOTPUserV2.ReqBody.RegistrationRequest",
            nonRegisteredUserToken = validatedToken ?: "",
            userProfileType = "MorDeeUserProfileV1",
            userData = userData,
            profilePassword = pin,
            acceptedTermVersion = acceptedTermVersion,
            acceptedPrivacyPolicyVersion = acceptedPrivacyPolicyVersion,
            acceptedConsents = acceptedConsents,
            rejectedConsents = rejectedConsents
        )

        // Same save-then-Success(Unit) pattern as registerWithFacebook, with sessionId given as
        // the first data-source argument.
        return when (
            val response = registerWithPhoneResponseHandler.deserializeResponse(
                authDataSource.registerWithPhone(
                    sessionId,
                    registerWithPhoneRequestData
                )
            )
        ) {
            is Success<*> -> {
                val result = response.value as AuthToken
                saveAccessToken(result.bearerToken)
                saveRefreshToken(result.refreshToken)
                saveLoginMethod(result.loginMethod)
                Success(Unit)
            }
            is Failure -> response
        }
    }

    override suspend fun requestPhoneOtp(sessionId: String, phoneNumber: String): Result2<RequestPhoneOtp> {
        val requestPhoneOtpRequestData = RequestOTPRequestModel(phoneNumber)
        // The phone number is wrapped as given. The cast to Result2<RequestPhoneOtp> is unchecked,
        // because generic types are erased at runtime, so it cannot fail here even if the wrapped
        // value has another type.
        return requestPhoneOtpResponseHandler.deserializeResponse(
            authDataSource.requestOtp(
                sessionId,
                requestPhoneOtpRequestData
            )
        ) as Result2<RequestPhoneOtp>
    }

    override suspend fun requestPhoneOtpWithUser(sessionId: String): Result2<RequestPhoneOtp> {
        // Only the sessionId is sent, with no phone number, and the result goes through the same
        // unchecked cast as requestPhoneOtp.
        return requestPhoneOtpWithUserResponseHandler.deserializeResponse(
            authDataSource.requestPhoneOtp(sessionId)
        ) as Result2<RequestPhoneOtp>
    }
    /**
     * These three keys are the ones the rest of this class reads back. PREF_KEY_REFRESH_TOKEN is
     * read by refreshBearerToken, and the access token is read by getBearerToken through
     * PreferenceStore.getAccessToken.
     */
    private fun saveLoginMethod(loginMethod: String) {
        PreferenceStore.put("PREF_KEY_LOGIN_METHOD", loginMethod)
    }

    /**
     * The success branches call these in the order access token, refresh token, login method;
     * renaming a key means changing every place that reads it by string.
     */
    private fun saveRefreshToken(refreshToken: String) {
        PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", refreshToken)
    }

    private fun saveAccessToken(accessToken: String) {
        PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", accessToken)
    }

    override suspend fun validatePhoneOtp(
        sessionId: String,
        otpReference: String,
        otp: String
    ): Result2<Any> {
        // otpReference and otp go into the body, sessionId beside it; the Any result is returned
        // without storing anything.
        val validatePhoneOTPRequestData = ValidateOTPRequestModel(otpReference, otp)
        return validatePhoneOtpResponseHandler.deserializeResponse(authDataSource.validateOtp(sessionId, validatePhoneOTPRequestData))
    }

    override suspend fun verifyNewPIN(
        forgotPasswordToken: String,
        pin: String,
        sessionId: String
    ): Result2<Unit> {
        // The type string differs from verifyPIN's by the NewPassword suffix, and the body carries
        // forgotPasswordToken instead of verifiedToken.
        val verifyNewPINRequestModel = VerifyNewPINRequestModel(
            type = "LoginOrRegisterOTPUser.ReqBody.LoginRequestNewPassword",
            forgotPasswordToken = forgotPasswordToken,
            profilePassword = pin
        )

        // This reuses verifyPINResponseHandler, so the new-PIN response has to decode into the
        // same result shape as the one from verifyPIN. The new PIN is sent as given, with no
        // local check.
        return when (
            val response = verifyPINResponseHandler.deserializeResponse(
                authDataSource.verifyNewPin(
                    verifyNewPINRequestModel, sessionId
                )
            )
        ) {
            is Success<*> -> {
                // On success the new session replaces the stored tokens, so resetting the PIN also
                // logs the user in.
                val result = response.value as AuthToken
                saveAccessToken(result.bearerToken)
                saveRefreshToken(result.refreshToken)
                saveLoginMethod(result.loginMethod)
                Success(Unit)
            }
            is Failure -> response
        }
    }

    override suspend fun verifyPIN(pin: String, validatedToken: String, sessionId: String): Result2<Unit> {

        // pin and validatedToken are placed in the body as given, with no local check of either.
        val verifyPINRequestData = VerifyPINRequestModel(
            type = "LoginOrRegisterOTPUser.ReqBody.LoginRequest",
            verifiedToken = validatedToken,
            profilePassword = pin
        )

        // A mapper Failure is returned unchanged, so no token is saved when the PIN is rejected.
        return when (val response = verifyPINResponseHandler.deserializeResponse(
            authDataSource.verifyPin(
                verifyPINRequestData, sessionId
            ))) {
            is Success<*> -> {
                // The same AuthToken cast and three saves as the other login flows; the caller
                // gets only Success(Unit).
                val result = response.value as AuthToken
                saveAccessToken(result.bearerToken)
                saveRefreshToken(result.refreshToken)
                saveLoginMethod(result.loginMethod)
                Success(Unit)
            }
            is Failure -> response
        }
    }
}
