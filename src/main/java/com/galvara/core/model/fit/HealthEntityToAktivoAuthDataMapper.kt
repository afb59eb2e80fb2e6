/*
 * Copies a stored health record's access token, refresh token and member id into an
 * AktivoAuthData, passed by position.
 */
package com.galvara.core.model.fit

import app.database.HealthEntity

object HealthEntityToAktivoAuthDataMapper {
    fun map(from: HealthEntity): AktivoAuthData {
        return AktivoAuthData(
            from.accessToken,
            from.refreshToken,
            from.memberId
        )
    }
}
