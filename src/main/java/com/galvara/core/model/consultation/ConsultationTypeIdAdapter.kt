/*
 * Moshi adapter that maps ConsultationType by its id, so JSON 2 reads as VOICE. Unknown ids throw
 * NoSuchElementException.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ConsultationTypeIdAdapter {
    @FromJson
    fun fromJson(id: Int) = ConsultationType.values().first { it.id == id }

    @ToJson
    fun toJson(type: ConsultationType) = type.id
}
