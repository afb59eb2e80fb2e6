/*
 * Turns a shipping option into a common summary row, labelled with the localized shipping string
 * read through the Context and carrying the option's price.
 */
package com.galvara.core.model.payment

import com.galvara.core.R
import android.content.Context

import com.galvara.core.model.shipping.ShippingOptionItem

class ShippingOptionToSummaryItemUIModelCommonMapper(private val context: Context) {

  fun map(from: ShippingOptionItem): SummaryItemUIModel.CommonItem {
    return SummaryItemUIModel.CommonItem(
      context.getString(R.string.feature_core_payment_summary_item_shipping),
      from.price
    )
  }
}
