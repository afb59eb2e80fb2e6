/*
 * Converts between a JSON array of feature states and a List<FeatureState> through a single Moshi
 * adapter, built once when the object is initialized. FeatureState and Attribute are both
 * polymorphic: each JSON object's "type" field picks the subclass by matching the name of a
 * FeatureType or AttributeFieldType constant. convertFeatures reads such JSON and convertToRaw
 * writes it back in the same shape.
 */
package com.galvara.semaphore.util

import com.galvara.semaphore.model.Attribute
import com.galvara.semaphore.model.AttributeFieldType
import com.galvara.semaphore.model.FeatureState
import com.galvara.semaphore.model.FeatureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

internal object FeatureConverter {

    /**
     * Moshi needs an explicit reflective type to build an adapter for a generic
     * List<FeatureState>.
     */
    private val listType: ParameterizedType =
        Types.newParameterizedType(
            List::class.java,
            FeatureState::class.java,
        )

    /**
     * The reflective Kotlin factory comes after the polymorphic ones because Moshi consults
     * factories in the order they are added; an unregistered "type" label makes reading throw
     * JsonDataException.
     */
    private val adapter: JsonAdapter<List<FeatureState>> =
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(FeatureState::class.java, "type")
                    .withSubtype(FeatureState.BooleanFeatureState::class.java, FeatureType.BOOLEAN.name)
                    .withSubtype(FeatureState.StringFeatureState::class.java, FeatureType.STRING.name)
                    .withSubtype(FeatureState.NumberFeatureState::class.java, FeatureType.NUMBER.name)
                    .withSubtype(FeatureState.JsonFeatureState::class.java, FeatureType.JSON.name),
            )
            .add(
                PolymorphicJsonAdapterFactory.of(Attribute::class.java, "type")
                    .withSubtype(Attribute.StringAttribute::class.java, AttributeFieldType.STRING.name)
                    .withSubtype(Attribute.SemanticVersionAttribute::class.java, AttributeFieldType.SEMANTIC_VERSION.name)
                    .withSubtype(Attribute.NumberAttribute::class.java, AttributeFieldType.NUMBER.name)
                    .withSubtype(Attribute.DateAttribute::class.java, AttributeFieldType.DATE.name)
                    .withSubtype(Attribute.DateTimeAttribute::class.java, AttributeFieldType.DATETIME.name)
                    .withSubtype(Attribute.BooleanAttribute::class.java, AttributeFieldType.BOOLEAN.name),
            )
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(listType)

    fun convertFeatures(json: String?): List<FeatureState>? {
        // Null or empty input returns null without parsing, and the JSON literal null also yields
        // null.
        return if (json != null && json.isNotEmpty()) {
            val features = adapter.fromJson(json)
            features
        } else {
            null
        }
    }

    fun convertToRaw(features: List<FeatureState>): String {
        // Each element is written with its registered "type" label, so convertFeatures can read
        // the output back.
        val json = adapter.toJson(features)
        return json
    }
}
