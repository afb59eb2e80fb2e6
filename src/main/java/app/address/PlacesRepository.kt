/*
 * Holds a CardRepository under the name placesDataSource and has no behavior of its own.
 */
package app.address

import app.payment3.CardRepository

class PlacesRepository(
    val placesDataSource: CardRepository
)
