/*
 * Holds a PIN and its confirmation, and toString prefixes Params( instead of the class name.
 */
package auth

data class PinParams(
    val pin: String,
    val confirmPIN: String,
) {
    override fun toString(): String = "Params(pin=$pin, confirmPIN=$confirmPIN)"
}
