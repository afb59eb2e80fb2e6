/*
 * Groups the refresh token, bearer token and login method as plain strings.
 */
package com.galvara.core.model.auth

data class AuthToken(
    val refreshToken: String,
    val bearerToken: String,
    val loginMethod: String
)
