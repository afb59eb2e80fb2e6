/*
 * Reads the stored health entity from the DAO and maps it into AktivoAuthData, wrapping the
 * outcome in a Result2 so callers get either a Success or a NoDataError Failure.
 */
package health.data

import app.database.HealthDao
import app.error.NoDataError
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.fit.AktivoAuthData
import com.galvara.core.model.fit.HealthEntityToAktivoAuthDataMapper

class HealthAuthDataSource(
    internal val healthDao: HealthDao
) {
    suspend fun fetchAktivoAuthData(): Result2<AktivoAuthData> {
        val fitHealthEntity = healthDao.getHealthItem()

        // A null entity from getHealthItem means nothing is stored yet, which is reported as
        // NoDataError rather than thrown.
        if (fitHealthEntity != null) {
            return Success(
                HealthEntityToAktivoAuthDataMapper.map(fitHealthEntity),
            )
        }

        return Failure(
            NoDataError,
        )
    }
}
