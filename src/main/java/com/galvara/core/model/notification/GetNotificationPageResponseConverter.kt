/*
 * Builds the Moshi JsonAdapter that turns notification-page JSON into GetNotificationPageResponse
 * objects and back. Decoding happens at two levels. The first factory reads the top-level "__type"
 * to choose the response subtype. Each Notification's notificationData object is then routed by
 * its own "__type", through the second factory, to one of 20 NotificationData subtypes. The two
 * factories share a key name but act on different objects, so they do not clash. Every label is an
 * enum's type string, so changing such a string changes what the JSON must carry.
 */
package com.galvara.core.model.notification

import com.galvara.core.model.consultation.ConsultationTypeUpperCaseAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import util.addKotlinJsonAdapter

import app.core.JsonSerializer

/**
 * Only the SUCCESS and SUCCESS_TH labels are registered for the response. FAILED's label "Failed"
 * has no subtype, so a body whose top-level "__type" is "Failed" cannot decode through this
 * adapter and throws instead of producing a value.
 */
object GetNotificationPageResponseConverter : JsonSerializer<GetNotificationPageResponse>() {
    /**
     * This is a getter, so every read of adapter runs the whole body again: a new Moshi.Builder,
     * both factories and a new Moshi are created each time, and nothing is cached in this object.
     * withSubtype throws IllegalArgumentException when it sees a label it has already registered.
     * If two NotificationType entries ever share a type string, every read of adapter throws while
     * building, not just when decoding one message.
     */
    override val adapter: JsonAdapter<GetNotificationPageResponse> get() {
        // The configured builder passes through addKotlinJsonAdapter, and ConsultationTypeUpperCaseAdapter is
        // added to what that returns before build. Labels must be unique within each factory, but
        // one subtype may have several: "Success" and "ดำเนินการสำเร็จ" both map to
        // NotificationPage, and when encoding, the first label registered for a subtype is
        // written. Neither factory sets a default or fallback, so a missing or unregistered
        // "__type" value makes decoding throw JsonDataException. A new NotificationData subclass
        // only decodes once its withSubtype line is added to the second factory.
        val moshi = addKotlinJsonAdapter(
            Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory
                        .of(
                            GetNotificationPageResponse::class.java,
                            "__type"
                        )
                        .withSubtype(
                            GetNotificationPageResponse.NotificationPage::class.java,
                            GetNotificationPageResponse.ResponseType.SUCCESS.type
                        )
                        .withSubtype(
                            GetNotificationPageResponse.NotificationPage::class.java,
                            GetNotificationPageResponse.ResponseType.SUCCESS_TH.type
                        )
                ).add(
                    PolymorphicJsonAdapterFactory
                        .of(
                            NotificationData::class.java,
                            "__type"
                        )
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
                        .withSubtype(
                            NotificationData.Fit::class.java,
                            NotificationData.NotificationType.FIT.type
                        )
                )
        ).add(ConsultationTypeUpperCaseAdapter)
            .build()
        // The adapter is requested for the sealed base type because the polymorphic factory
        // answers only for that exact type; an adapter asked for NotificationPage directly would
        // neither read nor write "__type". Encoding a NotificationPage here writes
        // "__type":"Success", because SUCCESS was registered before SUCCESS_TH. Example: a body
        // with top-level "__type":"Success" and one notification whose notificationData "__type"
        // equals CONSULTATION_REMINDER_V2.type decodes to a NotificationPage holding one
        // Notification with ConsultationReminderV2 data.
        return moshi.adapter(GetNotificationPageResponse::class.java)
    }
}
