/*
 * Parses a Banner from JSON text and writes it back. Both calls share one Moshi adapter, built
 * once when the object is first used.
 */
package com.galvara.core.configuration.converter

import com.galvara.core.configuration.model.Banner
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

object BannerConverter {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter(Banner::class.java)

    fun convertFrom(json: String?): Banner =
        if (json.isNullOrEmpty()) {
            // Null or empty text is rejected here before Moshi sees it.
            throw JSONException("can not parse Banner object")
        } else {
            adapter.fromJson(json) ?: throw JSONException("can not parse Banner object")
        }

    fun convertToRaw(banner: Banner): String = adapter.toJson(banner)
}
