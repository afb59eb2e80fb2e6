/*
 * One checkout line; note the price field is spelled pricePreUnit.
 */
package com.galvara.core.model.prescription

data class PrescriptionCheckOutItem(
    val id: Int,
    val name: String,
    val medicineImage: String,
    val pricePreUnit: Double,
    val unit: String,
    val amount: Int
)
