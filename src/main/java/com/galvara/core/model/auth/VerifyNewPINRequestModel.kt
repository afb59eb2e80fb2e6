/*
 * Request body pairing a forgot-password token with a new profile password; the caller sets the
 * "__type" value.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyNewPINRequestModel(
    @SerializedName("__type")
    val type: String,
    @SerializedName("forgotPasswordToken")
    val forgotPasswordToken: String,
    @SerializedName("profilePassword")
    val profilePassword: String,
)
