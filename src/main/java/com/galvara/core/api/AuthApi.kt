/*
 * Declares the Retrofit calls behind sign-in: opening an OTP session, sending and checking codes,
 * PIN login or registration, social-login registration and login, profile and identity reads, and
 * token refresh. The OTP and PIN calls take a session id string for the TDH-SEC-IAM-SESSION-ID
 * header, and tenant and client numbers as further headers. Suspend methods return the raw
 * Response, so failure statuses come back as values. refreshToken instead returns a Call for the
 * caller to run.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.auth.ForgotPINRequestModel
import com.galvara.core.model.auth.LoginWithFacebookRequestModel
import com.galvara.core.model.auth.RefreshTokenRequest
import com.galvara.core.model.auth.RegisterWithFacebookRequestModel
import com.galvara.core.model.auth.RegisterWithFacebookRequestModelV2
import com.galvara.core.model.auth.RegisterWithPhoneRequestModel
import com.galvara.core.model.auth.RegisterWithPhoneRequestModelV2
import com.galvara.core.model.auth.RequestOTPRequestModel
import com.galvara.core.model.auth.UpdateUserProfileRequestModel
import com.galvara.core.model.auth.ValidateOTPRequestModel
import com.galvara.core.model.auth.VerifyNewPINRequestModel
import com.galvara.core.model.auth.VerifyPINRequestModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {
    /**
     * The tenantId argument goes out as the TDH-SEC-IAM-TENANT-ID header, here and in every method
     * below that takes it.
     */
    @POST("https://iam-gatekeeper.api.prod.health-app.example/authn/v1/otp/session")
    suspend fun createAuthSession(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
    ): Response<JsonElement>

    @POST("https://iam-gatekeeper.api.prod.health-app.example/authn/v1/otp/send-user")
    suspend fun requestPhoneOtp(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-CLIENT-ID") clientId: Int,
        @Header("TDH-SEC-IAM-SESSION-ID") sessionId: String,
    ): Response<JsonElement>

    @POST("https://iam-gatekeeper.api.prod.health-app.example/authn/v1/otp/send")
    suspend fun requestPhoneOtp(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-SESSION-ID") sessionId: String,
        @Body request: RequestOTPRequestModel,
    ): Response<JsonElement>

    @POST("https://iam-gatekeeper.api.prod.health-app.example/authn/v1/otp/verify")
    suspend fun validatePhoneOtp(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-SESSION-ID") sessionId: String,
        @Body request: ValidateOTPRequestModel,
    ): Response<JsonElement>

    /**
     * registerWithPhone, verifyPIN and verifyNewPIN all post to the same v1 loginOrRegister path
     * with the same three headers. Only the body model differs, so the JSON body alone carries
     * which operation is meant.
     */
    @POST("https://iam-gatekeeper.api.prod.health-app.example/authn/v1/otp/loginOrRegister")
    suspend fun registerWithPhone(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-CLIENT-ID") clientId: Int,
        @Header("TDH-SEC-IAM-SESSION-ID") sessionId: String,
        @Body request: RegisterWithPhoneRequestModel,
    ): Response<JsonElement>

    /**
     * The V2 variant moves to the v2 path and takes RegisterWithPhoneRequestModelV2; its headers
     * match the v1 call.
     */
    @POST("https://iam-gatekeeper.api.prod.health-app.example/authn/v2/otp/loginOrRegister")
    suspend fun registerWithPhoneV2(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-CLIENT-ID") clientId: Int,
        @Header("TDH-SEC-IAM-SESSION-ID") sessionId: String,
        @Body request: RegisterWithPhoneRequestModelV2,
    ): Response<JsonElement>

    @POST("https://iam-gatekeeper.api.prod.health-app.example/authn/v1/otp/loginOrRegister")
    suspend fun verifyPIN(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-CLIENT-ID") clientId: Int,
        @Header("TDH-SEC-IAM-SESSION-ID") sessionId: String,
        @Body request: VerifyPINRequestModel,
    ): Response<JsonElement>

    @POST("https://iam-gatekeeper.api.prod.health-app.example/authn/v1/otp/loginOrRegister")
    suspend fun verifyNewPIN(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-CLIENT-ID") clientId: Int,
        @Header("TDH-SEC-IAM-SESSION-ID") sessionId: String,
        @Body request: VerifyNewPINRequestModel,
    ): Response<JsonElement>

    /**
     * getUserProfile and updateUserProfile hit the same path, GET to read and PUT to write. Both
     * select the profile through the userProfileType query value.
     */
    @GET("https://iam-gatekeeper.api.prod.health-app.example/v1/profile")
    suspend fun getUserProfile(
        @Header("TDH-SEC-IAM-CLIENT-ID") clientId: Int,
        @Query("userProfileType") userProfileType: String,
    ): Response<JsonElement>

    @PUT("https://iam-gatekeeper.api.prod.health-app.example/v1/profile")
    suspend fun updateUserProfile(
        @Header("TDH-SEC-IAM-CLIENT-ID") clientId: Int,
        @Query("userProfileType") userProfileType: String,
        @Body request: UpdateUserProfileRequestModel,
    ): Response<JsonElement>

    /**
     * Takes no arguments, so the request carries only what the Retrofit client adds on its own.
     */
    @GET("https://iam-gatekeeper.api.prod.health-app.example/v1/identity")
    suspend fun getUserIdentity(): Response<JsonElement>

    @GET("https://iam-gatekeeper.api.prod.health-app.example/v1/identity-with-profile")
    suspend fun getUserIdentityProfile(): Response<JsonElement>

    @POST("https://iam-gatekeeper.api.prod.health-app.example/user/v1/pin/forgot")
    suspend fun forgotPIN(
        @Header("TDH-SEC-IAM-SESSION-ID") sessionId: String,
        @Body request: ForgotPINRequestModel,
    ): Response<JsonElement>

    @POST("https://iam-gatekeeper.api.prod.health-app.example/user/v1/pin/forgot/oidc")
    suspend fun forgotPINWithOIDC(): Response<JsonElement>

    /**
     * The v1 and v2 Facebook registration calls differ only in path and body model. Neither takes
     * a session header.
     */
    @POST("https://iam-gatekeeper.api.prod.health-app.example/v1/identity/oidc/facebook/register")
    suspend fun registerWithFacebook(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-CLIENT-ID") clientId: Int,
        @Body request: RegisterWithFacebookRequestModel,
    ): Response<JsonElement>

    @POST("https://iam-gatekeeper.api.prod.health-app.example/v2/identity/oidc/facebook/register")
    suspend fun registerWithFacebookV2(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-CLIENT-ID") clientId: Int,
        @Body request: RegisterWithFacebookRequestModelV2,
    ): Response<JsonElement>

    @POST("https://iam-gatekeeper.api.prod.health-app.example/authn/v2/oidc/facebook/login")
    suspend fun loginWithFacebook(
        @Header("TDH-SEC-IAM-TENANT-ID") tenantId: Int,
        @Header("TDH-SEC-IAM-CLIENT-ID") clientId: Int,
        @Body request: LoginWithFacebookRequestModel,
    ): Response<JsonElement>

    /**
     * The url argument fills the {action} segment and is percent-encoded, so a slash inside it
     * becomes %2F rather than a new path level.
     */
    @POST("https://api.health-app.example/external-auth/{action}")
    suspend fun exchangeExternalAuthUrl(
        @Path("action") url: String,
    ): Response<JsonElement>

    /**
     * Not a suspend function: it returns a Call that sends nothing until the caller runs it,
     * either with execute() on the current thread or with enqueue() and a callback. This lets it
     * be used outside a coroutine.
     */
    @POST("https://iam-gatekeeper.api.prod.health-app.example/authn/v1/token/refresh")
    fun refreshToken(
        @Body request: RefreshTokenRequest,
    ): Call<JsonElement>

    @GET("https://eagle.api.prod.health-app.example/ekyc/v1/perform-kyc")
    suspend fun generateEKYCSession(): Response<JsonElement>

    @POST("https://api.health-app.example/account/disable")
    suspend fun disableAccount(): Response<JsonElement>
}
