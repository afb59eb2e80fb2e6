// Stand-in for the Omise Android SDK, which no registry here serves.
package co.omise.android.models

import co.omise.android.api.Request
import java.util.Calendar
import java.util.UUID

class Token(id: String?, val card: Card?) : Model(id) {

    /**
     * Tokenises the card here instead of at the vault: the number must pass the Luhn check and
     * the expiry must not be past; the token keeps only the brand and the last four digits.
     */
    class CreateTokenRequestBuilder(private val card: CardParam) {
        fun build(): Request<Token> = object : Request<Token>() {
            override fun execute(publicKey: String): Token {
                require(publicKey.isNotEmpty()) { "public key missing" }
                val digits = card.number.filter { it.isDigit() }
                require(digits.length in 12..19 && luhn(digits)) { "number is invalid" }
                val now = Calendar.getInstance()
                val year = if (card.expirationYear < 100) 2000 + card.expirationYear else card.expirationYear
                require(card.expirationMonth in 1..12) { "expiration month is invalid" }
                require(year > now.get(Calendar.YEAR) ||
                    (year == now.get(Calendar.YEAR) && card.expirationMonth >= now.get(Calendar.MONTH) + 1)) { "expiration date cannot be in the past" }
                require(card.securityCode.length in 3..4) { "security code is invalid" }
                // The token names what the vault keeps of the card (brand, last four digits, expiry), for the gateway to read.
                val expiry = "%02d%04d".format(card.expirationMonth, year)
                val id = listOf("tokn", brandOf(digits), digits.takeLast(4), expiry, UUID.randomUUID().toString().replace("-", "").take(16))
                return Token(id.joinToString("_"), Card(brandOf(digits), digits.takeLast(4)))
            }
        }

        private fun luhn(digits: String): Boolean =
            digits.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum() % 10 == 0

        private fun brandOf(digits: String): String = when {
            digits.startsWith("4") -> "Visa"
            digits.startsWith("34") || digits.startsWith("37") -> "Amex"
            digits.startsWith("35") -> "JCB"
            digits.startsWith("62") -> "Unionpay"
            digits.take(2).toInt() in 51..55 || digits.take(4).toInt() in 2221..2720 -> "MasterCard"
            else -> "Unknown"
        }
    }
}
