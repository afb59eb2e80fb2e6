/*
 * Decodes activity-event page responses from JSON with Moshi. The message field picks the page
 * subtype, then each event's itemType picks Appointment or Prescription, matched against the enum
 * type strings. Status and consultation-type adapters handle nested values inside the event
 * details.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.consultation.ConsultationTypeLowerCaseAdapter
import com.galvara.core.model.order.LegacyDeliveryStatusAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import util.addKotlinJsonAdapter
import app.core.JsonSerializer

/**
 * Only "Success" is registered for message, and no default is set, so "Failed", an unknown message
 * or an unknown itemType makes the polymorphic adapter throw.
 */
internal object UserActivityEventPageResponseConverter : JsonSerializer<UserActivityEventPageResponse>() {
    /**
     * A getter with no backing field, so every read builds a new Moshi instance and adapter from
     * scratch.
     */
    override val adapter: JsonAdapter<UserActivityEventPageResponse>
        get() = addKotlinJsonAdapter(
            Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(
                        UserActivityEventPageResponse::class.java,
                        "message"
                    )
                        .withSubtype(
                            UserActivityEventPageResponse.UserActivityEventPage::class.java,
                            UserActivityEventPageResponse.ResponseType.SUCCESS.type
                        )
                )
                .add(
                    PolymorphicJsonAdapterFactory.of(
                        UserActivityEvent::class.java,
                        "itemType"
                    )
                        .withSubtype(
                            UserActivityEvent.Appointment::class.java,
                            UserActivityEvent.ActivityType.APPOINTMENT.type
                        )
                        .withSubtype(
                            UserActivityEvent.Prescription::class.java,
                            UserActivityEvent.ActivityType.PRESCRIPTION.type
                        )
                )
        )
            .add(AppointmentStatusAdapter)
            .add(LegacyDeliveryStatusAdapter)
            .add(ConsultationTypeLowerCaseAdapter)
            .build()
            .adapter(UserActivityEventPageResponse::class.java)
}
