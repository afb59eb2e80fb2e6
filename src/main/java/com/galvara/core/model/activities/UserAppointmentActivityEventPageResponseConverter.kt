/*
 * Builds the Moshi adapter that turns a paged appointment-activity response into its sealed model
 * and back. A polymorphic factory keyed on "message" maps the "Success" label to the event page. A
 * second factory keyed on "itemType" maps each list entry to an appointment event. The status and
 * consultation-type adapters are added after the Kotlin adapter helper has wrapped the builder.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.consultation.ConsultationTypeLowerCaseAdapter
import com.galvara.core.model.order.LegacyDeliveryStatusAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer
import util.addKotlinJsonAdapter

/**
 * The getter builds a new Moshi instance every time adapter is read. A label with no registered
 * subtype, including "Failed", makes Moshi throw a JsonDataException instead of returning a value.
 */
object UserAppointmentActivityEventPageResponseConverter : JsonSerializer<UserAppointmentActivitiesPageResponse>() {

    /**
     * Converter the [UserAppointmentActivityEventPage] using [Moshi].
     */
    override val adapter: JsonAdapter<UserAppointmentActivitiesPageResponse>
        get() = addKotlinJsonAdapter(
            Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(
                        UserAppointmentActivitiesPageResponse::class.java,
                        "message"
                    )
                        .withSubtype(
                            UserAppointmentActivitiesPageResponse.UserAppointmentActivityEventPage::class.java,
                            UserAppointmentActivitiesPageResponse.ResponseType.SUCCESS.type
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
                )
        )
            .add(AppointmentStatusAdapter)
            .add(LegacyDeliveryStatusAdapter)
            .add(ConsultationTypeLowerCaseAdapter)
            .build()
            .adapter(UserAppointmentActivitiesPageResponse::class.java)

}
