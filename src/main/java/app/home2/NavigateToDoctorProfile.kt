/*
 * AppEvent carrying the doctorID string of the profile to open.
 */
package app.home2

data class NavigateToDoctorProfile(val doctorID: String): AppEvent()
