/*
 * Builds a user profile entity from the profile model, passing fields through unchanged except the
 * birth date, which DateStringUtils parses from the model's value.
 */
package com.galvara.data.model.userprofile.mapper

import app.DateStringUtils
import com.galvara.core.db.userprofile.UserProfileEntity
import com.galvara.core.model.auth.UserProfile

internal object UserProfileToUserProfileEntityMapper {

    /**
     * The id is always set to 0L; no id is taken from the model.
     */
    fun map(from: UserProfile) = UserProfileEntity(
        id = 0L,
        imageUrl = from.imageUrl,
        firstName = from.firstName,
        lastName = from.lastName,
        phoneNumber = from.phoneNumber,
        email = from.email,
        dateOfBirth = DateStringUtils.parseDate(from.dateOfBirth),
        gender = from.gender,
        verifiedEmail = from.isVerifiedEmail,
    )
}
