/*
 * Gson payload for a phone-registered profile; it has no phone number, and email is nullable, so
 * Gson by default omits that key when null.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galvara.core.model.Gender

@Keep
data class UserProfileDataRegisteredByPhone(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("gender")
    val gender: Gender,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String,
    @SerializedName("email")
    val email: String?
)
