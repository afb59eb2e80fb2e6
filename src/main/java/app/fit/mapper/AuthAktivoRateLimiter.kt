package app.fit.mapper

import app.database.HealthEntity
import app.storage.RateLimiterStore
import com.galvara.core.model.fit.AktivoAuthData
import core.ResponseHandler
import health.data.HealthAuthDataSource
import health.data.HealthRemoteRepository
import health.data.HealthRepository
import java.util.concurrent.TimeUnit

/**
 * The base handler receives a QueryOnSubscribe built from 14 days, this class's name as key and
 * the persistent store.
 */
class AuthAktivoRateLimiter(
    private val localHealthDataSource: HealthAuthDataSource,
    private val networkHealthDataSource: HealthRepository,
    private val authAktivoResponseHandler: AuthAktivoResponseHandler,
    rateLimitPersistStorage: RateLimiterStore
) :
    ResponseHandler(QueryOnSubscribe(14, TimeUnit.DAYS, "AuthAktivoRateLimiter", rateLimitPersistStorage)) {
    override suspend fun fetchRemote(): Any {
        // The cast requires networkHealthDataSource to be a HealthRemoteRepository; any other
        // HealthRepository throws ClassCastException.
        return authAktivoResponseHandler.handleResult((networkHealthDataSource as HealthRemoteRepository).authAktivo())
    }

    override suspend fun saveAuthData(data: Any) {
        // data must be an AktivoAuthData; the entity is written with id 0 and that member id and
        // both tokens.
        val authData = data as AktivoAuthData
        localHealthDataSource.healthDao.setHealthData(
            HealthEntity(
                0,
                memberId = authData.memberId,
                bearerToken = authData.bearerToken,
                refreshToken = authData.refreshToken
            )
        )
    }

    override suspend fun fetchLocal(): Any? {
        return localHealthDataSource.fetchAktivoAuthData()
    }
}
