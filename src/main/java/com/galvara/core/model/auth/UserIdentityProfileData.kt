/*
 * Pairs identity info with profile info for one user.
 */
package com.galvara.core.model.auth

data class UserIdentityProfileData(
    val userIdentity: UserIdentityInfo,
    val userProfile: UserProfileInfo
)
