/*
 * Moshi adapter that writes names uppercased, as in "VIDEO". It reads names case-insensitively by
 * uppercasing both sides, so "video" or "Video" gives VIDEO.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ConsultationTypeUpperCaseAdapter {
    @FromJson
    fun fromJson(name: String) =
            ConsultationType.values().first { it.type.uppercase() == name.uppercase() }

    @ToJson
    fun toJson(type: ConsultationType) = type.type.uppercase()
}
