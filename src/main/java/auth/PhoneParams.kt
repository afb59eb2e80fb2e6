/*
 * Use-case input holding a raw phone number; toString labels it Params.
 */
package auth

data class PhoneParams(val phoneNumber: String) {
    override fun toString(): String = "Params(phoneNumber=$phoneNumber)"
}
