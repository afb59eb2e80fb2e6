/*
 * List row for a consultation with its status and flat doctor fields; bookingId goes to ListItem,
 * and data-class equality compares every property.
 */
package app.activity.ui

import com.galvara.core.model.consultation.ConsultationStatus
import com.galvara.core.model.consultation.ConsultationType

data class ConsultationUiModel(
    val bookingId: String,
    val consultationStartTime: Long,
    val consultationEndTime: Long,
    val consultationChannel: ConsultationType,
    val consultationStatus: ConsultationStatus,
    val doctorName: String,
    val doctorSpecialty: String,
    val doctorImageUrl: String,
) : ListItem(bookingId)
