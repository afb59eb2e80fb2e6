/*
 * Models the three outcomes of a Facebook login as a sealed hierarchy. Each subtype fixes its own
 * ResponseType through the private base constructor, so the tag always matches the class. Callers
 * can branch on the subtype with an exhaustive when. A registered user gets bearer and refresh
 * tokens, a new user gets a registration token, and a failure carries a message.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

@Keep
sealed class LoginWithFacebookResponse private constructor(@Json(name = "__type") val responseType: ResponseType) {
    @Keep
    data class RegisteredUserData(
        @SerializedName("bearerToken") val bearerToken: String,
        @SerializedName("refreshToken") val refreshToken: String,
        @SerializedName("loginMethod") val loginMethod: String
    ) : LoginWithFacebookResponse(ResponseType.REGISTERED_USER)

    @Keep
    data class NonRegisteredUserData(
        @SerializedName("registrationRequestToken") val registrationRequestToken: String
    ) : LoginWithFacebookResponse(ResponseType.NON_REGISTERED_USER)

    @Keep
    data class LoginFailed(
        @SerializedName("message") val message: String
    ) : LoginWithFacebookResponse(ResponseType.LOGIN_FAILED)

    @Keep
    enum class ResponseType(val type: String) {
        /**
         * These strings are the "__type" labels the converter matches on, so changing one changes
         * which JSON payloads decode to each subtype.
         */
        REGISTERED_USER("OidcLogin.Result.Success"),
        NON_REGISTERED_USER("OidcLogin.Result.NonRegisteredUser"),
        LOGIN_FAILED("OidcLogin.Result.LoginFailed")
    }
}
