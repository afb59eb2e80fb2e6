/*
 * Reads Aktivo auth data from a local source, or fetches it remotely and runs it through
 * AuthAktivoResponseHandler, then stores the tokens back in the local health table. The base
 * pipeline gets a CachePolicy of 14 days named "AuthAktivoRateLimiter" and persisted in the given
 * RateLimiterStore.
 */
package app.fit.mapper

import app.database.HealthEntity
import app.storage.RateLimiterStore
import com.galvara.core.model.fit.AktivoAuthData
import app.core.CachePolicy
import app.core.mapper.AbstractPipeline
import health.data.HealthAuthDataSource
import health.data.HealthRemoteRepository
import health.data.HealthRepository
import java.util.concurrent.TimeUnit
import result.Result2

class AuthAktivoRateLimiter(
    private val localHealthDataSource: HealthAuthDataSource,
    private val networkHealthDataSource: HealthRepository,
    private val authAktivoResponseHandler: AuthAktivoResponseHandler,
    rateLimitPersistStorage: RateLimiterStore
) :
    AbstractPipeline<Unit, AktivoAuthData>(CachePolicy(14, TimeUnit.DAYS, "AuthAktivoRateLimiter", rateLimitPersistStorage)) {
    override suspend fun fetchFallback(): Any? {
        // This cast throws for any HealthRepository that is not a HealthRemoteRepository; the raw
        // Result2 is handed to the handler to deserialize.
        return authAktivoResponseHandler.deserializeResponse((networkHealthDataSource as HealthRemoteRepository).authAktivo() as Result2<*>)
    }

    override suspend fun handleResult(output: AktivoAuthData) {
        val authData = output
        // Row id 0 is passed, with the bearer token stored as the access token.
        localHealthDataSource.healthDao.setHealthData(
            HealthEntity(
                0,
                memberId = authData.memberId,
                accessToken = authData.bearerToken,
                refreshToken = authData.refreshToken
            )
        )
    }

    override suspend fun fetchRaw(): Any? {
        return localHealthDataSource.fetchAktivoAuthData()
    }
}
