/*
 * Decodes UserIdentityResponse with Moshi's reflective Kotlin adapter, which honors the
 * "legacyData" key mapping.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.core.JsonSerializer

object UserIdentityResponseConverter : JsonSerializer<UserIdentityResponse>() {

    /**
     * Each read of this property builds a new Moshi instance and adapter.
     */
    override val adapter: JsonAdapter<UserIdentityResponse>
        get() = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(
            UserIdentityResponse::class.java
        )
}
