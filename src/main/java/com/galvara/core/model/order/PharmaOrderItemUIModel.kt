/*
 * Holds one pharmacy order line for display, where the instruction and approval status may be
 * null.
 */
package com.galvara.core.model.order

data class PharmaOrderItemUIModel(
    val id: Int,
    val itemName: String,
    val itemImage: String,
    val itemQuantity: Int,
    val itemPrice: Double,
    val instruction: String?,
    val isApproved: Boolean?,
)
