package com.dravatro.aktivocore.data.models.auth

/**
 * The signed-in member's id and tokens as the SDK holds them.
 */
data class AktivoUserAuthInfo(
    val userId: String,
    val accessToken: String,
    val refreshToken: String,
)
