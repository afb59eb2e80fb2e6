/*
 * Moshi adapter that converts banner action types to and from their string values.
 */
package com.galvara.core.model.home

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object BannerActionTypeAdapter {
    @FromJson
    fun fromJson(name: String): BannerActionType {
        // A string that matches no type makes first throw NoSuchElementException.
        return BannerActionType.values().first { it.type == name }
    }

    @ToJson
    fun toJson(type: BannerActionType): String {
        return type.type
    }
}
