/*
 * Posts a loading signal, then runs the location lookup for the point and passes each result to a
 * LocationResultCollector.
 */
package app.payment3

import com.google.android.gms.maps.model.LatLng
import location.LocationRequest

internal suspend fun LocationSelectionViewModel.loadLocation(location: LatLng) {
    loadingState.postValue(Unit)

    locationUseCase.execute(LocationRequest(location))
        .collect(LocationResultCollector(this, location))
}
