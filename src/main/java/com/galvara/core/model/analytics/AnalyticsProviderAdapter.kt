/*
 * Maps AnalyticsProvider to and from its provider string for Moshi.
 */
package com.galvara.core.model.analytics

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object AnalyticsProviderAdapter {
    @ToJson
    fun toJson(type: AnalyticsProvider): String {
        return type.provider
    }

    @FromJson
    fun fromJson(name: String): AnalyticsProvider {
        // Matching is case-sensitive, and an unknown name makes first throw
        // NoSuchElementException.
        return AnalyticsProvider.values().first { it.provider == name }
    }
}
