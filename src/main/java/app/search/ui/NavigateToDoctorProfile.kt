/*
 * SearchEvent sent with a doctor id string when a search result asks to open a profile.
 */
package app.search.ui

data class NavigateToDoctorProfile(val doctorUSID: String) : SearchEvent()
