/*
 * Request body that sends a refresh token under the JSON key refreshToken.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RefreshTokenRequest(
    @SerializedName("refreshToken") val refreshToken: String
)
