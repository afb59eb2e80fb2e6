/*
 * Doctor details nested in AppointmentActivityUiModel; only the image URL may be null.
 */
package app.activity.ui

data class DoctorInfoUiModel(
    val doctorId: Int,
    val doctorName: String,
    val doctorSpecialty: String,
    val doctorImageUrl: String?,
    val doctorWorkPlace: String
)
