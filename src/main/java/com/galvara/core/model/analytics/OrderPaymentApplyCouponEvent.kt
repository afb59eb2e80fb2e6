/*
 * Defines the apply-coupon analytics event, whose Parameter turns order fee, coupon data and items
 * into a Bundle with fixed checkout fields.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class OrderPaymentApplyCouponEvent(parameter: Parameter) :
    AnalyticEvent<OrderPaymentApplyCouponEvent.Parameter>(parameter) {
    override val name: String
        get() = "apply_coupon"

    data class Parameter(
        val orderRef: String,
        val couponName: String,
        val couponDiscount: Double,
        val items: AnalyticsBridgeEventParam.ParamGAItems,
        val orderFee: Double
    ) {
        fun toBundle(): Bundle {
            // Checkout type, currency, module and screen name never vary; value carries the order
            // fee.
            val bundle = bundleOf(
                "checkout_type" to "order",
                "currency" to "THB",
                "value" to orderFee,
                "coupon" to couponName,
                "total_discount" to couponDiscount,
                "module" to "Order",
                "x_screen_name" to "order"
            )
            // Receives the filled bundle, so anything it adds appears in the returned object.
            items.addToBundle(bundle)
            return bundle
        }
    }

    data class Item(
        val id: String,
        val name: String,
        val price: Double
    )
}
