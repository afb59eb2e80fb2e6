/*
 * Profile payload that Gson maps through the listed JSON keys; unlike the phone-registered
 * variant, it adds a phone number and requires a non-null email.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galvara.core.model.Gender

@Keep
data class UserProfileDataRegisteredByFacebook(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("gender")
    val gender: Gender,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @SerializedName("email")
    val email: String
)
