/*
 * Provides a reflection-based Moshi adapter for the account-disable reply.
 */
package com.galvara.core.model.auth

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object DisableAccountResponseConverter : JsonSerializer<DisableAccountResponse>() {
    /**
     * The getter rebuilds Moshi on every read. All four fields are non-null with no defaults, so a
     * missing or null field makes decoding fail.
     */
    override val adapter: JsonAdapter<DisableAccountResponse> get() =
        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(DisableAccountResponse::class.java)
}
