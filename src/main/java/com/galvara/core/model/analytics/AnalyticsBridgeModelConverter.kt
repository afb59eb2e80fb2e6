/*
 * Serializes and parses AnalyticsBridgeModel through a Moshi adapter, routing the action and
 * provider enums through their string adapters.
 */
package com.galvara.core.model.analytics

import app.ByteStringAdapter
import app.core.JsonSerializer
import com.galvara.core.util.RawJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okio.ByteString

object AnalyticsBridgeModelConverter : JsonSerializer<AnalyticsBridgeModel>() {
    /**
     * Built anew on each read; ByteStringAdapter is registered only for ByteString values
     * qualified with the RawJson annotation.
     */
    override val adapter: JsonAdapter<AnalyticsBridgeModel>
        get() = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(BridgeActionAdapter)
            .add(AnalyticsProviderAdapter)
            .add(ByteString::class.java, RawJson::class.java, ByteStringAdapter())
            .build()
            .adapter(AnalyticsBridgeModel::class.java)
}
