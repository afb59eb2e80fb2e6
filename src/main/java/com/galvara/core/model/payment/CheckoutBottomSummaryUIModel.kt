/*
 * Wraps one Double, the total cost, as a checkout summary model.
 */
package com.galvara.core.model.payment

data class CheckoutBottomSummaryUIModel(val totalCost: Double)
