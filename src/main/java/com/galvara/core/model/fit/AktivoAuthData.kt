/*
 * Carries the bearer and refresh tokens together with the member id.
 */
package com.galvara.core.model.fit

data class AktivoAuthData(
    val bearerToken: String,
    val refreshToken: String,
    val memberId: String,
)
