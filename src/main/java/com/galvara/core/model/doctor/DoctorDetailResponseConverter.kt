/*
 * Builds the Moshi adapter that reads a doctor-detail reply. The "message" key chooses the
 * subclass, and consultation types go through the upper-case adapter.
 */
package com.galvara.core.model.doctor

import com.galvara.core.model.consultation.ConsultationTypeUpperCaseAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import util.addKotlinJsonAdapter
import app.core.JsonSerializer

object DoctorDetailResponseConverter : JsonSerializer<DoctorDetailResponse>() {

    /**
     * The getter builds a new Moshi instance and adapter on every access. Any "message" value
     * other than the two registered labels has no subtype, so parsing it fails.
     */
    override val adapter: JsonAdapter<DoctorDetailResponse> get() = addKotlinJsonAdapter(
            Moshi.Builder()
                    .add(
                            PolymorphicJsonAdapterFactory.of(DoctorDetailResponse::class.java, "message")
                                    .withSubtype(DoctorDetailResponse.ResponseResult::class.java, DoctorDetailResponse.ResponseType.GET_DOCTOR_DETAIL_SUCCESS.type)
                                    .withSubtype(DoctorDetailResponse.DoctorDetailFailed::class.java, DoctorDetailResponse.ResponseType.GET_DOCTOR_DETAIL_ERROR.type)
                    )
    )
            .add(ConsultationTypeUpperCaseAdapter)
            .build()
            .adapter(DoctorDetailResponse::class.java)
}
