/*
 * Moshi adapter that converts OrderStatus to and from its status string.
 */
package com.galvara.core.model.order

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object OrderStatusAdapter {

    /**
     * Unmatched strings throw NoSuchElementException.
     */
    @FromJson
    fun fromJson(name: String): OrderStatus = OrderStatus.values().first { it.status == name }

    @ToJson
    fun toJson(status: OrderStatus): String = status.status
}
