/*
 * Holds the body of a phone-based registration request, which Gson writes under the
 * @SerializedName keys, nesting the profile under "userProfile".
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterWithPhoneRequestModel(
    @SerializedName("__type")
    val type: String,
    @SerializedName("nonRegisteredUserToken")
    val nonRegisteredUserToken: String,
    @SerializedName("userProfileType")
    val userProfileType: String,
    @SerializedName("userProfile")
    val userData: UserProfileDataRegisteredByPhone,
    @SerializedName("profilePassword")
    val profilePassword: String,
    @SerializedName("acceptedTermVersion")
    val acceptedTermVersion: Int,
    @SerializedName("acceptedPrivacyPolicyVersion")
    val acceptedPrivacyPolicyVersion: Int
)
