/*
 * Holds the action text sent when exchanging for an external auth URL.
 */
package auth

data class ExternalAuthParams(val action: String) {
    override fun toString(): String = "Params(action=$action)"
}
