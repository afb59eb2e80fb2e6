/*
 * Supplies the Moshi adapter that JsonSerializer uses for DoctorDiscoveryDetailResponse, using
 * reflective Kotlin support so constructor defaults apply.
 */
package com.galvara.core.model.doctor

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object DoctorDiscoveryDetailResponseConverter : JsonSerializer<DoctorDiscoveryDetailResponse>() {
    /**
     * A getter rather than a stored value, so each read builds a new Moshi instance and adapter.
     */
    override val adapter: JsonAdapter<DoctorDiscoveryDetailResponse> get() {
        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(DoctorDiscoveryDetailResponse::class.java)
    }
}
