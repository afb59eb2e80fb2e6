/*
 * Turns a stored user profile entity into the profile model: null first name, last name and email
 * become empty strings, the birth date is formatted through DateStringUtils, and other fields pass
 * through.
 */
package com.galvara.data.model.userprofile.mapper

import app.DateStringUtils
import com.galvara.core.db.userprofile.UserProfileEntity
import com.galvara.core.model.auth.UserProfile

internal object UserProfileEntityToUserProfileMapper {
    fun map(from: UserProfileEntity) = with(from) {
        UserProfile(
            imageUrl = imageUrl,
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            phoneNumber = phoneNumber,
            email = email.orEmpty(),
            dateOfBirth = DateStringUtils.formatDate(dateOfBirth),
            gender = gender,
            isVerifiedEmail = verifiedEmail,
        )
    }
}
