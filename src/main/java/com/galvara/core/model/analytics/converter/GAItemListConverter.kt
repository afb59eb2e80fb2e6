/*
 * Converts between a JSON string and a list of GAItem through one Moshi adapter, built when the
 * object is first used, with Kotlin reflection support.
 */
package com.galvara.core.model.analytics.converter

import com.galvara.core.model.analytics.GAItem
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONException

object GAItemListConverter {

    private val listType = Types.newParameterizedType(MutableList::class.java, GAItem::class.java)

    private val adapter: JsonAdapter<List<GAItem>> =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(listType)

    @FromJson
    fun convertFrom(json: String?): List<GAItem> {
        if (json == null || json.isEmpty()) throw JSONException("can not parse GAItems object")
        // The JSON text null makes Moshi return null, so that is rejected too and callers never
        // get a null list.
        return adapter.fromJson(json) ?: throw JSONException("can not parse GAItems object")
    }

    @ToJson
    fun convertToRaw(gaItems: List<GAItem>): String {
        return adapter.toJson(gaItems)
    }
}
