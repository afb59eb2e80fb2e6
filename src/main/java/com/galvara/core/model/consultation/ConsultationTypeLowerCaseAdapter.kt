/*
 * Moshi adapter that writes ConsultationType as its lowercased name, so CHAT becomes "chat".
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ConsultationTypeLowerCaseAdapter {
    /**
     * Only the stored name is lowercased, so "chat" matches CHAT but "Chat" throws
     * NoSuchElementException.
     */
    @FromJson
    fun fromJson(name: String) = ConsultationType.values().first { it.type.lowercase() == name }

    @ToJson
    fun toJson(type: ConsultationType) = type.type.lowercase()
}
