/*
 * Carries the follow-up id to look up; toString labels it Params.
 */
package app.consultation

data class FollowUpIdParams(
    val followUpId: String
) {
    override fun toString(): String = "Params(followUpId=$followUpId)"
}
