/*
 * List row for a summarizing consultation, like ConsultationUiModel but without a status;
 * bookingId goes to ListItem.
 */
package app.activity.ui

import com.galvara.core.model.consultation.ConsultationType

data class ConsultationSummarizingUiModel(
    val bookingId: String,
    val consultationStartTime: Long,
    val consultationEndTime: Long,
    val consultationChannel: ConsultationType,
    val doctorName: String,
    val doctorSpecialty: String,
    val doctorImageUrl: String
) : ListItem(bookingId)
