/*
 * Holds the single card token for AddCardUseCase; toString shows it under the label Params.
 */
package app.payment2

data class CardTokenParams(val cardToken: String) {
    override fun toString(): String = "Params(cardToken=$cardToken)"
}
