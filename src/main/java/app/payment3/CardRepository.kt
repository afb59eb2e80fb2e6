package app.payment3

import com.google.android.libraries.places.api.net.PlacesClient

/** The Google Places client the address search runs on. */
interface CardRepository {
    val placesClient: PlacesClient
}
