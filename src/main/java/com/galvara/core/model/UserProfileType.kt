/*
 * Groups two string constants: a query key name and a profile-type value.
 */
package com.galvara.core.model

object UserProfileType {
    const val USER_PROFILE_TYPE_QUERY = "userProfileType"
    const val GALVARA_USER_PROFILE_V1 = "MorDeeUserProfileV1"
}
