/*
 * AppEvent carrying the refCode string for opening an activity detail.
 */
package app.home2

data class NavigateToActivityDetail(val refCode: String) : AppEvent()
