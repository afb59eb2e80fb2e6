/*
 * Converts Menus from JSON text, from decoded JSON values and back to text. One shared Moshi
 * adapter adds ShortcutTypeAdapter to reflection-based parsing.
 */
package com.galvara.core.configuration.converter

import com.galvara.core.configuration.model.Menus
import com.galvara.core.configuration.model.ShortcutTypeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

object MenuConverter {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).add(ShortcutTypeAdapter).build()
        .adapter(Menus::class.java)

    fun convertFrom(json: String?): Menus =
        if (json.isNullOrEmpty()) {
            throw JSONException("can not parse Menus object")
        } else {
            adapter.fromJson(json) ?: throw JSONException("can not parse Menus object")
        }

    /**
     * Takes an already decoded tree of maps, lists and primitives rather than text, so there is no
     * empty check. A null result still throws.
     */
    @Throws(JSONException::class)
    fun convertFromValue(value: Any?): Menus =
        adapter.fromJsonValue(value) ?: throw JSONException("can not parse Menus object")

    fun convertToRaw(menus: Menus): String = adapter.toJson(menus)
}
