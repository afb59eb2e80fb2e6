/*
 * Runs fetchDataOrigins with the client on Dispatchers.IO and returns its result once the read
 * finishes.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Health data read helper task D
suspend fun HealthReadTaskD(dataSource: HealthDataSource, client: HealthConnectClient) = withContext(Dispatchers.IO) {
    fetchDataOrigins(client)
}
