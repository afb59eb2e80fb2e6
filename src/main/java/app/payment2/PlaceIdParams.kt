/*
 * Wraps the Places place ID that FetchPlaceLatLngUseCase looks up.
 */
package app.payment2

data class PlaceIdParams(val placeId: String) {
    override fun toString() = "Params(placeId=$placeId)"
}
