package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Moshi factory for a polymorphic base (the subtypes' common superclass) whose JSON carries no type
 * field: the subtype is picked by which key the object has. Subtype i (i < labels.size) is used when
 * the object has key labels[i]; otherwise subtype labels.size + j when it has key commonLabels[j];
 * otherwise [fallbackJsonAdapter] reads it, or a JsonDataException is thrown.
 */
class NameLabelJsonAdapterFactory<T>(
    private val subtypes: List<Class<out T>>,
    private val labels: List<String>,
    private val fallbackJsonAdapter: JsonAdapter<Any>?,
    private val commonLabels: List<String>,
) : JsonAdapter.Factory {

    private val baseType: Class<*> = commonSuperclass(subtypes)

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) != baseType || annotations.isNotEmpty()) return null
        val adapters = subtypes.map { moshi.adapter<Any>(it) }
        return NameLabelJsonAdapter(adapters).nullSafe()
    }

    private inner class NameLabelJsonAdapter(private val adapters: List<JsonAdapter<Any>>) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            val value = reader.readJsonValue()
            val json = value as? Map<*, *> ?: throw JsonDataException("Expected an object for $baseType at ${reader.path}")
            labels.forEachIndexed { i, label ->
                if (json.containsKey(label)) return adapters[i].fromJsonValue(json)
            }
            commonLabels.forEachIndexed { j, label ->
                if (json.containsKey(label)) return adapters[labels.size + j].fromJsonValue(json)
            }
            return fallbackJsonAdapter?.fromJsonValue(json)
                ?: throw JsonDataException("No label of $labels or $commonLabels found for $baseType at ${reader.path}")
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            val index = subtypes.indexOfFirst { it == value.javaClass }
            if (index < 0) {
                val fallback = fallbackJsonAdapter
                    ?: throw IllegalArgumentException("${value.javaClass} is not a registered subtype of $baseType")
                fallback.toJson(writer, value)
                return
            }
            adapters[index].toJson(writer, value)
        }
    }

    private companion object {
        /** The nearest class every subtype extends (Object when there is none closer). */
        fun commonSuperclass(subtypes: List<Class<*>>): Class<*> {
            var candidate: Class<*> = subtypes.first().superclass ?: Any::class.java
            while (subtypes.any { !candidate.isAssignableFrom(it) }) {
                candidate = candidate.superclass ?: return Any::class.java
            }
            return candidate
        }
    }
}
