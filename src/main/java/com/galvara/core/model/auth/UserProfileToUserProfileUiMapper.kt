/*
 * Turns a domain UserProfile into the Parcelable UserProfileUi, defaulting a null email to empty
 * and reformatting the birth date as dd/MM/yyyy in the default locale.
 */
package com.galvara.core.model.auth

import app.parseDate
import com.galvara.core.model.Gender
import java.text.SimpleDateFormat
import java.util.Locale

object UserProfileToUserProfileUiMapper {
    fun map(from: UserProfile): UserProfileUi {
        with(from) {
            return UserProfileUi(
                profileImage = imageUrl,
                displayName = firstName + " " + lastName,
                firstname = firstName,
                lastname = lastName,
                phoneNumber = phoneNumber,
                email = email ?: "",
                birthdate = parseDateOfBirth(dateOfBirth),
                gender = gender,
                isVerifiedEmail = isVerifiedEmail
            )
        }
    }

    private fun parseDateOfBirth(date: String?): String {
        // A null dateOfBirth throws NullPointerException here instead of yielding an empty date.
        val parseDate = date!!.parseDate()
        val dateOfBirthDdMmYyyy =
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(parseDate)
        return dateOfBirthDdMmYyyy
            ?: throw IllegalArgumentException("Parse date error")
    }
}
