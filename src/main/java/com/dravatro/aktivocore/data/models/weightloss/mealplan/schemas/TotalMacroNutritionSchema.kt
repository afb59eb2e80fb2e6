/*
 * Describes one macronutrient total read by Gson, where measuringValue is passed through
 * FractionalIntAdapter so a fractional JSON number is rounded to the nearest Int.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.schemas

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import kotlin.math.roundToInt

data class TotalMacroNutritionSchema(
        @SerializedName("title")
        var title: String? = null,

        @SerializedName("nutrientCode")
        var nutrientCode: String? = null,

        @SerializedName("measuringUnit")
        var measuringUnit: String? = null,

        @SerializedName("measuringValue")
        @JsonAdapter(FractionalIntAdapter::class)
        var measuringValue: Int? = null,

        @SerializedName("_id")
        var id: String? = null
)

internal class FractionalIntAdapter : TypeAdapter<Int?>() {
    override fun write(out: JsonWriter, value: Int?) {
        // Writes the Int as a whole JSON number, so a value read as 12.6 is written back as 13.
        if (value == null) out.nullValue() else out.value(value.toLong())
    }

    override fun read(reader: JsonReader): Int? {
        // A JSON null must be consumed with nextNull before returning, or the reader stays on that
        // token.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // roundToInt rounds halves up, so 12.5 gives 13 and 12.4 gives 12.
        return reader.nextDouble().roundToInt()
    }
}
