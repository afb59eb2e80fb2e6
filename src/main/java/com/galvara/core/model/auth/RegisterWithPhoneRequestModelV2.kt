/*
 * Carries the same registration body as RegisterWithPhoneRequestModel plus two lists of consent
 * ids, so one call reports which consents were accepted and which were rejected.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both consent lists are non-null, and an empty list is written as an empty JSON array.
 */
@Keep
data class RegisterWithPhoneRequestModelV2(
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
    val acceptedPrivacyPolicyVersion: Int,
    @SerializedName("acceptedConsents")
    val acceptedConsents: List<Int>,
    @SerializedName("rejectedConsents")
    val rejectedConsents: List<Int>
)
