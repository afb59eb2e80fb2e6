/*
 * Satisfies CardRepository's placesClient property with the Places client passed to the
 * constructor.
 */
package app.payment3

import com.google.android.libraries.places.api.net.PlacesClient

class PlacesClientHolder(override val placesClient: PlacesClient) : CardRepository
