/*
 * Pairs a string user ID with a numeric uid.
 */
package com.galvara.core.model.auth

data class LegacyUserIdentity(
    val userId: String,
    val uid: Int
)
