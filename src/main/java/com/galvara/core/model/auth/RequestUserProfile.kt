/*
 * Holds a user profile payload under Gson field names, including a caller-supplied "__type"
 * string.
 */
package com.galvara.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galvara.core.model.Gender

/**
 * Only email is nullable. dateOfBirth is a plain String, so its format is whatever the caller
 * passes in.
 */
@Keep
data class RequestUserProfile(
    @SerializedName("__type") val userProfileType: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("email") val email: String?,
    @SerializedName("gender") val gender: Gender,
    @SerializedName("dateOfBirth") val dateOfBirth: String
)
