package com.galvara.core.model.doctor

/**
 * Maps instant and scheduled appointments to the integer codes 0 and 1.
 */
enum class AppointmentType(val type: Int) {
    INSTANT(0),
    SCHEDULE(1)
}
