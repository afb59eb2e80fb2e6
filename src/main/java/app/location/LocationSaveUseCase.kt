/*
 * Fetches the last known location on the IO dispatcher through a LastLocationFetcher built on the
 * repository's location data source; the Unit? parameter is never read.
 */
package app.location

import android.location.Location
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.state.AppDataSources
import result.Result2

class LocationSaveUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val locationRepository: AppDataSources
) : BaseUseCase<Unit?, Location>(coroutinesDispatcherProvider.ioDispatcher) {
    override suspend fun execute(parameters: Unit?): Result2<Location> {
        return app.location2.LastLocationFetcher(locationRepository.locationDataSource).fetch()
    }
}
