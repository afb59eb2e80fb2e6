/*
 * Moshi adapter that reduces a localized field to one String. A plain JSON string passes through.
 * An object with "en" and "th" keys yields the value for the device's default language.
 * Serializing writes the chosen string back unchanged.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import java.util.Locale

/** Selects the current-locale value from a LocalizedString BE object. */
object LocalizedStringAdapter {
    @FromJson
    @LocalizedString
    fun fromJson(reader: JsonReader): String = when (reader.peek()) {
        JsonReader.Token.STRING -> reader.nextString()
        JsonReader.Token.BEGIN_OBJECT -> {
            var en = ""; var th = ""
            reader.beginObject()
            while (reader.hasNext()) when (reader.nextName()) {
                "en" -> en = reader.nextString()
                "th" -> th = reader.nextString()
                else -> reader.skipValue()
            }
            reader.endObject()
            val pickThai = Locale.getDefault().language.equals("th", true)
            // In a Thai locale an empty th falls back to en; otherwise an empty en falls back to
            // th. If both are empty, the result is an empty string.
            if (pickThai) th.ifEmpty { en } else en.ifEmpty { th }
        }
        JsonReader.Token.NULL -> { reader.nextNull<Any?>(); "" }
        else -> { reader.skipValue(); "" }
    }

    @ToJson
    fun toJson(@LocalizedString value: String): String = value
}
