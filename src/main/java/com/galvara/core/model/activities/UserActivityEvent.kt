/*
 * Models an order's activity entry as a sealed set of appointment and prescription variants; each
 * variant passes its fixed ActivityType and its own orderNumber up to the base constructor.
 */
package com.galvara.core.model.activities

import com.squareup.moshi.Json

sealed class UserActivityEvent(
    @Json(name = "itemType")
    val activityType: ActivityType,
    open val orderNumber: String
) {
    data class Appointment(
        override val orderNumber: String,
        val orderGrandTotal: Double,
        val appointment: AppointmentDetail
    ) : UserActivityEvent(ActivityType.APPOINTMENT, orderNumber)

    data class Prescription(
        override val orderNumber: String,
        val orderStatus: String,
        val createdAt: String,
        val orderGrandTotal: Double,
        val prescription: PrescriptionDetail,
        val delivery: DeliveryDetail?
    ) : UserActivityEvent(ActivityType.PRESCRIPTION, orderNumber)

    enum class ActivityType(val type: String) {
        /**
         * These strings are the itemType labels the converter registers, so changing one changes
         * which JSON decodes to each variant.
         */
        APPOINTMENT("Appointment"),
        PRESCRIPTION("Prescription")
    }
}
