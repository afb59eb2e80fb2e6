/*
 * Display row for an order item, with a non-null image string and a quantity.
 */
package com.galvara.core.model.order

data class OrderItemUIModel(
    val id: Int,
    val itemName: String,
    val itemImage: String,
    val itemQuantity: Int,
    val itemPrice: Double
)
