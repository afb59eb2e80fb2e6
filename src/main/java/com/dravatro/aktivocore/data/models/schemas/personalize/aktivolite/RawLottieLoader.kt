/*
 * Lets Gson fill a String field from any JSON value and write it back out as a JSON string.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * Keeps the raw Lottie JSON as text instead of parsing it into an object.
 */
class RawLottieLoader : JsonDeserializer<String>, JsonSerializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        // A JSON string yields its unquoted content. Any other element, such as a whole animation
        // object, becomes its JSON text, and a null element becomes an empty string.
        return if (json != null && json.isJsonPrimitive && json.asJsonPrimitive.isString) json.asString
        else json?.toString() ?: ""
    }

    override fun serialize(
        src: String?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Output is always a JSON string, so an object taken in as text goes back out as quoted
        // text.
        return JsonPrimitive(src)
    }
}
