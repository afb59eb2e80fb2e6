/*
 * View state asking the screen to open follow-up confirmation for this id.
 */
package app.doctor.appointment

data class NavigateToFollowUpConfirmation(
    val followUpId: String
) : ViewStateBase()
