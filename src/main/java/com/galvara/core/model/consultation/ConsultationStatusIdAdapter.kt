/*
 * Moshi adapter that maps a ConsultationStatus to and from its integer code, so 3 reads as
 * EXPIRED.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ConsultationStatusIdAdapter {
    /**
     * An integer that matches no status makes first throw NoSuchElementException.
     */
    @FromJson
    fun fromJson(status: Int) = ConsultationStatus
            .values()
            .first { it.status == status }

    @ToJson
    fun toJson(status: ConsultationStatus) = status.status
}
