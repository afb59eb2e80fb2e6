/*
 * Holds the search text for AutocompletePlacesUseCase; toString labels it Params.
 */
package app.payment2

data class PlaceSearchParams(val word: String) {
    override fun toString(): String = "Params(word=$word)"
}
