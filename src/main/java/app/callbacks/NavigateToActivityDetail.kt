/*
 * Navigation event carrying only the reference code of an activity detail.
 */
package app.callbacks

data class NavigateToActivityDetail(val refCode: String) : NavigationEvent()
