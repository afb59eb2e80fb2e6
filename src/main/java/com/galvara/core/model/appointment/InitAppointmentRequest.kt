/*
 * Carries the patient's input for starting an appointment with a doctor, in one of two shapes. The
 * sealed parent holds the fields both shapes share, so code can read them without knowing the
 * shape, while a when over the subtypes must cover both. Each subtype sets meetingType itself, so
 * that value always agrees with the subtype.
 */
package com.galvara.core.model.appointment

import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.home.MeetingType
import java.io.File

sealed class InitAppointmentRequest(
    open val meetingType: MeetingType,
    open val doctorUSID: String,
    open val consultationType: ConsultationType,
    open val symptom: String,
    open val allergies: List<String>,
    open val attachments: List<File>,
    open val durationOfSymptom: Int,
    open val durationPeriodIndex: Int,
) {

    /**
     * Passes MeetingType.INSTANT up to the parent and takes no time slot.
     */
    data class Instant(
        override val doctorUSID: String,
        override val consultationType: ConsultationType,
        override val symptom: String,
        override val allergies: List<String>,
        override val attachments: List<File>,
        override val durationOfSymptom: Int,
        override val durationPeriodIndex: Int,
    ) : InitAppointmentRequest(
        MeetingType.INSTANT,
        doctorUSID,
        consultationType,
        symptom,
        allergies,
        attachments,
        durationOfSymptom,
        durationPeriodIndex,
    )

    /**
     * Passes MeetingType.SCHEDULE and adds timeSlotId, the only field a scheduled request has
     * beyond the shared ones.
     */
    data class Schedule(
        override val doctorUSID: String,
        override val consultationType: ConsultationType,
        override val symptom: String,
        override val allergies: List<String>,
        override val attachments: List<File>,
        override val durationOfSymptom: Int,
        override val durationPeriodIndex: Int,
        val timeSlotId: String,
    ) : InitAppointmentRequest(
        MeetingType.SCHEDULE,
        doctorUSID,
        consultationType,
        symptom,
        allergies,
        attachments,
        durationOfSymptom,
        durationPeriodIndex,
    )
}
