/*
 * Carries an access token as the single "accessToken" field of a Facebook login request body.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginWithFacebookRequestModel(
    @SerializedName("accessToken")
    val accessToken: String
)
