/*
 * Same fields as PrescriptionCheckOutItem, except the price is named pricePerUnit.
 */
package com.galvara.core.model.prescription

data class PrescriptionConfirmationItem(
    val id: Int,
    val name: String,
    val medicineImage: String,
    val pricePerUnit: Double,
    val unit: String,
    val amount: Int
)
