/*
 * Holds raw card entry fields; expiry month and year may be null, and AddCardUseCase2 treats null
 * as an invalid expiry.
 */
package app.payment2

data class CardInputParams(
    val name: String,
    val number: String,
    val expirationMonth: Int?,
    val expirationYear: Int?,
    val securityCode: String
) {
    override fun toString(): String =
        "Params(name=$name, number=$number, expirationMonth=$expirationMonth, expirationYear=$expirationYear, securityCode=$securityCode)"
}
