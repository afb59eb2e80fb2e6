/*
 * Fetches the user's allergy data as JSON through a request queue, picking one of two health API
 * endpoints by a configuration flag and turning a cancellation not caused by the caller into a
 * timeout failure.
 */
package allergy

import app.toResult
import app.coroutine.RequestQueue
import com.google.gson.JsonElement
import result.Failure
import result.Result2
import com.galvara.core.api.HealthApi
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.exception.NetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class AllergyRepositoryImpl internal constructor(
    private val healthApi: HealthApi,
    private val networkQueue: RequestQueue,
    private val configurationManager: ConfigurationManager
) : AllergyRepository {

    override suspend fun fetchAllergies(): Result2<JsonElement?> {
        return try {
            // The flag is read inside the submitted block, so it is checked on every fetch rather
            // than once.
            val allergiesResponse = networkQueue.submit {
                if (configurationManager.isEnableNewDoctorApp) {
                    healthApi.getBizUserAllergies()
                } else {
                    healthApi.getUserAllergies()
                }
            }
            allergiesResponse.toResult()
        } catch (exception: CancellationException) {
            // ensureActive rethrows when the calling coroutine itself was cancelled, so only a
            // cancellation from elsewhere becomes a timeout failure.
            coroutineContext.ensureActive()
            Failure(NetworkException.NetworkTimeOutException())
        }
    }
}
