/*
 * Moshi adapter that maps ConsultationType by its exact, case-sensitive name. An unknown name
 * makes first throw NoSuchElementException.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ConsultationTypeAdapter {
    @FromJson
    fun fromJson(name: String) = ConsultationType.values().first { it.type == name }

    @ToJson
    fun toJson(type: ConsultationType) = type.type
}
