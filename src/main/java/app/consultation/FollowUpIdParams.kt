/*
 * Holds one follow-up id as use-case input, printed as Params.
 */
package app.consultation

internal data class FollowUpIdParams(val followUpId: String) {
  override fun toString(): String = "Params(followUpId=$followUpId)"
}
