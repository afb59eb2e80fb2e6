/*
 * Runs fetchWeeklySteps with the client on Dispatchers.IO and suspends the caller until it
 * returns.
 */
package app.health

import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Health data read helper task I
suspend fun HealthReadTaskI(dataSource: HealthDataSource, client: HealthConnectClient) = withContext(Dispatchers.IO) {
    fetchWeeklySteps(client)
}
