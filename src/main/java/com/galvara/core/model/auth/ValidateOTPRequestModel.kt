/*
 * Gson request body pairing an OTP token with its code for validation.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidateOTPRequestModel(
    @SerializedName("otpToken")
    val otpToken: String,
    @SerializedName("otpCode")
    val otpCode: String
)
