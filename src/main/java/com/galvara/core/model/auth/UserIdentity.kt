/*
 * Plain holder of an account id, a user id string and a numeric uid.
 */
package com.galvara.core.model.auth

data class UserIdentity(
    val accountId: Int,
    val userId: String,
    val uid: Int
)
