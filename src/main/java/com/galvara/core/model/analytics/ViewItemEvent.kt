/*
 * View-item analytics event named view_item; its Parameter puts the total value, the currency and
 * the item list into one Bundle.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class ViewItemEvent(
    parameter: Parameter
) : AnalyticEvent<ViewItemEvent.Parameter>(parameter) {
    override val name: String
        get() {
            return "view_item"
        }

    data class Parameter(
        val items: List<GAItem>,
        val value: Float,
        val currency: String = "THB"
    ) {
        fun toBundle(): Bundle {
            // value and currency go in through bundleOf, then ParamGAItems is handed the same
            // Bundle to add the items under the key items.
            val bundle = bundleOf(
                "value" to value,
                "currency" to currency
            )
            AnalyticsBridgeEventParam.ParamGAItems("items", items)
                .addToBundle(bundle)
            return bundle
        }
    }
}
