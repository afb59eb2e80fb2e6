/*
 * Bundles the location clients and the app-state data source into one read-only holder.
 */
package app.state

import app.coroutine.AppStateDataSource
import app.location2.LocationClients

class AppDataSources(
    val locationDataSource: LocationClients,
    val appStateDataSource: AppStateDataSource,
)
