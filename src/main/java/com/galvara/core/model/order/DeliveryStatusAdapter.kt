/*
 * Maps DeliveryStatus to and from its integer id for Moshi. An unknown id makes first throw
 * NoSuchElementException.
 */
package com.galvara.core.model.order

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object DeliveryStatusAdapter {

    @FromJson
    fun fromJson(id: Int): DeliveryStatus =
        DeliveryStatus.values().first { it.id == id }

    @ToJson
    fun toJson(status: DeliveryStatus): Int = status.id
}
