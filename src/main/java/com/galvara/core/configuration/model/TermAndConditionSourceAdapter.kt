/*
 * Moshi adapter that converts TermAndConditionSource to and from its src string; an unknown string
 * makes first throw NoSuchElementException.
 */
package com.galvara.core.configuration.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object TermAndConditionSourceAdapter {
    @FromJson
    fun fromJson(name: String) = enumValues<TermAndConditionSource>().first {
        it.src == name
    }

    @ToJson
    fun toJson(type: TermAndConditionSource) = type.src
}
