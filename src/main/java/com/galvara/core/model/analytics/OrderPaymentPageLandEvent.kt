/*
 * Carries an order checkout's reference, items and fee as an analytics event named begin_checkout,
 * and builds a Bundle that marks it as an order checkout priced in THB.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class OrderPaymentPageLandEvent(parameter: OrderPaymentPageLandEvent.Parameter) : AnalyticEvent<OrderPaymentPageLandEvent.Parameter>(parameter) {
    override val name: String = "begin_checkout"

    data class Parameter(
            val orderRef: String,
            val items: AnalyticsBridgeEventParam.ParamGAItems,
            val orderFee: Double
    ) {
        fun toBundle() : Bundle {
            return bundleOf(
                "checkout_type" to "order",
                "currency" to "THB",
                "value" to orderFee,
                "module" to "Order",
                "x_screen_name" to "order"
            ).also {
                // Items are added to the same Bundle after the fixed keys, so a key they share
                // with those would end up holding the item value.
                items.addToBundle(it)
            }
        }
    }

    data class Item(
            val id: String,
            val name: String,
            val price: Double
    )
}
