/*
 * Models typed strategies, each holding an id, a value of its variant's kind and a list of
 * attributes; every variant passes its own FeatureType to the superclass.
 */
package com.galvara.semaphore.model

import com.squareup.moshi.Json

/**
 * Moshi maps featureType to the JSON key type.
 */
sealed class FeatureStrategy(@Json(name = "type") val featureType: FeatureType) {
    data class BooleanFeatureStrategy(val id: String, val value: Boolean, val attributes: List<Attribute>) :
        FeatureStrategy(FeatureType.BOOLEAN)

    data class StringFeatureStrategy(val id: String, val value: String, val attributes: List<Attribute>) :
        FeatureStrategy(FeatureType.STRING)

    data class NumberFeatureStrategy(val id: String, val value: Double, val attributes: List<Attribute>) :
        FeatureStrategy(FeatureType.NUMBER)

    data class JsonFeatureStrategy(val id: String, val value: String, val attributes: List<Attribute>) :
        FeatureStrategy(FeatureType.JSON)
}
