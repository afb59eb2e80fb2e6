/*
 * Pairs a name with a flag, and is compared by both fields.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
