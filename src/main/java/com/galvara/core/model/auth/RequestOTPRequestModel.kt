/*
 * Gson body for asking the server to send an OTP to phoneNumber.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestOTPRequestModel(
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
