/*
 * Holds one booked consultation with a nested DoctorInfoUiModel; unlike the list row models, it
 * does not extend ListItem.
 */
package app.activity.ui

import com.galvara.core.model.consultation.ConsultationType

data class AppointmentActivityUiModel(
    val bookingId: String,
    val consultationStartTime: Long,
    val consultationEndTime: Long,
    val consultationChannel: ConsultationType,
    val consultationFee: Double,
    val symptom: String,
    val doctorInfo: DoctorInfoUiModel
)
