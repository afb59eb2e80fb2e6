package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galvara.core.model.Gender

/**
 * Data class for representing user's profile data.
 */
@Keep
data class UserProfile(
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("firstName") val firstName: String = "",
    @SerializedName("lastName") val lastName: String = "",
    @SerializedName("phoneNumber") val phoneNumber: String = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("dateOfBirth") val dateOfBirth: String,
    @SerializedName("gender") val gender: Gender,
    var isVerifiedEmail: Boolean = false
)
