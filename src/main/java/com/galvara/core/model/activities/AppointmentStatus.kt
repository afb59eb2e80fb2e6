/*
 * Lists appointment states, each pairing the lowercase key used in JSON with a display label.
 */
package com.galvara.core.model.activities

/**
 * Keys must stay unique, because AppointmentStatusAdapter.fromJson returns the first entry whose
 * key matches. The status label is not used when converting to or from JSON.
 */
enum class AppointmentStatus(val key: String, val status: String) {
    PENDING_PAYMENT("pending_payment", "Pending Payment"),
    DRAFT("draft", "draft"),
    CREATED("created", "Created"),
    READY("ready", "Ready"),
    STARTED("started", "Started"),
    JOIN("join", "Join"),
    CANCELLED("cancelled", "Cancelled"),
    ABSENCE("absence", "Absence"),
    DOCTOR_ABSENCE("doctor_absence", "Doctor Absence"),
    PATIENT_ABSENCE("patient_absence", "Patient Absence"),
    FINISHED("finished", "Finished"),
    SUMMARIZED("summarized", "Summarized"),
    DONE("done", "Done"),
    SUMMARIZATION_EXPIRED("summarization_expired", "Summarization Expired");
}
