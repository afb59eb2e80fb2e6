package health.data

import app.database.HealthDao
import app.error.NoData
import com.galvara.core.model.fit.AktivoAuthData
import com.galvara.core.model.fit.HealthEntityToAktivoAuthDataMapper

class HealthAuthDataSource(
    internal val healthDao: HealthDao
) {
    /**
     * Returns Failure(NoData) when no health item is stored; otherwise the stored entity is mapped
     * into the auth data.
     */
    suspend fun fetchAktivoAuthData(): DataResult<AktivoAuthData> {
        val fitHealthEntity = healthDao.getHealthItem()

        if (fitHealthEntity != null) {
            return DataResult.Success(
                data = HealthEntityToAktivoAuthDataMapper.map(fitHealthEntity),
            )
        }

        return DataResult.Failure(
            error = NoData,
        )
    }
}
