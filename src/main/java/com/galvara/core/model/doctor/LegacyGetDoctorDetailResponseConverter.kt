/*
 * Builds the Moshi adapter for LegacyGetDoctorDetailResponse with a PolymorphicJsonAdapterFactory
 * that reads the "message" field and picks the subclass from its value. The tag strings come from
 * ResponseType.type, so changing an enum string changes which JSON is accepted.
 */
package com.galvara.core.model.doctor

import app.core.JsonSerializer
import app.util.CommonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object LegacyGetDoctorDetailResponseConverter : app.core.JsonSerializer<LegacyGetDoctorDetailResponse>() {
    override val adapter: JsonAdapter<LegacyGetDoctorDetailResponse>
        get() = CommonUtils.buildAdapter(
            Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(LegacyGetDoctorDetailResponse::class.java, "message")
                        .withSubtype(
                            LegacyGetDoctorDetailResponse.LegacyGetDoctorDetailResponseSuccess::class.java,
                            LegacyGetDoctorDetailResponse.ResponseType.GET_DOCTOR_DETAIL_SUCCESS.type,
                        )
                        .withSubtype(
                            LegacyGetDoctorDetailResponse.LegacyGetDoctorDetailResponseFailed::class.java,
                            LegacyGetDoctorDetailResponse.ResponseType.GET_DOCTOR_DETAIL_ERROR.type,
                        ),
                ),
            LegacyGetDoctorDetailResponse::class.java,
            "adapter(LegacyGetDoctorDetailResponse::class.java)",
        )
}
