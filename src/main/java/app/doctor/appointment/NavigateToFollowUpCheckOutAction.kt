/*
 * View state requesting the follow-up checkout, carrying the follow-up id and doctor image URL.
 */
package app.doctor.appointment

internal data class NavigateToFollowUpCheckOutAction(
    val followUpId: String,
    val doctorImageUrl: String,
) : ViewState() {
    override fun toString(): String =
        "NavigateToFollowUpCheckOut(followUpId=$followUpId, doctorImageUrl=$doctorImageUrl)"
}
