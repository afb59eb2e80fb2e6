/*
 * Calls fetchRecentHeartRateSamples with both the data source and the client on Dispatchers.IO,
 * returning its result.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Health data read helper task E
suspend fun HealthReadTaskE(dataSource: HealthDataSource, client: HealthConnectClient) = withContext(Dispatchers.IO) {
    fetchRecentHeartRateSamples(dataSource, client)
}
