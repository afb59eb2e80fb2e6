/*
 * AppEvent carrying the followUpId string for the follow-up confirmation screen.
 */
package app.home2

data class NavigateToFollowUpConfirmation(val followUpId: String): AppEvent()
