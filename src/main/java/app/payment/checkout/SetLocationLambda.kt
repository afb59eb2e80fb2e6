/*
 * Starts reverse geocoding of a picked map point: posts a loading signal, then collects the
 * address flow into LocationSelectCollector along with that point.
 */
package app.payment.checkout

import app.location.ReverseGeocodeParams
import com.google.android.gms.maps.model.LatLng

suspend fun LocationViewModel.onLocationSelected(location: LatLng) {
    loadingEvent.postValue(Unit)
    val addressFlow = getFullAddressLocationUseCase.asFlow(ReverseGeocodeParams(location))
    addressFlow.collect(LocationSelectCollector(this, location))
}
