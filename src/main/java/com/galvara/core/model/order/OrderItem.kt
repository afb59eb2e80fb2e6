/*
 * One ordered item with its price per unit, unit label and amount ordered.
 */
package com.galvara.core.model.order

data class OrderItem(
    val id: Int,
    val name: String,
    val itemImage: String?,
    val pricePerUnit: Double,
    val unitOfItem: String,
    val amount: Int
)
