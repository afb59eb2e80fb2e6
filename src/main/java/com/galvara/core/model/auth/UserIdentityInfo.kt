/*
 * Plain holder of an account id, an account type and a main profile id.
 */
package com.galvara.core.model.auth

data class UserIdentityInfo(
    val accountId: Int,
    val accountType: Int,
    val userMainProfileId: Int
)
