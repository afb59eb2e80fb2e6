package com.galvara.core.model

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The additional data of a OneSignal push: the link the notification opens. */
data class OneSignalPayload(val url: String? = null)

object OneSignalPayloadConverter : JsonSerializer<OneSignalPayload>() {
    override val adapter: JsonAdapter<OneSignalPayload> get() =
        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(OneSignalPayload::class.java)
}
