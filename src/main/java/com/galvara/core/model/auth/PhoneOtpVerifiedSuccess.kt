/*
 * Holds the two outcomes of a successful phone OTP check, each carrying one token under a JSON key
 * that differs by whether the user is registered.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
sealed class PhoneOtpVerifiedSuccess {

    @Keep
    data class RegisteredUser(
        @SerializedName("otpVerifiedToken") val otpVerifiedToken: String
    ) : PhoneOtpVerifiedSuccess()

    @Keep
    data class NonRegisterUser(
        @SerializedName("validatedOtpToken") val validatedOtpToken: String
    ) : PhoneOtpVerifiedSuccess()

}
