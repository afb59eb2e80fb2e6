/*
 * Moshi adapter that chooses a subtype by field name. On read it scans a peeked copy of the object
 * for a label, then decodes the whole object from the real reader with the matching delegate. On
 * write it picks the delegate by the value's exact class and flattens its output into one object.
 * subTypes, nameLabels and jsonAdapters share indices.
 */
package app

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Type

internal class PolymorphicJsonAdapter(
    private val subTypes: List<Type>,
    private val nameLabels: List<String>,
    private val fallbackLabel: List<String>,
    private val jsonAdapters: ArrayList<JsonAdapter<Any>>,
    private val fallbackJsonAdapter: JsonAdapter<Any>?,
) : JsonAdapter<Any>() {

    /**
     * selectName returns a name's position in nameLabels, which is used directly as the index into
     * jsonAdapters.
     */
    private val nameLabelOptions: JsonReader.Options = JsonReader.Options.of(*nameLabels.toTypedArray())

    private val fallbackLabelOptions: JsonReader.Options = JsonReader.Options.of(*fallbackLabel.toTypedArray())

    override fun fromJson(reader: JsonReader): Any? {
        var selectedIndex: Int

        // The scan reads a peeked copy, so the real reader stays at the object's start for the
        // chosen delegate.
        val peekedReader = reader.peekJson()
        peekedReader.setFailOnUnknown(false)
        var subtypeIndex = -1
        try {
            peekedReader.beginObject()
            while (peekedReader.hasNext()) {
                // After a fallback label matches, its value is still pending; this check skips it
                // on the next pass.
                if (peekedReader.peek() != JsonReader.Token.NAME) {
                    peekedReader.skipValue()
                    continue
                }

                // A name label wins at once and stops the scan.
                val nameLabelIndex = peekedReader.selectName(nameLabelOptions)
                if (nameLabelIndex != -1) {
                    subtypeIndex = nameLabelIndex
                    break
                }

                // A fallback label records its index but scanning goes on, so a later name label
                // overrides it. For example, fallbackLabel[0] followed by nameLabels[2] selects
                // index 2. When no name label appears, the fallback label's index itself is used
                // to pick from jsonAdapters.
                val fallbackLabelIndex = peekedReader.selectName(fallbackLabelOptions)
                if (fallbackLabelIndex != -1) {
                    subtypeIndex = fallbackLabelIndex
                    continue
                }

                // Skip the name and its value.
                peekedReader.skipName()
                peekedReader.skipValue()
            }
            selectedIndex = subtypeIndex
        } finally {
            // The peeked reader is closed even when the scan throws on malformed JSON.
            peekedReader.close()
        }

        if (selectedIndex != -1) {
            return jsonAdapters[selectedIndex].fromJson(reader)
        }

        // No label was found, so the fallback adapter reads the object; without one, decoding
        // fails.
        if (fallbackJsonAdapter != null) {
            return fallbackJsonAdapter!!.fromJson(reader)
        } else {
            throw JsonDataException("No matching Field names for $nameLabels")
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Any?,
    ) {
        val valueType: Class<out Any>? = value?.javaClass
        // Matching is by exact class, so a subclass of a registered type, or a null value, goes to
        // the fallback adapter.
        val subtypeIndex = if (valueType != null) subTypes.indexOf(valueType) else -1
        val jsonAdapter =
            if (subtypeIndex == -1) {
                fallbackJsonAdapter ?: throw IllegalArgumentException("Expected one of $subTypes but found $value, a $valueType. Register this subtype.")
            } else {
                jsonAdapters[subtypeIndex]
            }
        writer.beginObject()
        // Flattening cancels the delegate's own beginObject and endObject, so its fields go into
        // the object opened here. Nothing in this method writes a label; the output holds only the
        // delegate's fields.
        val beginFlatten = writer.beginFlatten()
        jsonAdapter.toJson(writer, value)
        writer.endFlatten(beginFlatten)
        writer.endObject()
    }
}
