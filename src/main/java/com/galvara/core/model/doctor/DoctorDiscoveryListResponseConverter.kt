/*
 * Supplies the Moshi adapter for DoctorDiscoveryListResponse using the reflective Kotlin factory,
 * so constructor defaults such as a null nextPageToken fill absent fields; the getter builds a new
 * Moshi on each access.
 */
package com.galvara.core.model.doctor

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object DoctorDiscoveryListResponseConverter : JsonSerializer<DoctorDiscoveryListResponse>() {
    override val adapter: JsonAdapter<DoctorDiscoveryListResponse>
        get() = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(DoctorDiscoveryListResponse::class.java)
}
