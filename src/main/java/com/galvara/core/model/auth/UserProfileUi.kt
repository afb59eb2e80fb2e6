/*
 * Parcelable profile for display, with @Parcelize generating the parcel code so it can travel in
 * Android Bundles; birthdate holds preformatted text.
 */
package com.galvara.core.model.auth

import android.os.Parcelable
import com.galvara.core.model.Gender
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfileUi(
    val profileImage: String,
    val displayName: String,
    val firstname: String,
    val lastname: String,
    val phoneNumber: String,
    val email: String,
    val birthdate: String,
    val gender: Gender,
    val isVerifiedEmail: Boolean
) : Parcelable
