/*
 * Models the reminders shown to the user as a closed set of seven variants, each with a shared id
 * and expiry time plus fields for its own kind. Every subclass overrides id and expiredTime and
 * passes them, with one fixed ReminderUIType, up to the sealed base. So the base's type always
 * matches the concrete subclass, and callers can branch on the subclass or read type.typeId as an
 * integer.
 */
package com.galvara.core.model.notification

import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.doctor.ReminderDoctorUI

/**
 * id and expiredTime are open so the data subclasses can redeclare them in their primary
 * constructors, which makes them part of each subclass's equals, hashCode and copy.
 */
sealed class ReminderUI(
    open val id: String,
    val type: ReminderUIType,
    open val expiredTime: Long
) {
    data class UpComingAppointment(
        override val id: String,
        override val expiredTime: Long,

        val refCode: Ref,
        val doctor: ReminderDoctorUI,
        val appointmentTime: Long
    ) : ReminderUI(id, ReminderUIType.UPCOMING_APPOINTMENT, expiredTime)


    data class OngoingAppointment(
        override val id: String,
        override val expiredTime: Long,

        val doctor: ReminderDoctorUI,
        val preConsultationModel: PreConsultationModel,
    ) : ReminderUI(id, ReminderUIType.ONGOING_APPOINTMENT, expiredTime)

    /**
     * This variant's own prescriptionExpiredTime is kept apart from the reminder's expiredTime,
     * and either reference number may be null.
     */
    data class AvailablePrescription(
        override val id: String,
        override val expiredTime: Long,

        val orderNumber: String?,
        val bookingId: String?,
        val prescriptionExpiredTime: Long
    ) : ReminderUI(id, ReminderUIType.AVAILABLE_PRESCRIPTION, expiredTime)


    data class PendingNutritionistAppointment(
        override val id: String,
        override val expiredTime: Long,

        val url: String,
        val title: String,
        val body: String
    ) : ReminderUI(id, ReminderUIType.PENDING_NUTRITIONIST_APPOINTMENT, expiredTime)

    data class FollowUpConfirmAppointment(
        override val id: String,
        override val expiredTime: Long,

        val doctor: ReminderDoctorUI,
        val appointmentTime: Long,
        val followUpId: String,
        val url: String
    ) : ReminderUI(id, ReminderUIType.FOLLOW_UP_CONFIRM_APPOINTMENT, expiredTime)


    data class FollowUpPayAppointment(
        override val id: String,
        override val expiredTime: Long,

        val bookingId: String,
        val doctor: ReminderDoctorUI,
        val appointmentTime: Long
    ) : ReminderUI(id, ReminderUIType.FOLLOW_UP_PAY_APPOINTMENT, expiredTime)

    data class ApprovedCart constructor(
        override val id: String,
        override val expiredTime: Long,
        val refKey: String
    ) : ReminderUI(id, ReminderUIType.APPROVED_CART, expiredTime)

    /**
     * Each typeId is fixed by hand, so reordering the constants changes their ordinals but not
     * their ids. For example, APPROVED_CART has ordinal 6 and typeId 7.
     */
    enum class ReminderUIType(val typeId: Int) {
        UPCOMING_APPOINTMENT(1),
        ONGOING_APPOINTMENT(2),
        AVAILABLE_PRESCRIPTION(3),
        PENDING_NUTRITIONIST_APPOINTMENT(4),
        FOLLOW_UP_CONFIRM_APPOINTMENT(5),
        FOLLOW_UP_PAY_APPOINTMENT(6),
        APPROVED_CART(7),
    }
}
