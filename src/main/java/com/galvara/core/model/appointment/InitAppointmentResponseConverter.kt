/*
 * Turns the JSON reply to starting an appointment into an InitAppointmentResponse. The adapter
 * picks the subtype from the value of the message field and registers
 * ConsultationTypeUpperCaseAdapter on the same Moshi.
 */
package com.galvara.core.model.appointment

import com.galvara.core.model.consultation.ConsultationTypeUpperCaseAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer
import util.addKotlinJsonAdapter

object InitAppointmentResponseConverter : JsonSerializer<InitAppointmentResponse>() {

    /**
     * The getter builds a new Moshi and adapter on every access. Both success texts map to
     * ResponseResult, so a reply whose message is "Success" or the SUCCESS_TH text decodes the
     * same way; only these two labels are registered and no default subtype is set.
     */
    override val adapter: JsonAdapter<InitAppointmentResponse>
        get() = addKotlinJsonAdapter(
            Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(
                        InitAppointmentResponse::class.java,
                        "message"
                    )
                        .withSubtype(
                            InitAppointmentResponse.ResponseResult::class.java,
                            InitAppointmentResponse.ResponseType.SUCCESS.type
                        )
                        .withSubtype(
                            InitAppointmentResponse.ResponseResult::class.java,
                            InitAppointmentResponse.ResponseType.SUCCESS_TH.type
                        )
                )
        )
            .add(ConsultationTypeUpperCaseAdapter)
            .build()
            .adapter(InitAppointmentResponse::class.java)
}
