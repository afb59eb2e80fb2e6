/*
 * Maps StartType to its string code and back. An unknown string makes first throw
 * NoSuchElementException.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object StartTypeAdapter {
    @FromJson
    fun fromJson(name: String): StartType = StartType.values().first { it.type == name }

    @ToJson
    fun toJson(type: StartType): String = type.type
}
