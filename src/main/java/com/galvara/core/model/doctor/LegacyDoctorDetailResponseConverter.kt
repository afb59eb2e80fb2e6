/*
 * Supplies the Moshi adapter for LegacyDoctorDetailResponse through CommonUtils.buildAdapter,
 * using a plain Moshi builder with no polymorphic factory registered, unlike the detail response
 * converter.
 */
package com.galvara.core.model.doctor

import app.core.JsonSerializer
import app.util.CommonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object LegacyDoctorDetailResponseConverter : app.core.JsonSerializer<LegacyDoctorDetailResponse>() {
    override val adapter: JsonAdapter<LegacyDoctorDetailResponse>
        get() = CommonUtils.buildAdapter(
            Moshi.Builder(),
            LegacyDoctorDetailResponse::class.java,
            "adapter(LegacyDoctorDetailResponse::class.java)"
        )
}
