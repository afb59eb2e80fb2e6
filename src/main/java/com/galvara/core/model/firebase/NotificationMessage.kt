/*
 * Models booking-order push notifications as a sealed Parcelable hierarchy. Each subclass carries
 * only the order reference and fixes its own pair of notification type and booking status, so a
 * case is chosen by subclass rather than by setting fields.
 */
package com.galvara.core.model.firebase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the subclass constructor property. The two enum fields are still correct
 * after unparcelling because each subclass constructor passes the same constants again.
 */
sealed class NotificationMessage(open val bookingOrderRef : String,
                                 val notificationType: NotificationType,
                                 val bookingStatus : BookingStatusType): Parcelable {

    @Parcelize
    data class PrescriptionType(override val bookingOrderRef: String) :
        NotificationMessage(bookingOrderRef, NotificationType.PRESCRIPTION_TYPE, BookingStatusType.PRESCRIPT_TYPE)

    /**
     * BookingMessage, UpcomingType and MeetingType all share APPOINTMENT_TYPE and differ only in
     * bookingStatus.
     */
    @Parcelize
    data class BookingMessage(override val bookingOrderRef: String) :
        NotificationMessage(bookingOrderRef, NotificationType.APPOINTMENT_TYPE, BookingStatusType.BOOKING_TYPE)

    @Parcelize
    data class UpcomingType(override val bookingOrderRef: String) :
        NotificationMessage(bookingOrderRef, NotificationType.APPOINTMENT_TYPE,  BookingStatusType.UPCOMING_TYPE)

    @Parcelize
    data class MeetingType(override val bookingOrderRef: String) :
        NotificationMessage(bookingOrderRef, NotificationType.APPOINTMENT_TYPE,  BookingStatusType.MEETING_TYPE)

    enum class NotificationType(val key : String) {
        APPOINTMENT_TYPE("appointment"),
        PRESCRIPTION_TYPE("prescription")
    }

    enum class BookingStatusType(val key : String) {
        BOOKING_TYPE("startBooking"),
        UPCOMING_TYPE("upcoming"),
        MEETING_TYPE("meeting"),
        PRESCRIPT_TYPE("prescript")
    }
}
