/*
 * Overrides JsonSerializer's adapter for cancel-binding replies; each access builds a fresh Moshi,
 * with the reflective Kotlin factory added last so other factories are tried first.
 */
package com.galvara.core.model.privilege.user

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object CancelUserPrivilegeBindingResponseConverter : JsonSerializer<CancelUserPrivilegeBindingResponse>() {

    override val adapter: JsonAdapter<CancelUserPrivilegeBindingResponse>
        get() = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(CancelUserPrivilegeBindingResponse::class.java)
}
