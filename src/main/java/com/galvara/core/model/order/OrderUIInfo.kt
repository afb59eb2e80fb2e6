/*
 * The list of order items carried in a successful payment summary response.
 */
package com.galvara.core.model.order

data class OrderUIInfo(
    val items: List<OrderItem>
)
