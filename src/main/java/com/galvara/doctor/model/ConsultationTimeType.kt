/*
 * Two-way choice between an instant consultation and a scheduled one.
 */
package com.galvara.doctor.model

enum class ConsultationTimeType {
    INSTANT,
    SCHEDULE,
}
