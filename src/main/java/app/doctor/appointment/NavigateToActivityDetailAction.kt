/*
 * View state requesting navigation to an activity detail by its reference code.
 */
package app.doctor.appointment

internal data class NavigateToActivityDetailAction(
    val refCode: String,
) : ViewState() {
    override fun toString(): String = "NavigateToActivityDetail(refCode=$refCode)"
}
