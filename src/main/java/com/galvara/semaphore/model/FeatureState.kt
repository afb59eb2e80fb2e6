/*
 * Models a feature's state as one of four variants, each pairing an id, key, version and typed
 * value with an optional list of strategies of the same kind; each variant passes its fixed
 * FeatureType to the superclass, so the tag always matches the class.
 */
package com.galvara.semaphore.model

import com.squareup.moshi.Json

/**
 * Moshi reads and writes featureType under the JSON key type.
 */
sealed class FeatureState(@Json(name = "type") val featureType: FeatureType) {

    data class BooleanFeatureState(
        val id: String,
        val key: String,
        val version: Int,
        val value: Boolean,
        val strategies: List<FeatureStrategy.BooleanFeatureStrategy>?,
    ) : FeatureState(FeatureType.BOOLEAN)

    data class StringFeatureState(
        val id: String,
        val key: String,
        val version: Int,
        val value: String,
        val strategies: List<FeatureStrategy.StringFeatureStrategy>?,
    ) : FeatureState(FeatureType.STRING)

    data class NumberFeatureState(
        val id: String,
        val key: String,
        val version: Int,
        val value: Double,
        val strategies: List<FeatureStrategy.NumberFeatureStrategy>?,
    ) : FeatureState(FeatureType.NUMBER)

    data class JsonFeatureState(
        val id: String,
        val key: String,
        val version: Int,
        val value: String,
        val strategies: List<FeatureStrategy.JsonFeatureStrategy>?,
    ) : FeatureState(FeatureType.JSON)
}
