/*
 * Moshi factory that serves only requests for exactly OrderItem with no qualifier annotations. It
 * builds one delegate adapter per entry in subTypes, in the same order, so index i of the delegate
 * list, subTypes and nameLabels refers to the same subtype inside PolymorphicJsonAdapter.
 */
package app

import com.galvara.core.model.activities.OrderItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

internal class OrderItemAdapterFactory(
    private val subTypes: List<Type>,
    private val nameLabels: List<String>,
    private val fallbackJsonAdapter: JsonAdapter<Any>?,
    private val fallbackLabel: List<String>,
) : JsonAdapter.Factory {

    private val orderItemClass: Class<OrderItem> = OrderItem::class.java

    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi,
    ): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        if (rawType != orderItemClass) return null
        // Returning null for annotated requests leaves them to other factories.
        if (annotations.isNotEmpty()) return null

        val jsonAdapters = ArrayList<JsonAdapter<Any>>(subTypes.size)
        for (subtype in subTypes) {
            jsonAdapters.add(moshi.adapter<Any>(subtype))
        }
        // nullSafe makes JSON null read as null and a null value write as null without reaching
        // the polymorphic adapter.
        return PolymorphicJsonAdapter(subTypes, nameLabels, fallbackLabel, jsonAdapters, fallbackJsonAdapter).nullSafe()
    }
}
