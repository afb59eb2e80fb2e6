/*
 * Request body for registering an account after the identity provider has checked the user. Gson
 * writes each property under the name in its @SerializedName, so validatedToken goes out as
 * registrationRequestToken and the rest keep their own names.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterWithFacebookRequestModel(
    @SerializedName("registrationRequestToken")
    val validatedToken: String,
    @SerializedName("oidcProviderId")
    val oidcProviderId: Int,
    @SerializedName("userProfileType")
    val userProfileType: String,
    @SerializedName("userData")
    val userData: UserProfileDataRegisteredByFacebook,
    @SerializedName("profilePassword")
    val profilePassword: String,
    @SerializedName("acceptedTermVersion")
    val acceptedTermVersion: Int,
    @SerializedName("acceptedPrivacyPolicyVersion")
    val acceptedPrivacyPolicyVersion: Int,
)
