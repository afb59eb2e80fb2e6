/*
 * Lists the consultation statuses, each tied to the integer code that ConsultationStatusIdAdapter
 * reads and writes.
 */
package com.galvara.core.model.consultation

enum class ConsultationStatus(val status: Int) {

    UPCOMING(1),

    CANCELLED(2),

    EXPIRED(3),

    DOCTOR_WRITING_AN_ADVICE(4),

    YOUR_SUMMARY_NOTE_IS_READY(5),

    PRESCRIPTION_IS_READY(6),

    CONSULTATION_FINISHED(7)

}
