/*
 * Request body for PIN recovery; Gson writes validatedToken under the key "verifiedToken".
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ForgotPINRequestModel(
    @SerializedName("verifiedToken")
    val validatedToken: String
)
