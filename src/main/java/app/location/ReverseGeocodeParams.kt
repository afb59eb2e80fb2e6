/*
 * Wraps the coordinate passed to ReverseGeocodeUseCase; toString prints only that location.
 */
package app.location

import com.google.android.gms.maps.model.LatLng

data class ReverseGeocodeParams(val location: LatLng) {
    override fun toString(): String = "Params(location=$location)"
}
