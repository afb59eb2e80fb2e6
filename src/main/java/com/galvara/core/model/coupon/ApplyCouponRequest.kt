/*
 * Pairs a payment summary with the coupon code string to apply against it.
 */
package com.galvara.core.model.coupon

data class ApplyCouponRequest(val paymentSummary: PaymentSummary, val coupon: String)
