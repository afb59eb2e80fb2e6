/*
 * Wraps the reference code used to look up one activity's detail.
 */
package activities

data class RefCodeParams(
    val refCode: String
) {
    override fun toString(): String = "Params(refCode=$refCode)"
}
