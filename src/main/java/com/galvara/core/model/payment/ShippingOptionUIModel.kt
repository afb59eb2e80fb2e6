/*
 * Holds one shipping choice's name, description and price for display.
 */
package com.galvara.core.model.payment

data class ShippingOptionUIModel(
    val shippingName: String,
    val description: String,
    val price: Double
)
