/*
 * Moves the fetchHeartRateMinMax call onto Dispatchers.IO and hands its result back to the
 * suspended caller.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Health data read helper task C
suspend fun HealthReadTaskC(dataSource: HealthDataSource, client: HealthConnectClient) = withContext(Dispatchers.IO) {
    fetchHeartRateMinMax(client)
}
