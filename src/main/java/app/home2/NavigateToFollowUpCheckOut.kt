/*
 * AppEvent carrying the follow-up id and the doctor image URL for check-out.
 */
package app.home2

data class NavigateToFollowUpCheckOut(val followUpId: String, val doctorImageUrl: String) :
    AppEvent()
