/*
 * Declares the identity service's suspend calls, each returning Result2 that wraps the reply's
 * JSON, which may be null. The interface holds no state and sets no order between the calls;
 * anything that needs a session id takes it as a parameter.
 */
package app.auth

import com.galvara.core.model.auth.ForgotPINRequestModel
import com.galvara.core.model.auth.LoginWithFacebookRequestModel
import com.galvara.core.model.auth.RegisterWithFacebookRequestModelV2
import com.galvara.core.model.auth.RegisterWithPhoneRequestModelV2
import com.galvara.core.model.auth.RequestOTPRequestModel
import com.galvara.core.model.auth.ValidateOTPRequestModel
import com.galvara.core.model.auth.VerifyNewPINRequestModel
import com.galvara.core.model.auth.VerifyPINRequestModel
import com.google.gson.JsonElement
import result.Result2

/**
 * The identity service's calls as the auth repository makes them: each returns the reply's JSON (or
 * the network failure) for a response mapper to decode. Implemented by [AuthRepository].
 */
interface AppConfigStore {
    suspend fun registerWithPhone(sessionId: String, body: RegisterWithPhoneRequestModelV2): Result2<JsonElement?>

    suspend fun registerWithFacebook(body: RegisterWithFacebookRequestModelV2): Result2<JsonElement?>

    /**
     * Sends only the session id, while requestOtp below also sends a RequestOTPRequestModel body.
     */
    suspend fun requestPhoneOtp(sessionId: String): Result2<JsonElement?>

    suspend fun requestOtp(sessionId: String, body: RequestOTPRequestModel): Result2<JsonElement?>

    suspend fun validateOtp(sessionId: String, body: ValidateOTPRequestModel): Result2<JsonElement?>

    suspend fun loginWithFacebook(body: LoginWithFacebookRequestModel): Result2<JsonElement?>

    suspend fun userIdentityProfile(): Result2<JsonElement?>

    suspend fun userIdentity(): Result2<JsonElement?>

    suspend fun ekycSession(): Result2<JsonElement?>

    suspend fun disableAccount(): Result2<JsonElement?>

    suspend fun createAuthSession(): Result2<JsonElement?>

    /**
     * Takes the authorization URL as a plain string and returns the service's reply JSON unchanged
     * in type.
     */
    suspend fun exchangeExternalAuthUrl(authorizationUrl: String): Result2<JsonElement?>

    suspend fun forgotPin(sessionId: String, body: ForgotPINRequestModel): Result2<JsonElement?>

    suspend fun forgotPinWithOidc(): Result2<JsonElement?>

    /**
     * Here and in verifyPin the body comes first and the OTP session second, the reverse of the
     * sessionId-first calls above, so positional arguments must follow this order.
     */
    suspend fun verifyNewPin(body: VerifyNewPINRequestModel, otpSession: String): Result2<JsonElement?>

    suspend fun verifyPin(body: VerifyPINRequestModel, otpSession: String): Result2<JsonElement?>
}
