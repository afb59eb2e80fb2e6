/*
 * Carries the product, price plan and quantity for a quick cart request.
 */
package com.galvara.core.model.order

data class QuickCartRequest(
    val productId: Int,
    val pricePlanId: Int,
    val quantity: Int,
)
