/*
 * Moshi adapter that reads and writes LegacyDeliveryStatus as its key string.
 */
package com.galvara.core.model.order

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object LegacyDeliveryStatusAdapter {

    /**
     * Any string matching no status key throws NoSuchElementException.
     */
    @FromJson
    fun fromJson(name: String): LegacyDeliveryStatus = LegacyDeliveryStatus.values().first { it.key == name }

    @ToJson
    fun toJson(status: LegacyDeliveryStatus): String = status.key
}
