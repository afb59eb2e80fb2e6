/*
 * Builds the Moshi adapter that turns appointment order detail JSON into
 * AppointmentOrderDetailResponse. A polymorphic factory reads the "message" field and, when it
 * equals "Success", decodes the body as ResponseResult. The status and lowercase consultation type
 * adapters handle the nested appointment fields.
 */
package com.galvara.core.model.order

import com.galvara.core.model.activities.AppointmentStatusAdapter
import com.galvara.core.model.consultation.ConsultationTypeLowerCaseAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

import util.addKotlinJsonAdapter

object AppointmentOrderDetailResponseConverter :
    JsonSerializer<AppointmentOrderDetailResponse>() {
  /**
   * A custom getter, so each read builds a new Moshi instance and adapter; callers that use it
   * often may want to keep the result.
   */
  override val adapter: JsonAdapter<AppointmentOrderDetailResponse>
    // The builder is passed through a helper before the remaining adapters are added
    get() = addKotlinJsonAdapter(
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of<AppointmentOrderDetailResponse>(
                    AppointmentOrderDetailResponse::class.java,
                    "message"
                ).withSubtype(
                    AppointmentOrderDetailResponse.ResponseResult::class.java,
                    AppointmentOrderDetailResponse.ResponseType.SUCCESS.type
                )
            )
    )
        .add(AppointmentStatusAdapter)
        .add(ConsultationTypeLowerCaseAdapter)
        .build()
        .adapter(AppointmentOrderDetailResponse::class.java)
}
