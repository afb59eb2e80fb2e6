/*
 * Converts Joda LocalDate values to and from JSON for fields annotated with this adapter, using
 * the ISO yyyy-MM-dd text that LocalDate.toString writes and LocalDate.parse reads.
 */
package com.dravatro.aktivocore.data.models.schemas.challenge;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.LocalDate;

public class DateTypeAdapter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    @Override
    public LocalDate deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException{
        // JSON null maps to null. An empty string, or a non-primitive such as an object or array,
        // raises JsonParseException, which propagates out of the Gson parse.
        if(element == null || element.isJsonNull()) {
            return null;
        } else if(element.isJsonPrimitive()) {
            String dateStr = element.getAsString();
            if(dateStr == null || dateStr.isEmpty()) {
                throw new JsonParseException("invalid string format for local date " + element);
            } else {
                return LocalDate.parse(dateStr);
            }
        } else {
            throw new JsonParseException("invalid json element for local date " + element);
        }
    }

    @Override
    public JsonElement serialize(LocalDate src, Type type, JsonSerializationContext context) {
        // Null is written as JSON null, so it deserializes back to null.
        return src == null ? JsonNull.INSTANCE: new JsonPrimitive(src.toString());
    }
}
