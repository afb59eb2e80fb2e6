/*
 * Turns reminders JSON into RemindersResponse objects with Moshi, using two polymorphic layers.
 * The outer layer reads the "__type" field of the reply to choose the RemindersResponse subtype.
 * The inner layer reads "__type" again inside each notificationData object to choose the
 * NotificationData subclass. For example,
 * {"__type":"Success","data":[{"notificationId":"a1",...,"notificationData":{"__type":...}}]}
 * becomes a Reminder whose list holds one ReminderData with reminderId "a1". Its notificationData
 * is the subclass whose NotificationType string matches the inner label.
 */
package com.galvara.core.model.notification

import app.core.JsonSerializer
import com.galvara.core.model.consultation.ConsultationTypeUpperCaseAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import util.addKotlinJsonAdapter

/**
 * A single shared object that supplies the adapter JsonSerializer asks for, so callers never build
 * their own Moshi setup for reminders.
 */
object RemindersResponseConverter :
    JsonSerializer<RemindersResponse>() {
    /**
     * This is a getter, so every read builds a new Moshi instance and a new adapter; nothing is
     * cached between reads. A label with no registered subtype makes the adapter throw
     * JsonDataException. That includes any outer "__type" other than the SUCCESS string, because
     * only Reminder is registered, and any inner label missing from the list below.
     */
    override val adapter: JsonAdapter<RemindersResponse> get() {
        // The two polymorphic factories go on the builder first, so Moshi tries them before
        // anything added later. ConsultationTypeUpperCaseAdapter is added to whatever
        // addKotlinJsonAdapter returns. The NotificationData factory registers 19 subclasses, each
        // keyed by the type string of its NotificationType entry. A new NotificationData subclass
        // needs its own withSubtype call here, or payloads carrying its label will fail to parse.
        // Two subclasses sharing one label make withSubtype throw IllegalArgumentException while
        // the adapter is built.
        return addKotlinJsonAdapter(
            Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of<RemindersResponse>(
                        RemindersResponse::class.java,
                        "__type"
                    )
                        .withSubtype(
                            RemindersResponse.Reminder::class.java,
                            RemindersResponse.ResponseType.SUCCESS.type
                        )
                )
                .add(
                    PolymorphicJsonAdapterFactory.of<NotificationData>(NotificationData::class.java, "__type")
                        .withSubtype(
                            NotificationData.ConsultationCreated::class.java,
                            NotificationData.NotificationType.CONSULTATION_CREATED.type
                        )
                        .withSubtype(
                            NotificationData.ConsultationCreatedV2::class.java,
                            NotificationData.NotificationType.CONSULTATION_CREATED_V2.type
                        )
                        .withSubtype(
                            NotificationData.ConsultationReminder::class.java,
                            NotificationData.NotificationType.CONSULTATION_REMINDER.type
                        )
                        .withSubtype(
                            NotificationData.ConsultationReminderV2::class.java,
                            NotificationData.NotificationType.CONSULTATION_REMINDER_V2.type
                        )
                        .withSubtype(
                            NotificationData.ConsultationReached::class.java,
                            NotificationData.NotificationType.CONSULTATION_REACHED.type
                        )
                        .withSubtype(
                            NotificationData.DoctorPrescribed::class.java,
                            NotificationData.NotificationType.DOCTOR_PRESCRIBED.type
                        )
                        .withSubtype(
                            NotificationData.DoctorPrescribedV2::class.java,
                            NotificationData.NotificationType.DOCTOR_PRESCRIBED_V2.type
                        )
                        .withSubtype(
                            NotificationData.DeliveryUpdated::class.java,
                            NotificationData.NotificationType.DELIVERY_UPDATED.type
                        )
                        .withSubtype(
                            NotificationData.WellnessConsultationRequested::class.java,
                            NotificationData.NotificationType.WELLNESS_CONSULTATION_REQUESTED.type
                        )
                        .withSubtype(
                            NotificationData.InAppWebLink::class.java,
                            NotificationData.NotificationType.IN_APP_WEB_LINK.type
                        )
                        .withSubtype(
                            NotificationData.FollowUpConfirmAppointment::class.java,
                            NotificationData.NotificationType.FOLLOW_UP_CONFIRMATION.type
                        )
                        .withSubtype(
                            NotificationData.FollowUpPayAppointment::class.java,
                            NotificationData.NotificationType.FOLLOW_UP_PAYMENT.type
                        )
                        .withSubtype(
                            NotificationData.FollowUpNotifyConfirm::class.java,
                            NotificationData.NotificationType.FOLLOW_UP_NOTIFY_CONFIRM.type
                        )
                        .withSubtype(
                            NotificationData.FollowUpExpired::class.java,
                            NotificationData.NotificationType.FOLLOW_UP_EXPIRED.type
                        )
                        .withSubtype(
                            NotificationData.DeliverySuccess::class.java,
                            NotificationData.NotificationType.DELIVERY_SUCCESS.type
                        )
                        .withSubtype(
                            NotificationData.RefundCoverage::class.java,
                            NotificationData.NotificationType.REFUND_COVERAGE.type
                        )
                        .withSubtype(
                            NotificationData.Inform::class.java,
                            NotificationData.NotificationType.INFORM.type
                        )
                        .withSubtype(
                            NotificationData.ApprovedCart::class.java,
                            NotificationData.NotificationType.APPROVED_CART.type
                        )
                        .withSubtype(
                            NotificationData.RejectedCart::class.java,
                            NotificationData.NotificationType.REJECTED_CART.type
                        )
                )
        )
            .add(ConsultationTypeUpperCaseAdapter)
            .build()
            .adapter(RemindersResponse::class.java)
    }
}
